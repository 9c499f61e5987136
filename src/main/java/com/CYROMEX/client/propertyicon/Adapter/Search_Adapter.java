/*
 * Feeds a list of search results (Datum) to a list widget, one recycled row per item showing
 * address, name, area text and photo, and lets the user send an inquiry about any row. Tapping a
 * row's inquiry icon opens a dialog whose form views are kept in adapter fields. Pressing send
 * validates those fields, checks connectivity, and posts them with the row's project id through
 * geturl's "send_inquery" call. The reply's status decides whether the dialog closes. Because the
 * dialog and its fields are shared adapter state, each new dialog replaces the previous
 * references, and send_enquiry must only run after Send_enquiry_dialog has set them.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Model.new_project_srch.Datum;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectionDetector;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Search_Adapter extends BaseAdapter {

    /**
     * The constructor replaces this default with the caller's list itself, so row count and
     * contents are read from that list.
     */
    List<Datum> searchArrayList = new ArrayList<>();
    LayoutInflater inflater;
    private Animation myAnim;
     Context context;

    /**
     * Shared dialog state, set anew by each Send_enquiry_dialog call and read by the send handler
     * and send_enquiry, so only the most recently opened dialog's form is used.
     */
    Dialog dialog, submitToast;
    ImageView imgclose;
    EditText edtmono, edtname, edtadd, edtmessage;
    Button btnsend;
    ProgressBar progressBar;

    /**
     * Refreshed on every send tap, before validation runs.
     */
    boolean isInternetPresent = false;

    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";


    /**
     * context inflates rows, loads images and builds dialogs, and it is cast to Activity for
     * alerts, so it must be an Activity whenever an alert is shown.
     */
    public Search_Adapter(Context context, List<Datum> searchArrayList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.searchArrayList = searchArrayList;
    }

    @Override
    public int getCount() {
        return searchArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return searchArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflate and bind a holder only for a fresh row; a recycled convertView already carries
        // its holder in its tag, which avoids repeated view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_propertyiconlist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else
        {
            holder = (ViewHolder) convertView.getTag(); }

        holder.txtadd.setText(searchArrayList.get(position).getAddress());
        holder.txtbuyname.setText(searchArrayList.get(position).getProjectName());
        holder.txtbuyarea1.setText(searchArrayList.get(position).getProjectArea());


        // Glide shows R.drawable.icon while the photo loads and also when the load fails.
        Glide.with(context).load(searchArrayList.get(position).getProjectPhoto()).
                placeholder(R.drawable.icon).error(R.drawable.icon).into(holder.imgbuyhome);

        // A new listener is set on every bind, so a recycled row's icon opens the inquiry for its
        // current position, not the position it was first created for.
        holder.imgbuyinquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                Send_enquiry_dialog(position);
            }
        });
        return convertView;
    }


    /**
     * Fields are filled by ButterKnife.bind through the matching view-binding class and cleared by
     * its unbind.
     */
    static class ViewHolder {
        @BindView(R.id.imgbuyhome)
        ImageView imgbuyhome;
        @BindView(R.id.txtbuyname)
        TextView txtbuyname;
        @BindView(R.id.txtadd)
        TextView txtadd;
        @BindView(R.id.txtbuyarea)
        TextView txtbuyarea;
        @BindView(R.id.txtbuyarea1)
        TextView txtbuyarea1;
        @BindView(R.id.imgbuyinquiry)
        ImageView imgbuyinquiry;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Builds and shows a new inquiry dialog for the row at position; the send handler captures
     * position and passes it on to send_enquiry.
     */
    public void Send_enquiry_dialog(final int position) {
        dialog = new Dialog(context);
        submitToast = new Dialog(context);
        dialog.setContentView(R.layout.dailog_sendinquiry);

        new DisplayMetrics();
        context.getResources().getDisplayMetrics();

        // Copies the dialog window's current attributes, then sets full screen width, content
        // height and centering.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        //for transparent background
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //for anilmation
        dialog.getWindow().getAttributes().windowAnimations = R.style.animationName;


        // These lookups overwrite the adapter-wide fields, so send_enquiry reads this dialog's
        // form.
        imgclose = dialog.findViewById(R.id.imgclose);
        edtname = dialog.findViewById(R.id.edtname);
        progressBar = dialog.findViewById(R.id.progressBar);
        edtmono = dialog.findViewById(R.id.edtmono);
        edtadd = dialog.findViewById(R.id.edtadd);
        edtmessage = dialog.findViewById(R.id.edtmessage);
        btnsend = dialog.findViewById(R.id.btnsend);

        btnsend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                view.startAnimation(myAnim);
                ConnectionDetector cd = new ConnectionDetector(context);
                isInternetPresent = cd.isConnectingToInternet();

                // Checks run in this order and stop at the first failure: name, mobile, message,
                // email present, email format, mobile length. The request is sent only when every
                // check passes and a connection was detected; otherwise nothing is sent.
                if (edtname.getText().toString().trim().equals("")) {
                    edtname.setError("Required:");
                    edtname.requestFocus();
                } else if (edtmono.getText().toString().trim().equals("")) {
                    edtmono.setError("Required:");
                    edtmono.requestFocus();
                } else if (edtmessage.getText().toString().trim().equals("")) {
                    edtmessage.setError("Required:");
                    edtmessage.requestFocus();
                }else if (edtadd.getText().toString().trim().equals("")) {
                    edtadd.setError("Required:");
                    edtadd.requestFocus();
                }else if (!(edtadd.getText().toString().trim()).matches(emailPattern)) {
                    edtadd.setError("email address is not valid");
                } else if (edtmono.getText().length() < 10) {
                    // short mobile number: cap the field at 10 characters and flag it
                    edtmono.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    // Length is counted on the untrimmed text, so spaces count toward the 10. The
                    // filter set just above stays on the field, limiting later typing to 10
                    // characters.
                    edtmono.setError("Enter 10 digit mobile number");
                    edtmono.requestFocus();
                } else {
                    // Connectivity was sampled at the start of this tap.
                    if (isInternetPresent) {
                        send_enquiry(position);
                    } else {
                        // The cast throws if context is not an Activity.
                        ValidationUtils.showAlert((Activity) context, "Please Check Your Internet Connection.");
                    }
                }
            }
        });

        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                view.startAnimation(myAnim);
                // Guarded so that a tap on a dialog that is already closed does nothing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Reads the form fields of the most recent dialog and the project id of the row at position,
     * and sends them as named parameters; the progress bar stays visible until the callback runs.
     */
    public void send_enquiry(int position) {
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<param> mParam = new ArrayList<>();
        // Concatenating with "" turns the id into text; a null value becomes the string "null".
        mParam.add(new param("project_id", "" + searchArrayList.get(position).getProjectId()));
        mParam.add(new param("name", "" + edtname.getText().toString()));
        mParam.add(new param("email", "" + edtadd.getText().toString()));
        mParam.add(new param("mobile", "" + edtmono.getText().toString()));
        mParam.add(new param("message", edtmessage.getText().toString()));

        // The response text is handed to onAsyncTaskComplete, which parses it as JSON.
        new geturl().getdata(context, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String response) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jobj = new JSONObject(response);
                    // optInt yields 0 when status is missing or not numeric, so such replies take
                    // the failure branch; optString likewise falls back to an empty message.
                    int status = jobj.optInt("status");
                    String message = jobj.optString("msg");
                    if (status == 1) {
                        // context must be an Activity for the alerts.
                        ValidationUtils.showAlert((Activity)context,message);
                        dialog.dismiss();
                    } else {
                        ValidationUtils.showAlert((Activity)context,message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ValidationUtils.showAlert((Activity)context, "Something went wrong, please try again.");
                }
            }
        }, mParam, "send_inquery");
    }
}
