/*
 * Shows one RecyclerView row per Datum with the project name, comma-joined address, area and
 * photo, using a bundled icon when the photo string is empty. Tapping the photo or the row layout
 * opens Project_Detail with the project id. Tapping the inquiry icon opens a dialog whose form is
 * validated and then posted through geturl under "send_inquery", and the server's JSON status and
 * msg decide the alert and whether the dialog closes. Send_enquiry_dialog stores the dialog and
 * its widgets in adapter fields that send_enquiry reads, so it must run first.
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
import com.CYROMEX.client.propertyicon.Model.get_Property_type.Datum;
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

public class Project_type_Adapter extends RecyclerView.Adapter<Project_type_Adapter.RecycleViewHolder> {
    private Activity context;
    private LayoutInflater inflater;
    private List<Datum> propertytypelist = new ArrayList<>();
    /**
     * Refreshed on every send tap and checked only after all form fields pass.
     */
    private boolean isInternetPresent = false;
    private Dialog dialog, submitToast;
    /**
     * Overwritten each time the enquiry dialog is built; send_enquiry and its callback read the
     * values from the latest dialog.
     */
    private EditText edtname, edtmono, edtadd, edtmessage;
    private ImageView imgclose;
    private Button btnsend;
    private ProgressBar progressBar;
    private Animation myAnim;
    private String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";

    public Project_type_Adapter(Activity context, List<Datum> propertytypelist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.propertytypelist = propertytypelist;
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the parent's context without attaching; RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_propertyiconlist, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecycleViewHolder holder, final int position) {
        // Joined with ", " through string concatenation, so a null part shows as the text "null"
        // instead of throwing.
        holder.txtadd.setText(propertytypelist.get(position).getProjectAdd1()+", "+propertytypelist.get(position).getProjectAdd2()+", "+
                propertytypelist.get(position).getProjectCity()+", "+propertytypelist.get(position).getProjectState()+", "+propertytypelist.get(position).getProjectCountry());
        holder.txtbuyname.setText(propertytypelist.get(position).getProjectName());
        // Only txtbuyarea1 gets the area value; txtbuyarea is bound but not set here.
        holder.txtbuyarea1.setText(propertytypelist.get(position).getProjectArea());

        // An empty photo string loads the bundled icon; any other value is loaded as a URL, with
        // the icon as placeholder and as error image.
        if (propertytypelist.get(position).getProjectPhoto().equals("")) {
            Glide.with(context)
                    .load(R.drawable.icon)
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .into(holder.imgbuyhome);
        } else {
            Glide.with(context)
                    .load(propertytypelist.get(position).getProjectPhoto())
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .into(holder.imgbuyhome);
        }

        // Uses the position captured when the row was bound, so the dialog and the enquiry refer
        // to that item.
        holder.imgbuyinquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                Send_enquiry_dialog(position);
            }
        });

        holder.imgbuyhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                // Starts Project_Detail as a new task; the id is prefixed with "" so it goes into
                // the extra as text, and the zoom_in transition runs with no exit animation.
                Intent i = new Intent(context, Project_Detail.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("pro_id", "" + propertytypelist.get(position).getProjectId());
                context.startActivity(i);
                context.overridePendingTransition(R.anim.zoom_in, 0);
            }
        });
        // The row layout does the same as the photo, so a tap on either opens the detail screen.
        holder.layoout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                Intent i = new Intent(context, Project_Detail.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("pro_id", "" + propertytypelist.get(position).getProjectId());
                context.startActivity(i);
                context.overridePendingTransition(R.anim.zoom_in, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return propertytypelist.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, through the matching
     * _ViewBinding class.
     */
    public class RecycleViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.layoout2)
        LinearLayout layoout2;


        public RecycleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds a new dialog on every call and points the adapter's widget fields at its views; the
     * form is submitted only through btnsend.
     */
    public void Send_enquiry_dialog(final int position) {
        dialog = new Dialog(context);
        submitToast = new Dialog(context);
        dialog.setContentView(R.layout.dailog_sendinquiry);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        context.getResources().getDisplayMetrics();
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;

        // Full width, wrapped height and centred, built from a copy of the window's current
        // attributes.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.animationName;

        imgclose = dialog.findViewById(R.id.imgclose);
        edtname = dialog.findViewById(R.id.edtname);
        edtmono = dialog.findViewById(R.id.edtmono);
        edtadd = dialog.findViewById(R.id.edtadd);
        edtmessage = dialog.findViewById(R.id.edtmessage);
        btnsend = dialog.findViewById(R.id.btnsend);
        progressBar = dialog.findViewById(R.id.progressBar);

        btnsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);

                ConnectionDetector cd = new ConnectionDetector(context);
                isInternetPresent = cd.isConnectingToInternet();
                // Checks run in order: name, mobile, message, email present, email pattern, mobile
                // length. Only the first failure is flagged, and the email-pattern failure sets an
                // error without moving focus.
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
                    send_enquiry(position);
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
                if (dialog.isShowing() == true) {
                    dialog.dismiss();
                }
            }
        });
        // Shows the newly built dialog; the check only skips show if it is already visible.
        if (dialog.isShowing() == false) {
            dialog.show();
        }
    }

    /**
     * Sends the project id and the untrimmed form text as five named params, with the spinner
     * visible until the callback runs.
     */
    public void send_enquiry(final int position) {
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<param> nameValuePairs = new ArrayList<param>();
        nameValuePairs.add(new param("project_id", "" + propertytypelist.get(position).getProjectId()));
        nameValuePairs.add(new param("name", edtname.getText().toString()));
        nameValuePairs.add(new param("email", edtadd.getText().toString()));
        nameValuePairs.add(new param("mobile", edtmono.getText().toString()));
        nameValuePairs.add(new param("message", edtmessage.getText().toString()));

        MyAsyncTaskCallback taskCallback = new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String response) {
                progressBar.setVisibility(View.GONE);
                // optInt gives 0 and optString gives "" when a key is missing, so a reply without
                // status counts as failure; only status 1 closes the dialog, while any other reply
                // shows msg and keeps it open.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    if (status == 1) {
                        dialog.dismiss();
                        ValidationUtils.showAlert(context, msg);
                    } else {
                        ValidationUtils.showAlert(context, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ValidationUtils.showAlert(context, "Something went wrong, please try again.");
                }
            }
        };
        // Passes the params, the endpoint name "send_inquery" and the callback to geturl, which
        // delivers the server reply to onAsyncTaskComplete.
        new geturl().getdata(context, taskCallback, nameValuePairs, "send_inquery");
    }
}
