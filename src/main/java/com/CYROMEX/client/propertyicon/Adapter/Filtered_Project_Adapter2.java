/*
 * Shows filtered property projects in a RecyclerView, where a null list entry becomes a native-ad
 * row and any other entry becomes a project row with photo, name, address and area. Tapping a
 * project's photo or body opens the detail screen for its id. Tapping the inquiry icon builds a
 * form dialog whose views are kept in adapter fields; send_enquiry then reads those fields and
 * submits them with the row's project id. A successful reply closes the dialog and shows the
 * fullscreen ad placement that onCreateViewHolder set up, so send_enquiry must only run after
 * Send_enquiry_dialog has filled those fields.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Activity.Project_Detail;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_Home;
import com.CYROMEX.client.propertyicon.Model.Post_Filter.Datum;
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
import com.intentsoftware.addapptr.ad.NativeAdData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Filtered_Project_Adapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_NATIVE_AD = 0;
    private static final int TYPE_DATA = 1;

    Activity context;
    LayoutInflater inflater;
    /**
     * The constructor keeps the caller's list reference, so entries and size are read live. A null
     * entry is shown as an ad row instead of a project.
     */
    private List<Datum> postfilterList;

    private Animation myAnim;
    /**
     * Form state shared by Send_enquiry_dialog, its click handlers and send_enquiry. Each new
     * dialog overwrites these fields, so a pending submit callback acts on the most recently built
     * dialog.
     */
    Dialog dialog, submitToast;
    ImageView imgclose;
    EditText edtname, edtmono, edtadd, edtmessage;
    Button btnsend;
    ProgressBar progressBar;
    boolean isInternetPresent = false;
    /**
     * Requires a local part, an @, a host label and at least one more dot-separated label, so a
     * domain with no dot fails.
     */
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";

    /**
     * These stay -1 until onCreateViewHolder first sets up AATKit, so -1 doubles as the
     * not-yet-initialised flag.
     */
    private int fullscreenPlacementId = -1;
    private int nativePlacementId = -1;
    NativeAdData nativeAd;

    ViewGroup nativeBannerView;


    public Filtered_Project_Adapter2(Activity context, List<Datum> postfilterList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.postfilterList = postfilterList;

    }


    /**
     * The first call initialises AATKit and creates the placements. The nativeAd field holds the
     * one fetched by the most recent call.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        if (fullscreenPlacementId == -1) {
            AATKitConfiguration configuration = new AATKitConfiguration(MyApplication.getInstance());
            configuration.setDelegate(MyApplication.getInstance());
            configuration.setShouldSkipRules(true);
            configuration.setTestModeAccountId(1886);
            AATKit.init(configuration);

            fullscreenPlacementId = AATKit.createPlacement("Fullscreen", PlacementSize.Fullscreen);
            AATKit.startPlacementAutoReload(fullscreenPlacementId);

            nativePlacementId = AATKit.createNativeAdPlacement("Native", true);
        }
        // This runs for every view type, not only for ad rows.
        nativeAd = AATKit.getNativeAd(nativePlacementId);
        Log.e("TAG", "onCreateViewHolder: " + fullscreenPlacementId + ":" + nativePlacementId + ":" + nativeAd);
        // Ad rows inflate the ad layout. Project rows inflate the list item layout, whose views
        // DataHolder binds through ButterKnife.
        if (viewType == TYPE_NATIVE_AD) {
            nativeBannerView = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_unified, null, false);
            return new NativeAdHolder(nativeBannerView);
        } else if (viewType == TYPE_DATA) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_propertyiconlist, null, false);
            return new DataHolder(v);
        }
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_propertyiconlist, null, false);
        return new BaseViewHolder(v);


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch uses the holder's own view type, so each cast matches the holder that
        // onCreateViewHolder built. Project rows read postfilterList at this position.
        if (viewHolder.getItemViewType() == TYPE_NATIVE_AD) {
            ((NativeAdHolder) viewHolder).onBind(position);

        } else if (viewHolder.getItemViewType() == TYPE_DATA) {
            ((DataHolder) viewHolder).onBind(postfilterList.get(position), position);

        }


    }

    @Override
    public int getItemCount() {
        // Ad slots are counted as well, because they are null entries inside the same list.
        return postfilterList.size();
    }


    /**
     * Builds a fresh inquiry dialog for the project at position and shows it. The position is
     * passed on to send_enquiry, which uses it to pick the project id.
     */
    public void Send_enquiry_dialog(final int position) {

        dialog = new Dialog(context);
        submitToast = new Dialog(context);

        dialog.setContentView(R.layout.dailog_sendinquiry);
        final DisplayMetrics metrics = new DisplayMetrics();
        context.getResources().getDisplayMetrics();
        final int dialogWidth = metrics.widthPixels;
        final int dialogHeight = metrics.heightPixels;

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Starting from the window's current attributes means only width, height and gravity
        // change. With WRAP_CONTENT height the dialog grows with its form and stays centred.
        lp.copyFrom(window.getAttributes());
//This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // Replaces the window's default background with a transparent one.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.getWindow().getAttributes().windowAnimations = R.style.animationName;

        // These views are stored in adapter fields, not locals, so the listeners and send_enquiry
        // can still reach them after this method returns.
        imgclose = dialog.findViewById(R.id.imgclose);
        edtname = dialog.findViewById(R.id.edtname);
        edtmono = dialog.findViewById(R.id.edtmono);
        progressBar = dialog.findViewById(R.id.progressBar);

        edtadd = dialog.findViewById(R.id.edtadd);
        edtmessage = dialog.findViewById(R.id.edtmessage);
        btnsend = dialog.findViewById(R.id.btnsend);


        // Checks run in a fixed order and stop at the first failure, so one tap shows at most one
        // error. When every check passes but there is no connection, an alert says so.
        btnsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                v.startAnimation(myAnim);

                // Connectivity is sampled on every tap before validation, so the final branch uses
                // the state at the moment of the tap.
                ConnectionDetector cd = new ConnectionDetector(context);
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

        // The dialog is dismissed only if it is still showing, so a repeated close tap does
        // nothing.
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

    /**
     * Shows the progress bar, collects the project id of the row at position and the four form
     * values as name/value params, and hands them to geturl.getdata under the key send_inquery.
     * The callback receives the result string.
     */
    public void send_enquiry(final int position) {
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<param> data = new ArrayList<param>();
        // Prefixing an empty string turns the id into text; for example, an id of 42 becomes "42".
        data.add(new param("project_id", "" + postfilterList.get(position).getProjectId()));
        data.add(new param("name", "" + edtname.getText().toString()));
        data.add(new param("email", "" + edtadd.getText().toString()));
        data.add(new param("mobile", "" + edtmono.getText().toString()));
        data.add(new param("message", "" + edtmessage.getText().toString()));

        new geturl().getdata(context, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String result) {
                try {
                    // The bar is hidden first, inside the try, so it goes away even when the
                    // result fails to parse.
                    progressBar.setVisibility(View.GONE);
                    JSONObject json = new JSONObject(result);
                    // optInt gives 0 when status is missing or not numeric, which leads to the
                    // failure branch. Only status 1 counts as success.
                    int status = json.optInt("status");
                    String msg = json.optString("msg");
                    if (status == 1) {
                        ValidationUtils.showAlert(context, msg);
                        dialog.dismiss();
                        loadFullScreenAd();
                    } else {
                        ValidationUtils.showAlert(context, msg);
                    }
                } catch (Exception e) {
                    // A parse failure is printed and shown; the dialog stays open.
                    e.printStackTrace();
                    ValidationUtils.showAlert(context, "Something went wrong, please try again.");
                }

            }
        }, data, "send_inquery");

    }

    /**
     * Shows the fullscreen placement, then restarts its automatic reload. Within this adapter it
     * is reached only from an inquiry opened on a bound row, which requires onCreateViewHolder to
     * have already set fullscreenPlacementId.
     */
    public void loadFullScreenAd() {
        AATKit.showPlacement(fullscreenPlacementId);
        AATKit.startPlacementAutoReload(fullscreenPlacementId);
        // Resets the shared counter in Fragment_Home after each ad is shown.
        Fragment_Home.countAds = 0;
    }

    /**
     * Returned by onCreateViewHolder for a view type that matches neither code. onBindViewHolder
     * binds nothing to it.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        void onBind(Object item, int pos) {
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks an ad slot and every other entry is a project. For example, [p1,
        // null, p2] gives DATA, NATIVE_AD, DATA.
        if (postfilterList.get(position) == null) {
            return TYPE_NATIVE_AD;
        }
        return TYPE_DATA;

    }


    /**
     * Holds the ad row's views, which are looked up by id in the ad layout inflated by
     * onCreateViewHolder.
     */
    class NativeAdHolder extends RecyclerView.ViewHolder {
        View iconView;
        TextView titleView;
        LinearLayout mainclick;
        TextView descriptionView;

        Button ctaView;

        public NativeAdHolder(@NonNull ViewGroup nativeBannerView) {
            super(nativeBannerView);
            titleView = nativeBannerView.findViewById(R.id.ad_headline);
            iconView = nativeBannerView.findViewById(R.id.ad_app_icon);
            mainclick = nativeBannerView.findViewById(R.id.mainclick);
            descriptionView = nativeBannerView.findViewById(R.id.ad_headline);

            ctaView = nativeBannerView.findViewById(R.id.ad_call_to_action);

        }

        /**
         * Receives the adapter position as its argument. The row shows a fixed title, and its
         * call-to-action button only pops a short toast.
         */
        void onBind(Object item) {
            Log.e("TAG", "onBind: " + nativeAd + "  " + nativePlacementId);
            titleView.setText("Test Ads");
            ctaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, "click", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * The generated ButterKnife binding fills these fields when the constructor calls bind. Each
     * id must exist in the row layout.
     */
    public class DataHolder extends RecyclerView.ViewHolder {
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

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The entry is read from postfilterList by pos, not from item, and the listeners capture
         * pos. Taps therefore act on whatever entry sits at that index when they happen.
         */
        void onBind(Object item, final int pos) {
            // The separator after the second address part has no space, so parts A, B, C, D, E
            // give "A, B,C, D, E".
            txtadd.setText(postfilterList.get(pos).getProjectAdd1() + ", " + postfilterList.get(pos).getProjectAdd2() + ","
                    + postfilterList.get(pos).getProjectCity() + ", " + postfilterList.get(pos).getProjectState() + ", " + postfilterList.get(pos).getProjectCountry());

            txtbuyname.setText(postfilterList.get(pos).getProjectName());

            // Area type 0 gets the sq. ft. suffix and any other value gets sq. yd. For example,
            // area 1200 with type 1 shows "1200 sq. yd.".
            if (postfilterList.get(pos).getAreaType() == 0) {

                txtbuyarea1.setText(postfilterList.get(pos).getProjectArea() + " sq. ft.");
            } else {
                txtbuyarea1.setText(postfilterList.get(pos).getProjectArea() + " sq. yd.");
            }

            // An empty photo string loads the bundled icon. Otherwise Glide loads the photo,
            // showing the icon while it loads and if it fails.
            if (postfilterList.get(pos).getProjectPhoto().equals("")) {
                Glide.with(context).load(R.drawable.icon).placeholder(R.drawable.icon).error(R.drawable.icon).into(imgbuyhome);
            } else {
                Glide.with(context).load(postfilterList.get(pos).getProjectPhoto())
                        .placeholder(R.drawable.icon).error(R.drawable.icon)
                        .into(imgbuyhome);
            }

            imgbuyinquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                    v.startAnimation(myAnim);
                    // Passes this row's position, so the submitted inquiry carries this row's
                    // project id.
                    Send_enquiry_dialog(pos);
                }
            });

            imgbuyhome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                    v.startAnimation(myAnim);
                    // The project id travels as text under pro_id, and the zoom_in animation
                    // replaces the default opening transition.
                    Intent i = new Intent(context, Project_Detail.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("pro_id", "" + postfilterList.get(pos).getProjectId());
                    context.startActivity(i);
                    context.overridePendingTransition(R.anim.zoom_in, 0);
                }
            });
            // Performs the same action as the photo tap, so tapping the row's body also opens the
            // details.
            layoout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
                    v.startAnimation(myAnim);

                    Intent i = new Intent(context, Project_Detail.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("pro_id", "" + postfilterList.get(pos).getProjectId());
                    context.startActivity(i);
                    context.overridePendingTransition(R.anim.zoom_in, 0);
                }
            });
        }
    }


}
