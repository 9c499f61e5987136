/*
 * Shows property projects in a RecyclerView and lets the user open a project's detail screen or
 * send an inquiry about it. onBindViewHolder fills each row from buylist and attaches the click
 * handlers. The inquiry handlers call send_enquiry_dialog, which builds a form dialog and stores
 * its views in adapter fields. A valid submit calls send_enquiry, which reads those same fields
 * and posts them as "send_inquery". Because the dialog views are adapter fields, send_enquiry
 * always reads the most recently built dialog.
 */
package com.CYROMEX.client.propertyicon.Adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Activity.Project_Detail;
import com.CYROMEX.client.propertyicon.Model.Get_Buy.Datum;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectionDetector;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.CYROMEX.client.propertyicon.Utils.sharedpreference;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PropertyAdapter extends RecyclerView.Adapter<PropertyAdapter.RecycleViewHolder> {

    private Activity context;

    private LayoutInflater inflater;
    /**
     * buylist is held as passed in. Rows and getItemCount read it directly, so it must not be null
     * and its size sets the row count.
     */
    private List<Datum> buylist = null;
    private ArrayList<Datum> buyarraylist = new ArrayList<Datum>();
    private Animation myAnim;
    private ImageView imgclose;
    private EditText edtname, edtmono, edtadd, edtmessage;
    private Button btnsend;

    private Dialog dialogbuy, submitToast;
    boolean isInternetPresent = false;
    private ConnectionDetector cd;
    private String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    private KProgressHUD hud;
    ProgressBar progressBar;
    RelativeLayout lnr;

    //ad
    private final int AD_INDEX = 3;
    private UnifiedNativeAd nativeAd;
    /**
     * count is kept per adapter instance and shared by both detail-opening handlers below.
     */
    int count = 0;

    public PropertyAdapter(Activity context, List<Datum> buylist) {
        this.context=context;
        inflater = LayoutInflater.from(context);

        this.buylist=buylist;
        // buyarraylist is a copy of buylist taken at construction. send_enquiry takes the project
        // id from it, so a row's inquiry matches the row's project only while buylist keeps the
        // order it had here.
        this.buyarraylist=new ArrayList<>();
        this.buyarraylist.addAll(buylist);

    }

    public class RecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgbuyhome)
        ImageView imgbuyhome;
        @BindView(R.id.imgbuyinquiry)
        ImageView imgbuyinquiry;
        @BindView(R.id.llBuyInquiry)
        LinearLayout llBuyInquiry;
        @BindView(R.id.txtbuyname)
        TextView txtbuyname;
        @BindView(R.id.txt_add)
        TextView txt_add;
        @BindView(R.id.txtbuyarea1)
        TextView txtbuyarea1;
        @BindView(R.id.layoout2)
        LinearLayout layoout2;


        public RecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_buyhomelist, parent, false);
        RecycleViewHolder recycleViewHolder=new RecycleViewHolder(v);
        setRewardedVideoAd();
        return recycleViewHolder;
    }

    @Override
    public void onBindViewHolder(final PropertyAdapter.RecycleViewHolder viewHolder, final int position) {

        Log.d("LLL_size " + "buylist ", buylist.size() + "");

        // An empty photo string loads the bundled icon. Otherwise the URL is loaded as a bitmap,
        // with the icon shown while loading and on failure. A null photo string throws here,
        // because equals is called on it.
        if (buylist.get(position).getProjectPhoto().equals("")) {
            Glide.with(context).load(R.drawable.icon).placeholder(R.drawable.icon).error(R.drawable.icon).into(viewHolder.imgbuyhome);
        } else {
            Glide.with(context).asBitmap().load(buylist.get(position).getProjectPhoto()).placeholder(R.drawable.icon).error(R.drawable.icon).into(viewHolder.imgbuyhome);
        }

        viewHolder.txtbuyname.setText(buylist.get(position).getProjectName());
        // Joins five address parts with ", ", giving "A1, A2, City, State, Country". Empty parts
        // still leave their separators, so "A1, , City, State, Country" is possible.
        viewHolder.txt_add.setText(buylist.get(position).getProjectAdd1() + ", " + buylist.get(position).getProjectAdd2() + ", " + buylist.get(position).getProjectCity() + ", " + buylist.get(position).getProjectState() + ", " + buylist.get(position).getProjectCountry());

        // Only type 0 gets the feet label, and every other value shows square yards. For example,
        // area 1200 with type 0 shows "1200 sq. ft.".
        if (buylist.get(position).getAreaType() == 0) {
            viewHolder.txtbuyarea1.setText(buylist.get(position).getProjectArea() + " sq. ft.");
        } else {
            viewHolder.txtbuyarea1.setText(buylist.get(position).getProjectArea() + " sq. yd.");
        }

        // Both inquiry views bounce the tapped view and open the form for the position captured
        // when this row was bound.
        viewHolder.imgbuyinquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                send_enquiry_dialog(position);
            }

        });


        viewHolder.llBuyInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                send_enquiry_dialog(position);
            }

        });

        //select project
        viewHolder.imgbuyhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap count is saved on every tap. When the saved value reads back as 3, the
                // counter restarts. The third tap stores 3 and resets count to 0, so the fourth
                // tap stores 1.
                count++;
                sharedpreference.setClickCount2(context, count);

                if (sharedpreference.getClickCount2(context) == 3) {
                    count = 0;
                }

                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                // The activity is started from the adapter's Activity with FLAG_ACTIVITY_NEW_TASK.
                // The project id is sent as a string, and key_type is 2 for every row of this
                // list.
                Intent mainIntent = new Intent(context, Project_Detail.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainIntent.putExtra("pro_id", buylist.get(position).getProjectId() + "");
                mainIntent.putExtra("key_type", 2);
                context.startActivity(mainIntent);
                context.overridePendingTransition(R.anim.zoom_in, 0);
            }
        });

        // Same handler as the photo, so taps on either view add to one counter and open the same
        // detail screen.
        viewHolder.layoout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                count++;
                sharedpreference.setClickCount2(context, count);

                if (sharedpreference.getClickCount2(context) == 3) {
                    count = 0;
                }

                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                Intent mainIntent = new Intent(context, Project_Detail.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainIntent.putExtra("pro_id", buylist.get(position).getProjectId() + "");
                mainIntent.putExtra("key_type", 2);
                context.startActivity(mainIntent);
                context.overridePendingTransition(R.anim.zoom_in, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return buylist.size();
    }

    public void send_enquiry_dialog(final int position) {

        // A new Dialog is built on every call, and the shared fields below are overwritten with
        // its views.
        dialogbuy = new Dialog(context);
        submitToast = new Dialog(context);

        dialogbuy.setContentView(R.layout.dailog_sendinquiry);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes before changing width, height and gravity, so the
        // other attributes are kept. The dialog spans the screen width, wraps its height and is
        // centred.
        lp.copyFrom(dialogbuy.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialogbuy.getWindow().setAttributes(lp);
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

        // Checks run in a fixed order and stop at the first failure: name, mobile, message, email
        // empty, email pattern, then mobile length. Only after all pass is connectivity used. For
        // example, an empty name together with a bad email flags only the name.
        btnsend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                // Connectivity is read again on each tap, so the value used for sending is
                // current.
                cd = new ConnectionDetector(context);
                isInternetPresent = cd.isConnectingToInternet();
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
                } else if (edtmono.getText().length() < 10) {
                    edtmono.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    edtmono.setError("Enter 10 digit mobile number");
                    edtmono.requestFocus();
                } else if (isInternetPresent) {
                    // Values go to send_enquiry untrimmed, even though validation trimmed them.
                    send_enquiry(position);
                } else {
                    ValidationUtils.showAlert(context, "Please Check Your Internet Connection.");
                }
            }
        });

        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                view.startAnimation(myAnim);
                // Dismiss is guarded because several handlers can try to close the same dialog.
                if (dialogbuy.isShowing()) {
                    dialogbuy.dismiss();
                }
            }
        });

        // The dialog is shown after the send and close handlers are attached.
        if (!dialogbuy.isShowing()) {
            dialogbuy.show();
        }

        lnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                if (dialogbuy.isShowing()) {
                    dialogbuy.dismiss();
                }
            }
        });

        // The touch listener dismisses on the first touch event of any kind and returns false, so
        // the click listener still receives the gesture. Its own isShowing guard then skips a
        // second dismiss.
        lnr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                if (dialogbuy.isShowing()) {
                    dialogbuy.dismiss();
                }
                return false;
            }
        });
    }

    public void send_enquiry(int position) {
        // The progress bar belongs to the dialog that was built last. It stays visible until the
        // response callback hides it, whether parsing then succeeds or fails.
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<param> params = new ArrayList<>();
        // The project id comes from the construction-time copy, indexed by the row position
        // captured at bind time.
        params.add(new param("project_id", buyarraylist.get(position).getProjectId() + ""));
        params.add(new param("name", edtname.getText().toString()));
        params.add(new param("email", edtadd.getText().toString()));
        params.add(new param("mobile", edtmono.getText().toString()));
        params.add(new param("message", edtmessage.getText().toString()));

        new geturl().getdata(context, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // A missing "status" reads as 0 through optInt, which leaves the dialog open.
                    // A body that is not JSON lands in the catch and shows the generic alert
                    // instead of a server message.
                    JSONObject jObject = new JSONObject(response);
                    int status = jObject.optInt("status");
                    String msg = jObject.optString("msg");
                    // The server's message is shown; only status 1 closes the dialog. Any other
                    // status leaves it open with the entered text.
                    ValidationUtils.showAlert(context, msg);
                    if (status == 1) {
                        dialogbuy.dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ValidationUtils.showAlert(context, "Something went wrong, please try again.");
                }
            }
        }, params, "send_inquery");
    }

    private void setRewardedVideoAd() {
    }

}
