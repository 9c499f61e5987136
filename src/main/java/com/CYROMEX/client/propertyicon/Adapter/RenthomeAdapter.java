/*
 * Lists rental projects in a RecyclerView; each row shows the project name, a comma-joined
 * address, the area with its unit, and a photo loaded through Glide. Tapping the photo or the
 * lower block opens Project_Detail for that project, while the inquiry icon or its layout opens a
 * full-screen form dialog. Once the form passes validation and a connectivity check, send_enquiry
 * posts the entries through geturl, shows the server's message and closes the form on success. The
 * dialog's views live in adapter fields that each new dialog overwrites, so send_enquiry always
 * reads the most recently opened form.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Activity.Project_Detail;
import com.CYROMEX.client.propertyicon.Model.Get_Rent.Datum;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectionDetector;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.CYROMEX.client.propertyicon.Utils.sharedpreference;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RenthomeAdapter extends RecyclerView.Adapter<RenthomeAdapter.RecycleViewHolder> {
    LayoutInflater inflater;
    List<Datum> rentarraylist = new ArrayList<>();
    Activity mContext;
    Dialog dialogbuy, submitToast;
    private ImageView imgclose;
    private Button btnsend;
    ProgressBar progressBar;
    private EditText edtname, edtmono, edtadd, edtmessage;
    RelativeLayout lnr;
    ConnectionDetector cd;
    boolean isInternetPresent = false;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    private Animation myAnim;

    /**
     * Shared by every row. Both detail-opening taps increment it and store it with setClickCount3,
     * and once the stored value reads 3 it is reset, so successive taps store 1, 2, 3, 1, 2, 3 and
     * so on.
     */
    int count = 0;

    public RenthomeAdapter(Activity context, List<Datum> rentarraylist) {
        mContext = context;
        this.rentarraylist = rentarraylist;
        inflater = LayoutInflater.from(mContext);
        // Starts the mobile ads SDK each time an adapter is built; the completion callback takes
        // no action.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent to get its layout params but not attached, since
        // RecyclerView attaches holder views itself.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_renthomelist, viewGroup, false);
        RecycleViewHolder recycleViewHolder = new RecycleViewHolder(view);
        setRewardedVideoAd();
        return recycleViewHolder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder recycleViewHolder, final int i) {
        Log.d("LLL_size rentarraylist", "" + rentarraylist.size());
        recycleViewHolder.txtrentname.setText(rentarraylist.get(i).getProjectName());
        // The five address parts are joined with a comma and a space, as in add1, add2, city,
        // state, country. String concatenation turns a null part into the text null.
        recycleViewHolder.txtrentadd.setText(rentarraylist.get(i).getProjectAdd1()
                + ", " + rentarraylist.get(i).getProjectAdd2() + ", " + rentarraylist.get(i).getProjectCity() + ", " +
                rentarraylist.get(i).getProjectState() + ", " + rentarraylist.get(i).getProjectCountry());
        // An area type of 0 is shown in square feet; every other value is shown in square yards.
        if (rentarraylist.get(i).getAreaType() == 0) {
            recycleViewHolder.txtrentarea1.setText(rentarraylist.get(i).getProjectArea() + " sq. ft.");
        } else {
            recycleViewHolder.txtrentarea1.setText(rentarraylist.get(i).getProjectArea() + " sq. yd.");
        }

        // The app icon stands in while the photo loads and when loading fails.
        Glide.with(mContext).load(rentarraylist.get(i).getProjectPhoto()).placeholder(R.drawable.icon).error(R.drawable.icon).into(recycleViewHolder.imgrenthome);
        // Listeners capture the position i given to this bind. They are replaced each time the row
        // is bound again, so a recycled row never acts on an old position.
        recycleViewHolder.imgrentinquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                v.startAnimation(myAnim);
                send_enquiry_dialog(i);
            }
        });

        recycleViewHolder.llRentInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                v.startAnimation(myAnim);
                send_enquiry_dialog(i);
            }
        });

        recycleViewHolder.imgrenthome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                sharedpreference.setClickCount3(mContext, count);
                if (sharedpreference.getClickCount3(mContext) == 3) {
                    count = 0;
                }
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                v.startAnimation(myAnim);
                // FLAG_ACTIVITY_NEW_TASK is set on the intent. The extras pass the project id to
                // the detail screen as a string, along with key_type 1.
                Intent intent = new Intent(mContext, Project_Detail.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pro_id", "" + rentarraylist.get(i).getProjectId());
                intent.putExtra("key_type", 1);
                mContext.startActivity(intent);
                // Called right after startActivity so the new screen zooms in, while the old one
                // gets no exit animation.
                mContext.overridePendingTransition(R.anim.zoom_in, 0);
            }
        });
        // Same tap counting and navigation as the photo, so either area opens the detail screen.
        recycleViewHolder.layoout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count++;
                sharedpreference.setClickCount3(mContext, count);
                if (sharedpreference.getClickCount3(mContext) == 3) {
                    count = 0;
                }
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                v.startAnimation(myAnim);
                Intent intent = new Intent(mContext, Project_Detail.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pro_id", "" + rentarraylist.get(i).getProjectId());
                intent.putExtra("key_type", 1);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.zoom_in, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rentarraylist.size();
    }

    /**
     * Fields are package-private because RenthomeAdapter$RecycleViewHolder_ViewBinding assigns
     * them directly when ButterKnife.bind runs.
     */
    public class RecycleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgrenthome)
        ImageView imgrenthome;
        @BindView(R.id.imgrentinquiry)
        ImageView imgrentinquiry;
        @BindView(R.id.llRentInquiry)
        LinearLayout llRentInquiry;
        @BindView(R.id.txtrentname)
        TextView txtrentname;
        @BindView(R.id.txtrentadd)
        TextView txtrentadd;
        @BindView(R.id.txtrentarea1)
        TextView txtrentarea1;
        @BindView(R.id.layoout2)
        LinearLayout layoout2;

        public RecycleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void setRewardedVideoAd() {

    }


    /**
     * Builds a fresh dialog on every call and repoints the adapter's form fields at its views. The
     * row position i is carried into the send handler, which passes it on to send_enquiry.
     */
    public void send_enquiry_dialog(final int i) {
        dialogbuy = new Dialog(mContext);
        submitToast = new Dialog(mContext);
        dialogbuy.setContentView(R.layout.dailog_sendinquiry);
        DisplayMetrics dm = new DisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Window attributes are copied from the dialog and widened to fill the screen. The
        // transparent background means only the layout's own drawing shows.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialogbuy.getWindow().getAttributes());
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wmlp.gravity = Gravity.CENTER;
        dialogbuy.getWindow().setAttributes(wmlp);
        dialogbuy.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogbuy.getWindow().getAttributes().windowAnimations = R.style.animationName;
        imgclose = dialogbuy.findViewById(R.id.imgclose);
        edtname = dialogbuy.findViewById(R.id.edtname);
        edtmono = dialogbuy.findViewById(R.id.edtmono);
        edtadd = dialogbuy.findViewById(R.id.edtadd);
        edtmessage = dialogbuy.findViewById(R.id.edtmessage);
        btnsend = dialogbuy.findViewById(R.id.btnsend);
        progressBar = dialogbuy.findViewById(R.id.progressBar);
        lnr = dialogbuy.findViewById(R.id.lnr);
        btnsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                v.startAnimation(myAnim);
                // Connectivity is sampled on every press, before validation, but it is only
                // consulted once every field passes.
                cd = new ConnectionDetector(mContext);
                isInternetPresent = cd.isConnectingToInternet();
                // Checks run in a fixed order and stop at the first failure: name, mobile,
                // message, email presence, email format, then mobile length. For example, a filled
                // form with mobile 12345 passes the email checks and stops at the length check,
                // since 5 is below 10.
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
                    edtadd.requestFocus();
                }else if (edtmono.getText().length() < 10) {
                    // A 10-character length filter is installed only after a short number is
                    // rejected; from then on it caps that field at 10 characters.
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(10);
                    edtmono.setFilters(filterArray);
                    edtmono.setError("Enter 10 digit mobile number");
                    edtmono.requestFocus();
                } else {
                    // When offline, nothing is sent and an alert says so.
                    if (isInternetPresent) {
                        send_enquiry(i);
                    } else {
                        ValidationUtils.showAlert(mContext, "Please Check Your Internet Connection.");
                    }
                }
            }
        });
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                v.startAnimation(myAnim);
                if (dialogbuy.isShowing()) {
                    dialogbuy.dismiss();
                }
            }
        });
        if (!dialogbuy.isShowing()) {
            dialogbuy.show();
        }
        // Taps on lnr dismiss the form. The isShowing guard keeps this click listener and the
        // touch listener below from dismissing twice.
        lnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                v.startAnimation(myAnim);
                if (dialogbuy.isShowing()) {
                    dialogbuy.dismiss();
                }
            }
        });
        lnr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                v.startAnimation(myAnim);
                if (dialogbuy.isShowing()) {
                    dialogbuy.dismiss();
                }
                // Returning false leaves the event unconsumed, so the click listener still
                // receives it.
                return false;
            }
        });
    }

    /**
     * Reads the project id by position and the text currently in the form fields. The progress bar
     * stays visible until the callback runs.
     */
    public void send_enquiry(int i) {
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<param> params = new ArrayList<>();
        params.add(new param("project_id", "" + rentarraylist.get(i).getProjectId()));
        params.add(new param("name", edtname.getText().toString()));
        params.add(new param("email", edtadd.getText().toString()));
        params.add(new param("mobile", edtmono.getText().toString()));
        params.add(new param("message", edtmessage.getText().toString()));
        new geturl().getdata(mContext, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String data) {
                // Hidden before parsing so the bar also disappears when the response cannot be
                // read.
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // When a key is absent, optInt gives 0 and optString gives an empty string, so
                    // a reply without a status counts as a failure.
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    // Only status 1 closes the form; any other status shows msg and leaves the
                    // entries in place for correction.
                    if (status == 1) {
                        ValidationUtils.showAlert(mContext, msg);
                        dialogbuy.dismiss();
                    } else {
                        ValidationUtils.showAlert(mContext, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ValidationUtils.showAlert(mContext, "Something went wrong, please try again.");
                }
            }
        }, params, "send_inquery");
    }


}
