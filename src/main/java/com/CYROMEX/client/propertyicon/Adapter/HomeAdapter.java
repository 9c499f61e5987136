/*
 * Fills a list with property project rows from a list of NewProject items, loading each photo with
 * Glide and showing its name, address and area. Tapping a row's enquiry icon or strip opens a
 * full-screen dialog that checks the name, mobile, message and email fields in a fixed order
 * before calling send_enquiry. send_enquiry posts the form through geturl and reads the JSON
 * reply; on success it closes the dialog and shows an AATKit full-screen ad. The dialog and its
 * fields are held in instance fields, so send_enquiry reads whatever dialog send_enquiry_dialog
 * built most recently.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Model.home.NewProject;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectionDetector;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.bumptech.glide.Glide;
import com.intentsoftware.addapptr.AATKit;
import com.intentsoftware.addapptr.PlacementSize;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The adapter shares one set of dialog fields across all rows, so only one enquiry form is tracked
 * at a time; a new dialog replaces the references to the old one.
 */
public class HomeAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Replaced by the constructor's list, which is used as given, so changes to the caller's list
     * show up in getCount and getView.
     */
    List<NewProject> newProjectList = new ArrayList<>();
    /**
     * -1 marks a placement that has not been created yet; getView tests only fullscreenPlacementId
     * for this.
     */
    private int bannerPlacementId = -1;
    private int nativePlacementId = -1;
    private int fullscreenPlacementId = -1;
    ConnectionDetector cd;
    boolean isInternetPresent = false;
    Dialog dialogbuy,submitToast;
    private EditText edtname, edtmono, edtadd, edtmessage;
    private ImageView imgclose;
    private Button btnsend;
    private Animation myAnim;
    ProgressBar progressBar;
    RelativeLayout lnr;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";

    public HomeAdapter(Context context, List<NewProject> item) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        newProjectList = item;
    }


    @Override
    public int getCount() {
        return newProjectList.size();
    }

    @Override
    public Object getItem(int position) {
        return newProjectList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow list order rather than project
        // identity.
        return position;
    }


    static class ViewHolder {
        ImageView home_img;
        TextView txt_name, address_txt;
        ImageView imgbuyinquiry;
        LinearLayout llBuyInquiry;
        TextView txtbuyarea1;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The placements are created once, by the first row drawn.
        if (fullscreenPlacementId == -1) {
            bannerPlacementId = AATKit.createPlacement("Banner", PlacementSize.Banner320x53);
            nativePlacementId = AATKit.createNativeAdPlacement("Native", true);
            fullscreenPlacementId = AATKit.createPlacement("Fullscreen", PlacementSize.Fullscreen);
            AATKit.startPlacementAutoReload(fullscreenPlacementId);
        }

        ViewHolder holder = null;
        // A recycled row keeps its holder in the view tag, so lookups only happen on the first
        // inflation.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_propertyiconlist, parent, false);
            holder = new ViewHolder(convertView);
            holder.home_img = convertView.findViewById(R.id.imgbuyhome);
            holder.txt_name = convertView.findViewById(R.id.txtbuyname);
            holder.address_txt = convertView.findViewById(R.id.txtadd);
            holder.txtbuyarea1 = convertView.findViewById(R.id.txtbuyarea1);
            holder.imgbuyinquiry = convertView.findViewById(R.id.imgbuyinquiry);
            holder.llBuyInquiry = convertView.findViewById(R.id.llBuyInquiry);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // An empty photo string loads the bundled icon instead of a URL. The icon is also the
        // placeholder and error image, so a failed download shows the same picture.
        if (newProjectList.get(position).getProjectPhoto().equals("")) {
            Glide.with(context).load(R.drawable.icon).placeholder(R.drawable.icon).error(R.drawable.icon).into(holder.home_img);
        } else {
            Glide.with(context).load(newProjectList.get(position).getProjectPhoto()).placeholder(R.drawable.icon).error(R.drawable.icon).into(holder.home_img);
        }
        holder.txt_name.setText(newProjectList.get(position).getProjectName());
        holder.address_txt.setText(newProjectList.get(position).getAddress());
        // Area type 0 means square feet and any other value means square yards. For example, area
        // 1200 with type 0 shows "1200 sq. ft.".
        if (newProjectList.get(position).getAreaType() == 0) {
            holder.txtbuyarea1.setText(newProjectList.get(position).getProjectArea() + " sq. ft.");
        } else {
            holder.txtbuyarea1.setText(newProjectList.get(position).getProjectArea() + " sq. yd.");
        }

        // The icon and the strip open the same form. position is captured per bind, so a recycled
        // row's listeners are replaced with its new position each time.
        holder.imgbuyinquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                view.startAnimation(myAnim);
                send_enquiry_dialog(position);
            }
        });
        holder.llBuyInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                view.startAnimation(myAnim);
                send_enquiry_dialog(position);
            }
        });
        return convertView;
    }

    public void send_enquiry_dialog(final int i) {
        // Each call builds a fresh dialog and rebinds every form field, so earlier dialogs keep
        // their own views while the fields point only at the newest one.
        dialogbuy = new Dialog(context);
        submitToast = new Dialog(context);
        dialogbuy.setContentView(R.layout.dailog_sendinquiry);
        DisplayMetrics metrics = new DisplayMetrics();
       // Copying the current window attributes and then setting width and height to MATCH_PARENT
       // makes the dialog fill the screen. The transparent background then lets the layout draw
       // its own backdrop.
       WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialogbuy.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;

        dialogbuy.getWindow().setAttributes(params);

        dialogbuy.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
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
            public void onClick(View view) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                view.startAnimation(myAnim);
                cd = new ConnectionDetector(context);
                isInternetPresent = cd.isConnectingToInternet();
                // The checks run in this order and stop at the first failure: name, mobile,
                // message and email empty; then email pattern; then mobile length. Only that field
                // gets the error and focus.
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
                }else if (!edtadd.getText().toString().trim().matches(emailPattern)) {
                    edtadd.setError("email address is not valid");
                    edtadd.requestFocus();
                } else if (edtmono.getText().length() < 10) {
                    edtmono.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    edtmono.setError("Enter 10 digit mobile number");
                    edtmono.requestFocus();
                } else {
                    // When there is no connection, nothing is sent and an alert says so.
                    if (isInternetPresent) {
                        send_enquiry(i);
                    } else {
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
                if (dialogbuy.isShowing()) {
                    dialogbuy.dismiss();
                }
            }
        });


        // The dialog is shown before the lnr listeners are attached. Those listeners are still set
        // before any user touch can reach them.
        if (!dialogbuy.isShowing()) {
            dialogbuy.show();
        }
        lnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                view.startAnimation(myAnim);
                if (dialogbuy.isShowing()) {
                    dialogbuy.dismiss();
                }
            }
        });
        // Any touch event on lnr dismisses the dialog. Returning false leaves the event
        // unconsumed, so the click listener may also run and then finds the dialog already closed.
        lnr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                view.startAnimation(myAnim);
                if (dialogbuy.isShowing()) {
                    dialogbuy.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Reads the form fields from the dialog most recently built by send_enquiry_dialog, and the
     * project id from list position i. The progress bar stays visible until the callback hides it.
     */
    public void send_enquiry(int i) {
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<param> parameter = new ArrayList<>();
        // Every value is sent as a name/value string pair. The project id is turned into a string
        // by concatenation.
        parameter.add(new param("project_id", "" + newProjectList.get(i).getProjectId()));
        parameter.add(new param("name", edtname.getText().toString()));
        parameter.add(new param("email", edtadd.getText().toString()));
        parameter.add(new param("mobile", edtmono.getText().toString()));
        parameter.add(new param("message", edtmessage.getText().toString()));
        // geturl is given the context, the parameters and the endpoint name "send_inquery", and
        // hands the response text to this callback.
        new geturl().getdata(context, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String data) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject main = new JSONObject(data);
                    // optInt gives 0 when "status" is missing, so a reply without it takes the
                    // failure branch. That branch shows "msg", or an empty string if "msg" is
                    // missing too.
                    int status = main.optInt("status");
                    String msg = main.optString("msg");
                    // On status 1 the dialog closes before the ad and the server message are
                    // shown. The alerts cast context to Activity, so the adapter needs an Activity
                    // context.
                    if (status == 1) {
                        dialogbuy.dismiss();
                        loadFullScreenAd();
                        ValidationUtils.showAlert((Activity) context, msg);

                    } else {
                        ValidationUtils.showAlert((Activity) context, msg);
                    }
                } catch (Exception e) {
                    // A parse failure is logged and shown in an alert. The dialog stays open.
                    e.printStackTrace();
                    ValidationUtils.showAlert((Activity) context, "Something went wrong, please try again.");
                }
            }
        }, parameter, "send_inquery");


    }
    /**
     * Enquiries only start from a row click, so getView has already created the full-screen
     * placement by the time this runs. Auto reload is restarted after showing so the next ad is
     * fetched.
     */
    public void loadFullScreenAd() {
        AATKit.showPlacement(fullscreenPlacementId);
        AATKit.startPlacementAutoReload(fullscreenPlacementId);

    }
}
