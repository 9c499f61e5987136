/*
 * Shows filter results as project cards in a RecyclerView and lets the user send an enquiry about
 * a card. onBindViewHolder fills name, full address, area with unit and photo, and wires taps: the
 * photo or the lower layout opens Project_Detail, the enquiry icon opens a form dialog.
 * Send_enquiry_dialog builds that dialog and stores its views in adapter fields; its send button
 * validates them and calls send_enquiry, which reads those same fields and posts them. Because the
 * dialog views live on the adapter, send_enquiry only reaches the most recently opened dialog.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Activity.Project_Detail;
import com.CYROMEX.client.propertyicon.Model.Post_Filter.Datum;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectionDetector;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Filtered_Project_Adapter extends RecyclerView.Adapter<Filtered_Project_Adapter.RecycleViewHolder> {
    Activity context;
    LayoutInflater inflater;
    private List<Datum> postfilterList;
    /**
     * These dialog views are reassigned each time Send_enquiry_dialog runs and are read later by
     * send_enquiry, so they are null until the first dialog has been built.
     */
    ImageView imgclose;
    Button btnsend;
    ProgressBar progressBar;
    EditText edtname, edtmono, edtadd, edtmessage;
    boolean isInternetPresent = false;
    Dialog submitToast;
    /**
     * Accepts a local part of letters, digits, dot, underscore or hyphen, then @ and a host that
     * needs at least one dot-separated label after its first one, so a host with no dot fails.
     */
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    Dialog dialog;
    private Animation myAnim;

    public Filtered_Project_Adapter(Activity context, List<Datum> postfilterList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.postfilterList = postfilterList;
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_propertyiconlist, viewGroup, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder recycleViewHolder, final int i) {
        // Address parts are joined in the order add1, add2, city, state, country as returned, so a
        // null part prints as the word null.
        recycleViewHolder.txtadd.setText(postfilterList.get(i).getProjectAdd1() + ", " + postfilterList.get(i).getProjectAdd2() + "," + postfilterList.get(i).getProjectCity()
                + ", " + postfilterList.get(i).getProjectState() + ", " + postfilterList.get(i).getProjectCountry());
        recycleViewHolder.txtbuyname.setText(postfilterList.get(i).getProjectName());
        // Area type 0 selects square feet and any other value square yards; for example area 1200
        // with type 0 shows 1200 sq. ft., and with type 1 it shows 1200 sq. yd.
        if (postfilterList.get(i).getAreaType().intValue() == 0) {

            recycleViewHolder.txtbuyarea1.setText(postfilterList.get(i).getProjectArea() + " sq. ft.");
        } else {
            recycleViewHolder.txtbuyarea1.setText(postfilterList.get(i).getProjectArea() + " sq. yd.");

        }
        // An empty photo string loads the bundled icon; a non-empty value is loaded as the image
        // source, with the icon shown while loading and on failure.
        if (postfilterList.get(i).getProjectPhoto().equals("")) {
            Glide.with(context)
                    .load(R.drawable.icon).placeholder(R.drawable.icon)
                    .error(R.drawable.icon).into(recycleViewHolder.imgbuyhome);
        } else {
            Glide.with(context)
                    .load(postfilterList.get(i).getProjectPhoto()).placeholder(R.drawable.icon)
                    .error(R.drawable.icon).into(recycleViewHolder.imgbuyhome);
        }

        // Listeners capture i from this bind; a recycled holder is bound again, which replaces
        // them, so each tap uses the row's current position.
        recycleViewHolder.imgbuyinquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                view.startAnimation(myAnim);
                Send_enquiry_dialog(i);
            }
        });
        recycleViewHolder.imgbuyhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                view.startAnimation(myAnim);
                // FLAG_ACTIVITY_NEW_TASK is set and the project id goes as a string under pro_id;
                // the photo and the lower layout open the same screen the same way.
                Intent intent = new Intent(context, Project_Detail.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pro_id", postfilterList.get(i).getProjectId() + "");
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.zoom_in, 0);
            }
        });
        recycleViewHolder.layoout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                view.startAnimation(myAnim);
                Intent intent = new Intent(context, Project_Detail.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pro_id", postfilterList.get(i).getProjectId() + "");
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.zoom_in, 0);

            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per result; an empty list shows no cards.
        return postfilterList.size();
    }

    /**
     * ButterKnife fills the annotated fields when the holder is built, through the generated
     * binding class, so each id must exist in layout_propertyiconlist.
     */
    public class RecycleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtbuyname)
        TextView txtbuyname;
        @BindView(R.id.txtadd)
        TextView txtadd;
        @BindView(R.id.txtbuyarea)
        TextView txtbuyarea;
        @BindView(R.id.txtbuyarea1)
        TextView txtbuyarea1;
        @BindView(R.id.imgbuyhome)
        ImageView imgbuyhome;
        @BindView(R.id.imgbuyinquiry)
        ImageView imgbuyinquiry;
        @BindView(R.id.layoout2)
        LinearLayout layoout2;

        public RecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void Send_enquiry_dialog(final int pos) {
        // Each call builds a new dialog and overwrites the shared dialog field, so a later dismiss
        // through that field reaches only the newest dialog.
        dialog = new Dialog(context);
        submitToast = new Dialog(context);

        dialog.setContentView(R.layout.dailog_sendinquiry);

        DisplayMetrics metrics = new DisplayMetrics();
        context.getResources().getDisplayMetrics();
        int mWidth = metrics.widthPixels;
        int mHeight = metrics.heightPixels;

        // Attributes are copied from the window first so that only width, height and gravity
        // change: full width, content height, centered.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();


        params.copyFrom(dialog.getWindow().getAttributes());

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;


        dialog.getWindow().setAttributes(params);
        // A transparent window background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.animationName;


        imgclose = dialog.findViewById(R.id.imgclose);
        edtname = dialog.findViewById(R.id.edtname);
        edtmono = dialog.findViewById(R.id.edtmono);
        progressBar = dialog.findViewById(R.id.progressBar);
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
                // Checks stop at the first failure, in this order: name, mobile, message, email
                // present, email format, mobile length, then connectivity; the network call
                // happens only when all pass.
                if (edtname.getText().toString().trim().equals("")) {
                    edtname.setError("Required:");
                    edtname.requestFocus();
                } else if (edtmono.getText().toString().trim().equals("")) {
                    edtmono.setError("Required:");
                    edtmono.requestFocus();
                } else if (edtmessage.getText().toString().trim().equals("")) {
                    edtmessage.setError("Required:");
                    edtmessage.requestFocus();
                } else if (edtadd.getText().toString().trim().equals("")) {
                    edtadd.setError("Required:");
                    edtadd.requestFocus();
                } else if (!edtadd.getText().toString().trim().matches(emailPattern)) {
                    edtadd.setError("email address is not valid");
                } else if (edtmono.getText().length() < 10) {
                    edtmono.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    edtmono.setError("Enter 10 digit mobile number");
                    edtmono.requestFocus();
                } else if (isInternetPresent) {
                    send_enquiry(pos);
                } else {
                    ValidationUtils.showAlert(context, "Please Check Your Internet Connection.");
                }
            }
        });
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    public void send_enquiry(int position) {
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<param> params = new ArrayList<>();
        // Five pairs go out; the project id comes from the tapped position, the rest from the
        // dialog's text fields untrimmed.
        params.add(new param("project_id", "" + postfilterList.get(position).getProjectId()));
        params.add(new param("name", edtname.getText().toString()));
        params.add(new param("email", edtadd.getText().toString()));
        params.add(new param("mobile", edtmono.getText().toString()));
        params.add(new param("message", edtmessage.getText().toString()));

        // The pairs and the name send_inquery go to geturl.getdata; the callback below receives
        // its result string and hides the progress bar before parsing.
        new geturl().getdata(context, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String result) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jobj = new JSONObject(result);
                    // optInt gives 0 when status is absent or not a number, so a reply without it
                    // is treated as a failure and only shows msg.
                    int status = jobj.optInt("status");
                    String msg = jobj.optString("msg");
                    if (status == 1) {
                        ValidationUtils.showAlert(context, msg);
                        // Only status 1 closes the dialog; any other status leaves the form open
                        // with its entries so the user can retry.
                        dialog.dismiss();
                    } else {
                        ValidationUtils.showAlert(context, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ValidationUtils.showAlert(context, "Something went wrong, please try again.");
                }
            }
        }, params, "send_inquery");

    }
}
