/*
 * Shows a RecyclerView list of new projects in which null entries become native ad slots, and lets
 * the user send an inquiry about a project from a dialog. getItemViewType picks the row type from
 * the list entry, onCreateViewHolder builds a DataHolder or NativeAdHolder, and onBindViewHolder
 * fills it, handing out native ads in turn through the shared count. Tapping a project's inquiry
 * icon opens send_enquiry_dialog, which stores the dialog and its inputs in adapter fields;
 * send_enquiry reads those fields, so it needs that dialog opened first. Tapping the card starts
 * Project_Detail.
 */
package com.CYROMEX.client.propertyicon.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.CYROMEX.client.propertyicon.Activity.Project_Detail;
import com.CYROMEX.client.propertyicon.Model.home.NewProject;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectionDetector;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.bumptech.glide.Glide;
import com.startapp.sdk.ads.nativead.NativeAdDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NATIVE_AD = 0;
    private static final int TYPE_DATA = 1;
    private Animation myAnim;
    private ImageView imgclose;
    private EditText edtname, edtmono, edtadd, edtmessage;
    private Button btnsend;

    Context context;
    List<NewProject> newProjectList = new ArrayList<>();
    Dialog dialogbuy;
    boolean isInternetPresent = false;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    ConnectionDetector cd;
    ProgressBar progressBar;
    RelativeLayout lnr;
    Dialog submitToast;
    /**
     * Index of the next native ad to hand out; it is shared by every ad slot, so consecutive ad
     * rows get consecutive ads from nativeAd.
     */
    int count = 0;

    private int bannerPlacementId = -1;
    private int nativePlacementId = -1;
    private int fullscreenPlacementId = -1;

    /**
     * Stores the caller's list itself, so later changes to that list show up here after a notify
     * call.
     */
    public HomeAdapter3(Context context, List<NewProject> item) {
        this.context = context;
        this.newProjectList = item;
    }

    private Context getContext() {
        return context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Null entries map to TYPE_NATIVE_AD through getItemViewType; layouts are inflated with no
        // parent, so RecyclerView supplies each item's layout params.
        if (viewType == TYPE_NATIVE_AD) {
            nativeBannerView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_item, null, false);
            return new HomeAdapter3.NativeAdHolder(nativeBannerView);
        } else if (viewType == TYPE_DATA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_propertyiconlist, null, false);
            return new HomeAdapter3.DataHolder(view);
        }
        // Any other view type falls back to a plain holder with the project layout and nothing
        // bound.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_propertyiconlist, null, false);
        return new HomeAdapter3.BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // For a nativeAd list of size 3, successive ad rows get ads 0, 1 and 2; the fourth finds
        // count 3, wraps back to ad 0 and leaves count at 1. When nativeAd is null,
        // nativeAdDetails keeps whatever it last held, null at first, and the holder collapses the
        // slot.
        if (viewHolder.getItemViewType() == TYPE_NATIVE_AD) {
            if (nativeAd != null) {
                if (nativeAd.size() > count) {
                    nativeAdDetails = nativeAd.get(count);
                    Log.d("trendNativre", nativeAd.toString());
                    count++;
                } else {
                    count = 0;
                    nativeAdDetails = nativeAd.get(0);
                    count++;
                }
            }
            ((HomeAdapter3.NativeAdHolder) viewHolder).onBind(nativeAdDetails, position);
        } else if (viewHolder.getItemViewType() == TYPE_DATA) {
            ((HomeAdapter3.DataHolder) viewHolder).onBind(newProjectList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return newProjectList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks an ad slot and every non-null entry is a project row, so getItemCount
        // counts both kinds.
        if (newProjectList.get(position) == null) {
            return TYPE_NATIVE_AD;
        }
        return TYPE_DATA;
    }


    /**
     * Last ad handed to any NativeAdHolder; it is shared across holders and overwritten on each ad
     * bind.
     */
    NativeAdDetails ad;


    class DataHolder extends RecyclerView.ViewHolder {
        LinearLayout llBuyInquiry;
        ImageView home_img, imgbuyinquiry;
        TextView txtbuyarea1, txt_name, address_txt;
        CardView card_view;

        public DataHolder(View itemView) {
            super(itemView);
            home_img = itemView.findViewById(R.id.imgbuyhome);
            txt_name = itemView.findViewById(R.id.txtbuyname);
            address_txt = itemView.findViewById(R.id.txtadd);
            txtbuyarea1 = itemView.findViewById(R.id.txtbuyarea1);
            imgbuyinquiry = itemView.findViewById(R.id.imgbuyinquiry);
            llBuyInquiry = itemView.findViewById(R.id.llBuyInquiry);
            card_view = itemView.findViewById(R.id.card_view);
        }

        /**
         * Reads the project from newProjectList by pos rather than from o. An empty photo string
         * loads the app icon directly; any other value is loaded as the image, with the icon as
         * placeholder and on error.
         */
        void onBind(Object o, final int pos) {

            if (newProjectList.get(pos).getProjectPhoto().equals("")) {
                Glide.with(context)
                        .load(R.drawable.icon)
                        .placeholder(R.drawable.icon)
                        .error(R.drawable.icon)
                        .into(home_img);
            } else {
                Glide.with(context)
                        .load(newProjectList.get(pos).getProjectPhoto())
                        .placeholder(R.drawable.icon)
                        .error(R.drawable.icon)
                        .into(home_img);
            }

            txt_name.setText(newProjectList.get(pos).getProjectName());

            address_txt.setText(newProjectList.get(pos).getAddress());

            // Area type 0 means square feet and any other value square yards, so area 1200 with
            // type 0 shows "1200 sq. ft.".
            if (newProjectList.get(pos).getAreaType() == 0) {
                txtbuyarea1.setText(newProjectList.get(pos).getProjectArea() + " sq. ft.");
            } else {
                txtbuyarea1.setText(newProjectList.get(pos).getProjectArea() + " sq. yd.");
            }


            // Listeners are replaced on every bind and capture this pos, so a recycled holder
            // opens the dialog for its current project. The icon and its surrounding layout both
            // open the same dialog.
            imgbuyinquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                    view.startAnimation(myAnim);
                    send_enquiry_dialog(pos);
                }
            });
            llBuyInquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                    view.startAnimation(myAnim);
                    send_enquiry_dialog(pos);
                }
            });

            card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, Project_Detail.class);
                    // The project id goes to the detail screen as a string extra under "pro_id".
                    intent.putExtra("pro_id", "" + newProjectList.get(pos).getProjectId());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Builds a new dialog on every call and overwrites the shared dialog, input and progress bar
     * fields, so send_enquiry and all the listeners work on the most recently opened dialog.
     */
    public void send_enquiry_dialog(final int pos) {
        dialogbuy = new Dialog(context);
        submitToast = new Dialog(context);
        dialogbuy.setContentView(R.layout.dailog_sendinquiry);

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialogbuy.getWindow().getAttributes());
        // Full-screen window with a transparent background, so only what the dialog layout draws
        // itself is visible.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;


        dialogbuy.getWindow().setAttributes(params);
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
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                cd = new ConnectionDetector(context);
                isInternetPresent = cd.isConnectingToInternet();
                // Checks run in the order name, mobile, message, email presence, email format,
                // mobile length; only the first failing field gets an error and focus.
                // Connectivity is read on each tap but only decides the outcome once every check
                // passes.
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
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(10);
                    edtmono.setFilters(filterArray);
                    edtmono.setError("Enter 10 digit mobile number");
                    edtmono.requestFocus();
                } else if (isInternetPresent) {
                    send_enquiry(pos);
                } else {
                    // Casts context to Activity, so the adapter must be built with an Activity
                    // context for this alert to show.
                    ValidationUtils.showAlert((Activity) context, "Please Check Your Internet Connection.");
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

        if (!dialogbuy.isShowing()) {
            dialogbuy.show();
        }


        // lnr acts as a backdrop: a click or any touch on it dismisses the dialog.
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

        lnr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);
                if (dialogbuy.isShowing()) {
                    dialogbuy.dismiss();
                }
                // Returning false leaves the touch unconsumed, so lnr still gets its normal touch
                // handling and the click listener above can also fire.
                return false;
            }
        });
    }

    /**
     * Must follow send_enquiry_dialog, since it reads the inputs and progress bar that method
     * stored. Sends the project id and the four untrimmed inputs through geturl under the name
     * "send_inquery".
     */
    public void send_enquiry(final int pos) {
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<param> params = new ArrayList<param>();
        params.add(new param("project_id", newProjectList.get(pos).getProjectId() + ""));
        params.add(new param("name", edtname.getText().toString()));
        params.add(new param("email", edtadd.getText().toString()));
        params.add(new param("mobile", edtmono.getText().toString()));
        params.add(new param("message", edtmessage.getText().toString()));
        new geturl().getdata(context, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String response) {
                // The progress bar is hidden before parsing, so an unparseable response, which is
                // logged and shown, does not leave it spinning.
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(response);
                    // optInt yields 0 when status is missing or not a number, so such replies
                    // count as failure. Only status 1 closes the dialog; msg is shown either way,
                    // and a failed inquiry stays open for another try.
                    int status = object.optInt("status");
                    String msg = object.optString("msg");
                    if (status == 1) {
                        dialogbuy.dismiss();
                        ValidationUtils.showAlert((Activity) context, msg);
                    } else {
                        ValidationUtils.showAlert((Activity) context, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ValidationUtils.showAlert((Activity) context, "Something went wrong, please try again.");
                }
            }
        }, params, "send_inquery");
    }



    /*  Native Ad Holder   */


    List<NativeAdDetails> nativeAd;
    ViewGroup nativeBannerView;
    NativeAdDetails nativeAdDetails = null;

    class NativeAdHolder extends RecyclerView.ViewHolder {
        ImageView icon, applogo;
        TextView title;
        TextView description;
        CardView adview;
        Button button;
        // The card's layout from the XML, given back when a collapsed slot gets an ad.
        ViewGroup.LayoutParams adParams;


        private NativeAdHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            adview = itemView.findViewById(R.id.addd);
            button = itemView.findViewById(R.id.button);
            adParams = adview.getLayoutParams();

            // Passes a tap on the call-to-action button to the item view, which is the view
            // registered with the ad below, so both count as the same interaction.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.performClick();
                }
            });
        }


        /**
         * A non-null ad restores visibility and the saved XML params, since this holder may have
         * been collapsed by an earlier bind with no ad.
         */
        void onBind(NativeAdDetails ad, int pos) {
            if (ad != null) {
                adview.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
                adview.setLayoutParams(adParams);

                HomeAdapter3.this.ad = ad;

                if (HomeAdapter3.this.ad != null) {
                    icon.setImageBitmap(HomeAdapter3.this.ad.getImageBitmap());
                    title.setText(HomeAdapter3.this.ad.getTitle());
                    description.setText(HomeAdapter3.this.ad.getDescription());
                    // isApp picks the button label: "Install" for apps, "Open" for anything else.
                    button.setText(HomeAdapter3.this.ad.isApp() ? "Install" : "Open");

                    HomeAdapter3.this.ad.registerViewForInteraction(itemView);

                }
            } else {
                // With no ad the card is hidden and given zero height at its current width, so the
                // slot takes no space in the list.
                button.setVisibility(View.GONE);
                adview.setVisibility(View.GONE);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adview.getWidth(), 0);
                adview.setLayoutParams(layoutParams);

            }
        }
    }

    /**
     * Holder for any view type other than the two known ones; its onBind does nothing.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(View itemView) {
            super(itemView);
        }

        void onBind(Object o, int pos) {
        }
    }


}
