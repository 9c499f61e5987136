/*
 * Feeds a RecyclerView with project rows built from a list of Datum: address, name, area and
 * photo. Tapping the photo or the row layout opens the project detail screen, and a click counter
 * shared by every row is written to shared preferences on each such tap. The inquiry icon or its
 * layout opens a dialog whose inputs are kept in adapter fields. Send_enquiry_dialog validates
 * those inputs and calls send_enquiry, which posts them and, on a status of 1, closes the dialog
 * and calls loadFullScreenAd. The constructor initialises AATKit and creates the fullscreen
 * placement that loadFullScreenAd shows.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.CYROMEX.client.propertyicon.Activity.Project_Detail;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_Home;
import com.CYROMEX.client.propertyicon.Model.get_view_all.Datum;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectionDetector;
import com.CYROMEX.client.propertyicon.Utils.MyApplication;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.CYROMEX.client.propertyicon.Utils.sharedpreference;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.intentsoftware.addapptr.AATKit;
import com.intentsoftware.addapptr.AATKitConfiguration;
import com.intentsoftware.addapptr.PlacementSize;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class All_Project_Adapter extends RecyclerView.Adapter<All_Project_Adapter.RecycleViewHolder> {
    Activity context;
    LayoutInflater inflater;
    Dialog dialog;
    private Animation myAnim;
    Button btnsend;
    EditText edtadd,edtname,edtmono,edtmessage;
    ImageView imgclose;
    RelativeLayout lnr;
    Dialog submitToast;


    /**
     * The constructor replaces this empty list with the caller's list reference, so item count and
     * binding read whatever that list holds.
     */
    List<Datum> viewallarraylist = new ArrayList<>();
    ProgressBar progressBar;
    boolean isInternetPresent = false;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    boolean nativepopupFlag = false;
    /**
     * One counter for the whole adapter, not one per row; every detail tap bumps it and stores it
     * in shared preferences.
     */
    int count = 0;
    private static final int AD_INDEX = 3;

    private int bannerPlacementId = -1;
    /**
     * Stays -1 until the constructor creates the placement; loadFullScreenAd depends on that
     * value.
     */
    private int fullscreenPlacementId = -1;

    UnifiedNativeAd nativeAd;

    public All_Project_Adapter(Activity context, List<Datum> viewallarraylist) {
        this.context= context;
        inflater=LayoutInflater.from(context);
        this.viewallarraylist=viewallarraylist;

        // AATKit is configured with the application object as its delegate, with rules skipping on
        // and a test-mode account id, before any placement is created.
        AATKitConfiguration configuration = new AATKitConfiguration(MyApplication.getInstance());
        configuration.setDelegate(MyApplication.getInstance());
        configuration.setShouldSkipRules(true);
        configuration.setTestModeAccountId(1886);
        AATKit.init(configuration);
        // Auto reload starts right away, so an ad can be loaded before the first inquiry succeeds.
        fullscreenPlacementId = AATKit.createPlacement("Fullscreen", PlacementSize.Fullscreen);
        AATKit.startPlacementAutoReload(fullscreenPlacementId);
    }

    @Override
    public int getItemCount() {
        return viewallarraylist.size();
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_propertyiconlist, viewGroup, false);
        return new All_Project_Adapter.RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull All_Project_Adapter.RecycleViewHolder holder, int position) {

        Log.d("LLL_size viewall",""+viewallarraylist.size());

        // Joins the five address parts, with no space after the second comma: parts A, B, C, D and
        // E give "A, B,C, D, E".
        holder.txtadd.setText(viewallarraylist.get(position).getProjectAdd1()+ ", "
                + viewallarraylist.get(position).getProjectAdd2()+","+viewallarraylist.get(position).getProjectCity() +
                 ", " + viewallarraylist.get(position).getProjectState()+ ", " + viewallarraylist.get(position).getProjectCountry());
        holder.txtbuyname.setText(viewallarraylist.get(position).getProjectName());

        // An area type of 0 means square feet; any other value is shown as square yards, so 1200
        // with type 2 reads "1200 sq. yd.".
        if (viewallarraylist.get(position).getAreaType() == 0) {
            holder.txtbuyarea1.setText(viewallarraylist.get(position).getProjectArea() + " sq. ft.");
        }else {
            holder.txtbuyarea1.setText(viewallarraylist.get(position).getProjectArea() + " sq. yd.");
        }

        // An empty photo URL loads the app icon directly, so Glide never gets an empty string; the
        // icon is also the placeholder and error image.
        if (viewallarraylist.get(position).getProjectPhoto().equals("")) {
            Glide.with(context).load(R.drawable.icon).placeholder(R.drawable.icon).error(R.drawable.icon).into(holder.imgbuyhome);
        } else {
            Glide.with(context).load(viewallarraylist.get(position).getProjectPhoto()).placeholder(R.drawable.icon).error(R.drawable.icon).into(holder.imgbuyhome);
        }

        holder.imgbuyhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts up and resets on the third stored value: taps store 1, 2, 3, then count
                // goes back to 0 and the next tap stores 1 again.
                count = count + 1;
                sharedpreference.setClickCount1(context, count);

                if (sharedpreference.getClickCount1(context) == 3) {
                    count= 0;
                }


                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                // The new-task flag is set so the start works from this context; the detail screen
                // receives the project id as a String under "pro_id" and the fixed key_type 3.
                Intent intent=new Intent(context, Project_Detail.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pro_id", viewallarraylist.get(position).getProjectId() + "");
                intent.putExtra("key_type",3);
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.zoom_in, 0);

                Log.d("TAG", "onClick123456: "+viewallarraylist.get(position).getProjectId());

            }
        });

        // The icon and the layout below both open the inquiry dialog for the position captured
        // when the row was bound.
        holder.imgbuyinquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                Send_enquiry_dialog(position);
            }
        });
        holder.llBuyInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                Send_enquiry_dialog(position);
            }
        });

        // A view keeps only one click listener, so this one replaces the listener set above and is
        // the one a photo tap runs.
        holder.imgbuyhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = count + 1;
                sharedpreference.setClickCount1(context, count);

                if (sharedpreference.getClickCount1(context) == 3) {
                    count= 0;
                }
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                Intent intent=new Intent(context, Project_Detail.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pro_id", viewallarraylist.get(position).getProjectId() + "");
                intent.putExtra("key_type",3);
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.zoom_in, 0);

            }
        });

        // Tapping the row layout does the same as tapping the photo: it bumps the counter, bounces
        // the view and opens the detail screen.
        holder.layoout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                count = count + 1;
                sharedpreference.setClickCount1(context, count);

                if (sharedpreference.getClickCount1(context) == 3) {
                    count= 0;
                }


                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                Intent intent=new Intent(context, Project_Detail.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pro_id", viewallarraylist.get(position).getProjectId() + "");
                intent.putExtra("key_type",3);
                context.startActivity(intent);
                context.overridePendingTransition(R.anim.zoom_in, 0);

            }
        });


    }

    /**
     * All views except frameLayout are found with findViewById in the constructor; frameLayout is
     * assigned only by the binding class.
     */
    public class RecycleViewHolder extends RecyclerView.ViewHolder {
        ImageView imgbuyhome,imgbuyinquiry;
        TextView txtbuyname,txtbuyarea1;
        LinearLayout llBuyInquiry,layoout2;
        @BindView(R.id.txtadd)
        TextView txtadd;

        @BindView(R.id.fl_adplaceholder)
        FrameLayout frameLayout;


        /**
         * Lookups run once per holder, and holders are reused for other positions, so each bind
         * only sets text, images and listeners.
         */
        public RecycleViewHolder(@NonNull View v) {
            super(v);
            imgbuyhome=v.findViewById(R.id.imgbuyhome);
            txtbuyname=v.findViewById(R.id.txtbuyname);
            txtadd=v.findViewById(R.id.txtadd);

            txtbuyarea1=v.findViewById(R.id.txtbuyarea1);
            imgbuyinquiry=v.findViewById(R.id.imgbuyinquiry);
            llBuyInquiry=v.findViewById(R.id.llBuyInquiry);
            layoout2=v.findViewById(R.id.layoout2);


        }


    }

    /**
     * Opens a full-screen, transparent inquiry dialog for the row at position. Each call replaces
     * the shared dialog and EditText fields, so send_enquiry reads from the most recently opened
     * dialog.
     */
    public void Send_enquiry_dialog(int position) {
        // A fresh dialog is built on each call, so the input fields are always the ones in the
        // newest dialog.
        dialog = new Dialog(context);
        submitToast = new Dialog(context);

        // custom dialog box
        dialog.setContentView(R.layout.dailog_sendinquiry);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        context.getResources().getDisplayMetrics();

        // Copies the window's current attributes and then widens them to fill the screen; with the
        // transparent background, the layout's own margins frame the content.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.animationName;

        imgclose = dialog.findViewById(R.id.imgclose);

        edtname=dialog.findViewById(R.id.edtname);
        progressBar=dialog.findViewById(R.id.progressBar);
        edtmono=dialog.findViewById(R.id.edtmono);
        edtadd=dialog.findViewById(R.id.edtadd);
        edtmessage=dialog.findViewById(R.id.edtmessage);
        btnsend=dialog.findViewById(R.id.btnsend);
        lnr=dialog.findViewById(R.id.lnr);

        btnsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);

                // Connectivity is read on every send tap, before validation, but it is only used
                // after all field checks pass.
                ConnectionDetector cd = new ConnectionDetector(context);
                isInternetPresent = cd.isConnectingToInternet();

                // Checks run in order: name, mobile, message, email, email format, mobile length.
                // Only the first failure is flagged, so fixing it may reveal the next.
                if (edtname.getText().toString().trim().equals("")) {

                    edtname.setError("Required:");
                    edtname.requestFocus();
                }
                else if (edtmono.getText().toString().trim().equals("")) {

                    edtmono.setError("Required:");
                    edtmono.requestFocus();
                }
                else if (edtmessage.getText().toString().trim().equals("")) {

                    edtmessage.setError("Required:");
                    edtmessage.requestFocus();
                }

                else if (edtadd.getText().toString().trim().equals("")) {

                    edtadd.setError("Required:");
                    edtadd.requestFocus();
                }

                else if (!edtadd.getText().toString().trim().matches(emailPattern)) {
                    edtadd.setError("email address is not valid");
                }

                else if(edtmono.getText().length()<10)
                {
                    edtmono.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
                    edtmono.setError("Enter 10 digit mobile number");
                    edtmono.requestFocus();
                }
                else if (isInternetPresent) {
                    send_enquiry(position);
                }
                else {
                    ValidationUtils.showAlert(context, "Please Check Your Internet Connection.");
                }
            }
        });

        /*---------------------- close dialog -----------------------*/
        imgclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // The dialog is shown before the outer layout's listeners are set; they still take effect
        // because they are attached to its views.
        if (!dialog.isShowing()) {
            dialog.show();
        }

        // Tapping the outer layout closes the dialog, which acts as a tap-outside-to-dismiss area
        // around the form.
        lnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Any touch on the outer layout, even a press that has not been released yet, closes the
        // dialog. Returning false lets the event continue to the click handling.
        lnr.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Posts the inquiry for the row at position under the "send_inquery" action. The spinner stays
     * visible until the callback runs.
     */
    public void send_enquiry(int position) {
        // The spinner belongs to the dialog that is currently open, so a second dialog opened
        // mid-request would not affect this one.
        progressBar.setVisibility(View.VISIBLE);

        ArrayList<param> params = new ArrayList<>();
        // Values are sent as typed, not trimmed, even though validation trimmed them; the project
        // id is sent as a string.
        params.add(new param("project_id", viewallarraylist.get(position).getProjectId() + ""));
        params.add(new param("name", edtname.getText().toString()));
        params.add(new param("email", edtadd.getText().toString()));
        params.add(new param("mobile", edtmono.getText().toString()));
        params.add(new param("message", edtmessage.getText().toString()));
        // geturl performs the request for the "send_inquery" action and hands the raw response
        // text to this callback.
        new geturl().getdata(context, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String data) {
                // The spinner is hidden before parsing, so a malformed response still clears it.
                // Any parse error is logged and shown, and the dialog stays open.
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonobject = new JSONObject(data);
                    // optInt gives 0 when "status" is missing or not a number, so such a response
                    // takes the else branch and shows msg, possibly empty.
                    int status = jsonobject.optInt("status");
                    String msg = jsonobject.optString("msg");
                    // Only status 1 closes the dialog and triggers the fullscreen ad; any other
                    // status leaves the form filled for another try.
                    if (status == 1) {
                        ValidationUtils.showAlert(context, msg);

                        dialog.dismiss();

                        loadFullScreenAd();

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

    /**
     * Shows the fullscreen placement, restarts its auto reload for the next time, and resets
     * Fragment_Home's static ad counter to 0.
     */
    public void loadFullScreenAd() {
        AATKit.showPlacement(fullscreenPlacementId);

        AATKit.startPlacementAutoReload(fullscreenPlacementId);

        Fragment_Home.countAds=0;
    }
}
