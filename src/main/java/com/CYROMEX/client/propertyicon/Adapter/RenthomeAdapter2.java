/*
 * Shows rental projects in a RecyclerView, where each null entry in the list becomes a native-ad
 * row and every other entry becomes a project card. Cards fill their texts and photo from the
 * entry at their position, open the project detail screen on a photo or body tap, and open an
 * inquiry dialog on the inquiry icon or row. The dialog's input views are stored on the adapter,
 * so send_enquiry reads whatever the most recently opened dialog holds. A successful send closes
 * it and shows the fullscreen ad placement created in onCreateViewHolder.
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Activity.Project_Detail;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_Home;
import com.CYROMEX.client.propertyicon.Model.Get_Rent.Datum;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectionDetector;
import com.CYROMEX.client.propertyicon.Utils.MyApplication;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.CYROMEX.client.propertyicon.Utils.sharedpreference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.intentsoftware.addapptr.AATKit;
import com.intentsoftware.addapptr.AATKitConfiguration;
import com.intentsoftware.addapptr.PlacementSize;
import com.intentsoftware.addapptr.ad.NativeAdData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RenthomeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Activity mContext;
    LayoutInflater inflater;
    /**
     * Held by reference as passed in. Positions index straight into it, and a null element marks
     * an ad row (see getItemViewType).
     */
    List<Datum> rentarraylist = new ArrayList<>();
    /**
     * Refreshed on every send tap before validation, but only read once all fields pass.
     */
    boolean isInternetPresent = false;
    ConnectionDetector cd;
    Dialog dialogbuy;
    Dialog submitToast;
    private ImageView imgclose;
    /**
     * Overwritten each time a dialog opens. send_enquiry reads these, so they must belong to the
     * dialog still open.
     */
    private EditText edtname, edtmono, edtadd, edtmessage;
    private Button btnsend;
    ProgressBar progressBar;
    private Animation myAnim;

    RelativeLayout lnr;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";

    /**
     * Detail-screen taps, shared by all rows; see the photo and body click handlers in
     * DataHolder.onBind.
     */
    int count=0;

    private static final int TYPE_NATIVE_AD = 0;
    private static final int TYPE_DATA = 1;
    private int fullscreenPlacementId = -1;
    private int nativePlacementId = -1;
    /**
     * Refetched on each onCreateViewHolder, so it holds the ad from the latest holder creation,
     * not one per row.
     */
    NativeAdData nativeAd;
    ViewGroup nativeBannerView;

    public RenthomeAdapter2(Activity mContext, List<Datum> rentarraylist) {
        this.mContext = mContext;
        this.rentarraylist = rentarraylist;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The SDK is set up and the placements are created once, by the first holder. The placement
        // ids stay -1 until then; loadFullScreenAd depends on fullscreenPlacementId being set by then.
        if (fullscreenPlacementId == -1) {
            // The application object serves as both the SDK's context and its delegate.
            AATKitConfiguration configuration = new AATKitConfiguration(MyApplication.getInstance());
            configuration.setDelegate(MyApplication.getInstance());
            configuration.setShouldSkipRules(true);
            configuration.setTestModeAccountId(1886);
            AATKit.init(configuration);

            // Auto reload starts as soon as the fullscreen placement exists. loadFullScreenAd
            // later shows it and restarts reload.
            fullscreenPlacementId = AATKit.createPlacement("Fullscreen", PlacementSize.Fullscreen);
            AATKit.startPlacementAutoReload(fullscreenPlacementId);
            nativePlacementId = AATKit.createNativeAdPlacement("Native", true);
        }

        nativeAd = AATKit.getNativeAd(nativePlacementId);
        Log.e("TAG", "onCreateViewHolder: " + fullscreenPlacementId + ":" + nativePlacementId+":"+nativeAd);

        // Layouts are inflated with a null parent, so the inflater does not apply the root's XML
        // layout params.
        if (viewType == TYPE_NATIVE_AD) {
            nativeBannerView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, null, false);

            return new NativeAdHolder(nativeBannerView);
        } else if (viewType == TYPE_DATA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_renthomelist, null, false);
            return new DataHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_renthomelist, null, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the two types returned by getItemViewType get bound. position indexes the full
        // list, ads included, because ad rows occupy their own null slots.
        if (holder.getItemViewType() == TYPE_NATIVE_AD) {
            ((NativeAdHolder) holder).onBind(position);
        }
         else if (holder.getItemViewType() == TYPE_DATA) {
            ((DataHolder) holder).onBind(rentarraylist.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts ad rows too, since they are null entries in the same list.
        return rentarraylist.size();
    }

    /**
     * Ad row. Its views are looked up once here and filled in onBind.
     */
    class NativeAdHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView descriptionView;
        View iconView;
        View mainImageView = null;
        Button ctaView;
        LinearLayout mainclick;


        public NativeAdHolder(ViewGroup nativeBannerView) {
            super(nativeBannerView);
            titleView = nativeBannerView.findViewById(R.id.ad_headline);
            iconView = nativeBannerView.findViewById(R.id.ad_app_icon);
            mainclick = nativeBannerView.findViewById(R.id.mainclick);

            descriptionView = nativeBannerView.findViewById(R.id.ad_headline);
            ctaView =nativeBannerView.findViewById(R.id.ad_call_to_action);


        }

        /**
         * Ignores its argument and the fetched ad data. It shows a fixed title and a toast when
         * the call-to-action is tapped.
         */
        void onBind(Object o) {
            Log.e("TAG", "onBind: "+nativeAd+"  "+nativePlacementId );

                titleView.setText("Test Ads");

                ctaView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(mContext, "click", Toast.LENGTH_SHORT).show();

                    }
                });

            }


    }


    /**
     * Fallback for any view type other than the two above; it binds nothing.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }

        void onBind(Object data, int position) {
        }
    }

    /**
     * Project card. Its annotated fields are filled through ButterKnife.bind by the
     * RenthomeAdapter2$DataHolder_ViewBinding class.
     */
    public class DataHolder extends RecyclerView.ViewHolder {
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

        public DataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Reads the entry at pos rather than data. Listeners capture pos when bound, so a recycled
         * holder's handlers use the latest bound position.
         */
        void onBind(Object data, final int pos) {

            txtrentname.setText(rentarraylist.get(pos).getProjectName());
            // Joins five address parts with commas, giving a form like "Add1, Add2, City, State,
            // Country".
            txtrentadd.setText(rentarraylist.get(pos).getProjectAdd1() + ", " + rentarraylist.get(pos).getProjectAdd2() + ", " + rentarraylist.get(pos).getProjectCity() + ", " + rentarraylist.get(pos).getProjectState() + ", " + rentarraylist.get(pos).getProjectCountry());

            // Area type 0 means square feet and any other value means square yards: 1200 with type
            // 1 shows "1200 sq. yd.".
            if (rentarraylist.get(pos).getAreaType() == 0) {
                txtrentarea1.setText(rentarraylist.get(pos).getProjectArea() + " sq. ft.");
            } else {
                txtrentarea1.setText(rentarraylist.get(pos).getProjectArea() + " sq. yd.");
            }
            // The icon drawable shows while loading and also when the load fails.
            Glide.with(mContext).load(rentarraylist.get(pos).getProjectPhoto()).placeholder(R.drawable.icon).error(R.drawable.icon).into(imgrenthome);


            // The icon and the row both open the same inquiry dialog for this entry.
            imgrentinquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                    view.startAnimation(myAnim);
                    send_enquiry_dialog(pos);
                }
            });

            llRentInquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                    view.startAnimation(myAnim);
                    send_enquiry_dialog(pos);
                }
            });

            imgrenthome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // count is adapter-wide and persisted on each tap. When the stored value reads
                    // back as 3, the in-memory count restarts at 0. Trace: taps 1, 2 and 3 store
                    // 1, 2 and 3, and the third tap resets count, so tap 4 stores 1 again.
                    count = count + 1;
                    sharedpreference.setClickCount3(mContext,count);
                    if (sharedpreference.getClickCount3(mContext) == 3)
                    {
                        count=0;
                    }

                    myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                    view.startAnimation(myAnim);

                    // pro_id is sent as a string built by concatenation, and key_type as the int
                    // 1.
                    Intent intent = new Intent(mContext, Project_Detail.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("pro_id", "" + rentarraylist.get(pos).getProjectId());
                    intent.putExtra("key_type", 1);
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(R.anim.zoom_in, 0);

                }
            });

            // Same behaviour as the photo tap, including the shared counter.
            layoout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    count = count + 1;
                    sharedpreference.setClickCount3(mContext,count);
                    if (sharedpreference.getClickCount3(mContext) == 3)
                    {
                        count=0;
                    }

                    myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                    view.startAnimation(myAnim);

                    Intent intent = new Intent(mContext, Project_Detail.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("pro_id", "" + rentarraylist.get(pos).getProjectId());
                    intent.putExtra("key_type", 1);
                    mContext.startActivity(intent);
                    mContext.overridePendingTransition(R.anim.zoom_in, 0);

                }
            });
        }

    }

    /**
     * Builds a fresh dialog on each call and repoints the adapter's view fields at its views. i is
     * the list position the inquiry is sent for.
     */
    public void send_enquiry_dialog(int i) {

        dialogbuy = new Dialog(mContext);
        submitToast = new Dialog(mContext);
        dialogbuy.setContentView(R.layout.dailog_sendinquiry);
        DisplayMetrics metrics = new DisplayMetrics();
        int screenWidth;
        int screenHeight;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Copies the window's current attributes, makes the dialog fill the screen, centred, and
        // gives it a transparent window background.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialogbuy.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialogbuy.getWindow().setAttributes(lp);
        dialogbuy.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The animation style is applied by editing the window's attribute object in place, after
        // setAttributes.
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
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                view.startAnimation(myAnim);
                cd = new ConnectionDetector(mContext);
                isInternetPresent = cd.isConnectingToInternet();
                // Checks run in this order and stop at the first failure: name, mobile, message,
                // email empty, email format, mobile shorter than 10, then connectivity.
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
                    send_enquiry(i);
                } else {
                    ValidationUtils.showAlert(mContext, "Please Check Your Internet Connection.");
                }
            }
        });


        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                view.startAnimation(myAnim);
                if (dialogbuy.isShowing()) {
                    dialogbuy.dismiss();
                }



            }
        });
        // dialogbuy was just created, so this check always passes and the dialog is shown.
        if (!dialogbuy.isShowing()) {
            dialogbuy.show();
        }

        lnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                view.startAnimation(myAnim);
                if (dialogbuy.isShowing()) {
                    dialogbuy.dismiss();
                }
            }
        });
        // Any touch on lnr dismisses the dialog. Returning false lets the event reach the click
        // listener as well.
        lnr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                view.startAnimation(myAnim);
                if (dialogbuy.isShowing()) {
                    dialogbuy.dismiss();
                }

                return false;
            }
        });
    }

    // Sends the inquiry form for the selected project to the server
    public void send_enquiry(int i) {
        // The progress bar belongs to the current dialog; the callback hides it again.
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<param> data = new ArrayList<>();

        data.add(new param("project_id", "" + rentarraylist.get(i).getProjectId()));
        data.add(new param("name", edtname.getText().toString()));
        data.add(new param("email", edtadd.getText().toString()));
        data.add(new param("mobile", edtmono.getText().toString()));
        data.add(new param("message", edtmessage.getText().toString()));

        // Posts the five params under the action name send_inquery. The callback receives the raw
        // response text.
        new geturl().getdata(mContext, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String result) {
                progressBar.setVisibility(View.GONE);
                // Any parse failure, including a body that is not JSON, ends in the generic alert.
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // optInt yields 0 for a missing status, so a reply without it counts as
                    // failure, and its msg (empty if absent) is shown.
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");

                    if (status == 1) {

                        ValidationUtils.showAlert(mContext, msg);
                        dialogbuy.dismiss();
                        // Only a successful send closes the dialog and shows the fullscreen ad.
                        loadFullScreenAd();
                    } else {

                        ValidationUtils.showAlert(mContext, msg);
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                    ValidationUtils.showAlert(mContext, "Something went wrong, please try again.");
                }
            }
        }, data, "send_inquery");
    }
    /**
     * Shows the fullscreen placement created in onCreateViewHolder, restarts its auto reload and
     * resets the home screen's static ad counter.
     */
    public void loadFullScreenAd() {
        AATKit.showPlacement(fullscreenPlacementId);
        AATKit.startPlacementAutoReload(fullscreenPlacementId);
        Fragment_Home.countAds = 0;
    }
    @Override
    public int getItemViewType(int position) {
        // A null slot in the data list is how an ad row is requested.
        if (rentarraylist.get(position) == null) {
            return TYPE_NATIVE_AD;
        }
        return TYPE_DATA;
    }
}
