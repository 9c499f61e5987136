/*
 * Shows a list of property projects, each row with a photo, name, address and area, and lets the
 * user open a project or send an enquiry about it. Binding a row wires three tap targets: the card
 * opens Project_Detail with the project id, while the enquiry icon and its surrounding layout both
 * open a full-screen enquiry dialog. The dialog checks its fields and connectivity, then posts the
 * form through geturl and shows the server's message. A full-screen AATKit placement, created on
 * the first bind, is shown after repeated card taps counted in the shared Fragment_Home.countAds,
 * and after a successful enquiry. The dialog widgets are adapter fields, so send_enquiry always
 * reads the dialog opened most recently.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.DisplayMetrics;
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.CYROMEX.client.propertyicon.Activity.Project_Detail;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_Home;
import com.CYROMEX.client.propertyicon.Model.home.NewProject;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectionDetector;
import com.CYROMEX.client.propertyicon.Utils.MyApplication;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.bumptech.glide.Glide;
import com.intentsoftware.addapptr.AATKit;
import com.intentsoftware.addapptr.AATKitConfiguration;
import com.intentsoftware.addapptr.PlacementSize;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeAdapter2 extends RecyclerView.Adapter<HomeAdapter2.ViewHolder>{
    /**
     * Looks up each row's views once per inflated row, so binding only sets values and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView home_img;
        TextView txt_name;
        TextView address_txt;
        TextView txtbuyarea1;
        ImageView imgbuyinquiry;
        LinearLayout llBuyInquiry;
        CardView card_view;

        public ViewHolder(View itemView) {
            super(itemView);
            home_img=itemView.findViewById(R.id.imgbuyhome);
            txt_name=itemView.findViewById(R.id.txtbuyname);
            address_txt=itemView.findViewById(R.id.txtadd);
            txtbuyarea1=itemView.findViewById(R.id.txtbuyarea1);
            imgbuyinquiry=itemView.findViewById(R.id.imgbuyinquiry);
            llBuyInquiry=itemView.findViewById(R.id.llBuyInquiry);
            // The found layout goes into the adapter field ad_listView, not the holder, so each
            // new holder replaces it with its own row's view.
            ad_listView=itemView.findViewById(R.id.li);
            card_view=itemView.findViewById(R.id.card_view);
        }
    }
    LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with the caller's list reference, so later changes
     * to that list show up here once the adapter is notified.
     */
    List<NewProject> newProjectList = new ArrayList<>();
    private KProgressHUD hud;
    ConnectionDetector cd;
    boolean isInternetPresent = false;
    private int bannerPlacementId = -1;
    private int nativePlacementId = -1;
    /**
     * -1 marks that AATKit has not been set up yet, and onBindViewHolder tests for it.
     */
    private int fullscreenPlacementId = -1;
    private static final int TYPE_NATIVE_AD = 0;
    private static final int TYPE_DATA = 1;
    LinearLayout ad_listView;
    Context context;
    RelativeLayout lnr;
    Dialog dialogbuy;
    private ImageView imgclose;
    private EditText edtname,edtmono,edtadd,edtmessage;
    private Button btnsend;
    private Animation myAnim;
    View view;
    Dialog submitToast;
     String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
     ProgressBar progressBar;

    public HomeAdapter2(Context context, List<NewProject> item) {
        this.context = context;
        this.newProjectList = item;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Each inflation overwrites the shared view field with the newest row.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_propertyiconlist, parent, false);
            return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // AATKit is configured and the fullscreen placement, which loadFullScreenAd reads, is
        // created on the first bind only.
        if (fullscreenPlacementId == -1) {
            AATKitConfiguration configuration = new AATKitConfiguration(MyApplication.getInstance());
            configuration.setDelegate(MyApplication.getInstance());
            configuration.setShouldSkipRules(true);
            // The test-mode account id is passed exactly as written.
            configuration.setTestModeAccountId(1886);

            AATKit.init(configuration);
            fullscreenPlacementId = AATKit.createPlacement("Fullscreen", PlacementSize.Fullscreen);
            AATKit.startPlacementAutoReload(fullscreenPlacementId);
        }
        // An empty photo string loads the bundled icon directly. Otherwise the URL is loaded, with
        // the same icon shown while loading and on error.
        if (newProjectList.get(position).getProjectPhoto().equals("")) {
            Glide.with(context).load(R.drawable.icon)
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .into(holder.home_img);
        } else {
            Glide.with(context).load(newProjectList.get(position).getProjectPhoto())
                    .placeholder(R.drawable.icon)
                    .error(R.drawable.icon)
                    .into(holder.home_img);
        }
        holder.txt_name.setText(newProjectList.get(position).getProjectName());
        holder.address_txt.setText(newProjectList.get(position).getAddress());

        // The area type is boxed, hence intValue. 0 means square feet and any other value square
        // yards, so area 1200 with type 0 shows "1200 sq. ft.".
        if (newProjectList.get(position).getAreaType().intValue() == 0) {
            holder.txtbuyarea1.setText(newProjectList.get(position).getProjectArea() + " sq. ft.");
        } else {
            holder.txtbuyarea1.setText(newProjectList.get(position).getProjectArea() + " sq. yd.");
        }
        // The final position is captured at bind time. This listener and the one on llBuyInquiry
        // open the same dialog for that position.
        holder.imgbuyinquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                send_enquiry_dialog(position);

            }
        });
        holder.llBuyInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                send_enquiry_dialog(position);
            }
         });
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show a fullscreen ad once enough items have been opened
                Fragment_Home.countAds++;
                // The counter is static on Fragment_Home and nothing in this adapter resets it, so
                // from the third tap on, every card tap calls loadFullScreenAd before opening the
                // detail screen.
                if (Fragment_Home.countAds >= 3) {
                    loadFullScreenAd();
                }
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                Intent intent = new Intent(context, Project_Detail.class);
                // The numeric id is turned into a String by concatenation and passed under the
                // "pro_id" key.
                intent.putExtra("pro_id", "" + newProjectList.get(position).getProjectId());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return newProjectList.size();
    }

    /**
     * Builds a new dialog on each call and reassigns the adapter's widget fields to it. The index
     * i is the list position used later by send_enquiry.
     */
    public void send_enquiry_dialog(final int i) {
        dialogbuy = new Dialog(context);
        submitToast = new Dialog(context);
        dialogbuy.setContentView(R.layout.dailog_sendinquiry);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window's current attributes are copied first so that only width, height and gravity
        // change. The dialog fills the screen, and the transparent background lets only the
        // layout's own drawn areas show.
        layoutParams.copyFrom(dialogbuy.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        dialogbuy.getWindow().setAttributes(layoutParams);

        dialogbuy.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogbuy.getWindow().getAttributes().windowAnimations = R.style.animationName;

        imgclose = dialogbuy.findViewById(R.id.imgclose);
        edtname = dialogbuy.findViewById(R.id.edtname);
        edtmono = dialogbuy.findViewById(R.id.edtmono);
        edtadd = dialogbuy.findViewById(R.id.edtadd);
        edtmessage = dialogbuy.findViewById(R.id.edtmessage);
        btnsend = dialogbuy.findViewById(R.id.btnsend);
        progressBar=dialogbuy.findViewById(R.id.progressBar);


        lnr=dialogbuy.findViewById(R.id.lnr);
        btnsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                cd = new ConnectionDetector(context);
                isInternetPresent = cd.isConnectingToInternet();
                // Fields are checked in this order: name, mobile, message, email present, email
                // format, then mobile length. Only the first failing field gets an error and focus
                // on each tap. Connectivity is read before validation but acted on only when all
                // checks pass.
                if (edtname.getText().toString().trim().equals(""))
                {
                    edtname.setError("Required:");
                    edtname.requestFocus();
                }
                else if (edtmono.getText().toString().trim().equals(""))
                {
                    edtmono.setError("Required:");
                    edtmono.requestFocus();
                }
                else if (edtmessage.getText().toString().trim().equals(""))
                {
                    edtmessage.setError("Required:");
                    edtmessage.requestFocus();
                }
                else if (edtadd.getText().toString().trim().equals(""))
                {
                    edtadd.setError("Required:");
                    edtadd.requestFocus();
                }
                else if (!edtadd.getText().toString().trim().matches(emailPattern))
                {
                    edtadd.setError("email address is not valid");
                    edtadd.requestFocus();
                }
                else if (edtmono.getText().length() < 10)
                {
                    edtmono.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    edtmono.setError("Enter 10 digit mobile number");
                    edtmono.requestFocus();
                }
                else if (isInternetPresent)
                {
                    send_enquiry(i);
                }
                else
                {
                    ValidationUtils.showAlert(context, "Please Check Your Internet Connection.");
                }
            }
        });
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                if (dialogbuy.isShowing())
                    dialogbuy.dismiss();
            }
        });
        // The dialog is shown only if it is not already visible, after all its listeners except
        // those on lnr are set.
        if (!dialogbuy.isShowing())
            dialogbuy.show();

        // Tapping the outer layout lnr closes the dialog like the close icon.
        lnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                if (dialogbuy.isShowing())
                    dialogbuy.dismiss();
            }
        });
        // Any touch on lnr, including the first press, dismisses the dialog. Returning false lets
        // the event go on to the click listener, whose isShowing check stops a second dismiss.
        lnr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                if (dialogbuy.isShowing())
                    dialogbuy.dismiss();
                return false;
            }
        });
    }

    public void send_enquiry(int i) {
        // The progress bar of the most recent dialog stays visible until the callback hides it.
        progressBar.setVisibility(View.VISIBLE);

        ArrayList<param> prms = new ArrayList<param>();
        // The project id comes from list position i. The other values are sent as typed,
        // untrimmed, even though validation trimmed them.
        prms.add(new param("project_id", "" + newProjectList.get(i).getProjectId()));
        prms.add(new param("name", edtname.getText().toString()));
        prms.add(new param("email", edtadd.getText().toString()));
        prms.add(new param("mobile", edtmono.getText().toString()));
        prms.add(new param("message", edtmessage.getText().toString()));
        // The form is posted to the "send_inquery" action, and the response text comes back in
        // onAsyncTaskComplete.
        new geturl().getdata(context, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String data) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt yields 0 when "status" is missing, so only an explicit 1 closes the
                    // dialog and shows the ad. The message is shown for any response that parses
                    // as JSON.
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    ValidationUtils.showAlert(context, msg);
                    if (status == 1) {
                        dialogbuy.dismiss();
                        loadFullScreenAd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ValidationUtils.showAlert(context, "Something went wrong, please try again.");
                }
            }
        }, prms, "send_inquery");
    }

    /**
     * Relies on onBindViewHolder having created the placement, otherwise the id is still -1. Auto
     * reload is restarted after each show.
     */
    public void loadFullScreenAd () {
        AATKit.showPlacement(fullscreenPlacementId);
        AATKit.startPlacementAutoReload(fullscreenPlacementId);
    }
}
