/*
 * Shows one real-estate project, chosen by the "pro_id" intent extra, and fetches its details from
 * the server. onCreate checks connectivity and, when online, calls setData, which sets up the
 * toolbar, list layouts and click handlers and then calls project_details. That request's callback
 * parses the JSON with Gson into the shared list fields and calls dataLoad, which fills the views,
 * adapters and sliders and starts the auto-scroll timers. When the app starts offline, the
 * broadcast receiver calls setData on a later connected broadcast, and the apiCall flag limits it
 * to one load per return of the connection. An enquiry dialog validates its form and posts it
 * through send_enquiry, and the share icon opens a system chooser and then a Branch share sheet.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Adapter.AmenityAdapter;
import com.CYROMEX.client.propertyicon.Adapter.PhotoAdapter;
import com.CYROMEX.client.propertyicon.Adapter.PlanAdapter;
import com.CYROMEX.client.propertyicon.Adapter.Pro_detail_PagerAdapter;
import com.CYROMEX.client.propertyicon.Adapter.Pro_detail_VideoPagerAdapter;
import com.CYROMEX.client.propertyicon.Adapter.SiteApdater;
import com.CYROMEX.client.propertyicon.Model.project_Detail.Datum;
import com.CYROMEX.client.propertyicon.Model.project_Detail.Doc;
import com.CYROMEX.client.propertyicon.Model.project_Detail.Onsite;
import com.CYROMEX.client.propertyicon.Model.project_Detail.Photo;
import com.CYROMEX.client.propertyicon.Model.project_Detail.Plan;
import com.CYROMEX.client.propertyicon.Model.project_Detail.PostProDetail;
import com.CYROMEX.client.propertyicon.Model.project_Detail.ProjectAmenity;
import com.CYROMEX.client.propertyicon.Model.project_Detail.ProjectSlider;
import com.CYROMEX.client.propertyicon.Model.project_Detail.Video;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectionDetector;
import com.CYROMEX.client.propertyicon.Utils.ConnectivityReceiver;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;
import com.CYROMEX.client.propertyicon.Wifi_Connection.ConnectivityListener;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Network_Connection;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.tmall.ultraviewpager.UltraViewPager;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.SharingHelper;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;
import io.branch.referral.util.ShareSheetStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ConnectivityListener so the Connectivity singleton can call
 * onInternetConnectivityChanged, which swaps the scroll content and the network-error layout.
 */
public class Project_Detail extends AppCompatActivity implements ConnectivityListener {

    /**
     * Dot indicator for the video pager; slider attaches it to pager and shows it only when there
     * is more than one video.
     */
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.indicator1)
    CircleIndicator indicator1;
    /**
     * Rebuilt by every dataLoad from videoList and set on the video pager.
     */
    Pro_detail_VideoPagerAdapter pro_detail_videoPagerAdapter;
    @BindView(R.id.rv)
    RelativeLayout rv;
    @BindView(R.id.recplan)
    RecyclerView recplan;
    @BindView(R.id.reconsite)
    RecyclerView reconsite;
    @BindView(R.id.amenity_rec)
    RecyclerView amenity_rec;
    @BindView(R.id.reclist)
    RecyclerView photo_rec;
    @BindView(R.id.txtpname)
    TextView txtpname;
    @BindView(R.id.txtpadd)
    TextView txtpadd;
    @BindView(R.id.web_viewdetail)
    WebView web_viewdetail;
    /**
     * htmlStart and htmlEnd are assigned in setData; myHtmlString is built in dataLoad by wrapping
     * the description between them and is then loaded into web_viewdetail.
     */
    String htmlStart, myHtmlString, htmlEnd;
    /**
     * swipeTimer advances pager1 (project slider) and swipeTimer1 advances pager (videos). Both
     * are created together in slider, so a non-null swipeTimer is taken to mean both exist and
     * both are cancelled.
     */
    Timer swipeTimer, swipeTimer1;
    @BindView(R.id.txtprotype1)
    TextView txtprotype;
    @BindView(R.id.txtprice1)
    TextView txtprice;
    @BindView(R.id.txtarea1)
    TextView txtarea;
    @BindView(R.id.txtage)
    TextView txtage;
    @BindView(R.id.planmap)
    ImageView planmap;
    @BindView(R.id.llPhoto)
    LinearLayout llPhoto;
    @BindView(R.id.llPlan)
    LinearLayout llPlan;
    @BindView(R.id.llOnsite)
    LinearLayout llOnsite;
    @BindView(R.id.llAmenities)
    LinearLayout llAmenities;
    @BindView(R.id.llVideo)
    LinearLayout llVideo;
    @BindView(R.id.llMap)
    LinearLayout llMap;
    @BindView(R.id.llMapText)
    LinearLayout llMapText;
    @BindView(R.id.txtLocationText)
    TextView txtLocationText;
    /**
     * Enquiry form views are looked up again on every Send_enquiry_dialog call, so they always
     * refer to the newest dialog; send_enquiry reads its values from them.
     */
    EditText edtname, edtmono, edtadd, edtmessage;
    Button btnsend;
    RelativeLayout lnr;
    @BindView(R.id.txtsending)
    TextView txtsending;
    @BindView(R.id.image12)
    ImageView image12;
    private RelativeLayout lln;
    /**
     * Bounce animation, reloaded from resources before each use by the click handlers.
     */
    private Animation myAnim;

    @BindView(R.id.lndoc)
    LinearLayout lndoc;
    /**
     * Project image slider: init1 feeds it from projectSliderArrayList, and it is moved both by
     * its own auto-scroll and by swipeTimer.
     */
    @BindView(R.id.pager12)
    UltraViewPager pager1;
    /**
     * Video pager: dataLoad feeds it from videoList, and swipeTimer1 advances it.
     */
    @BindView(R.id.pager123)
    ViewPager pager;
    /**
     * keyType comes from the "key_type" extra (0 when the extra is absent) and is sent in the
     * share link metadata; onBackPressed copies it into keyFlag.
     */
    int keyType, keyFlag;
    private Connectivity mConnectivity;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.scrolldetail)
    NestedScrollView scrolldetail;
    @BindView(R.id.share_img)
    ImageView share_img;
    @BindView(R.id.relnetworkerror)
    RelativeLayout relnetworkerror;
    /**
     * dialog holds the current enquiry dialog and locationdialog the enlarged location image; each
     * is replaced with a new instance every time it is opened.
     */
    Dialog dialog, locationdialog, submitToast;
    /**
     * Four drawable ids that init1 appends to slidearry on every call. The visible slider itself
     * is built from projectSliderArrayList.
     */
    private static final Integer[] slide = {R.drawable.image, R.drawable.image, R.drawable.image, R.drawable.image};
    private ArrayList<Integer> slidearry = new ArrayList<Integer>();
    /**
     * Next page index for each timer-driven pager; each one returns to 0 once it reaches the size
     * of its list.
     */
    private int currentPage = 0;
    private int currentPage1 = 0;
    ImageView imgclose;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    /**
     * The response lists replace these in project_details. They start empty, so the document click
     * handler wired in setData does nothing until a response with documents arrives.
     */
    List<Datum> Pro_detail_arraylisr = new ArrayList<>();
    List<Photo> photoArrayList = new ArrayList<>();
    List<Plan> planArrayList = new ArrayList<>();
    List<Doc> docArrayList = new ArrayList<>();
    List<ProjectSlider> projectSliderArrayList = new ArrayList<>();
    List<Video> videoList = new ArrayList<>();
    List<ProjectAmenity> amenityArrayList = new ArrayList<>();
    List<Onsite> onsiteList = new ArrayList<>();
    /**
     * From the "pro_id" extra; sent as project_id to both endpoints, passed to Documents and put
     * into the share metadata.
     */
    String proid;
    ConnectionDetector cd;
    /**
     * isInternetPresent holds the latest connectivity check, made in onCreate and again on each
     * enquiry send. apiCall records that a load has started, so the receiver does not call setData
     * again while the connection stays up.
     */
    boolean isInternetPresent = false, apiCall = false;
    Banner adView;
    private int bannerPlacementId = -1;
    private int nativePlacementId = -1;
    private int fullscreenPlacementId = -1;
    /**
     * Created with the activity, registered in checkConnection and unregistered in onDestroy.
     */
    private InternalNetworkChangeReceiver internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();
    private UnifiedNativeAd nativeAd;

    /**
     * The order of steps matters here. ButterKnife.bind must run before any bound view is used,
     * and checkConnection sets isInternetPresent, which decides below whether setData runs now or
     * is left to the receiver.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);

        ButterKnife.bind(this);

        checkConnection();
        initInternetConnectivityCheckListener();

        StartAppSDK.setTestAdsEnabled(false);

        // StartApp is initialised with the app id from resources, with test ads turned off, before
        // the interstitial below is shown.
        StartAppSDK.init(this, getResources().getString(R.string.appid1), true);

        adView = findViewById(R.id.adView);

        // The interstitial is requested on every creation, whether or not the details can be
        // loaded.
        StartAppAd.showAd(this);


        if (isInternetPresent) {
            // apiCall is set before setData, so a connected broadcast from the receiver will not
            // start a second load.
            apiCall = true;

            setData();

        } else {
            // When offline at start, neither the toolbar nor the request is set up; the receiver
            // calls setData when a connected broadcast arrives.
            ValidationUtils.showAlert(this, "Please Check Your Internet Connection.");
        }

    }

    /**
     * Can run more than once, from onCreate and from the receiver after a reconnect. Each run
     * repeats every step: the toolbar, the extras, the HTML wrapper, the layout managers, a new
     * project_details request and new click listeners.
     */
    private void setData() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Tints the up arrow white. The arrow comes from setDisplayHomeAsUpEnabled above, and
        // without it getNavigationIcon would return null.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);

        proid = getIntent().getStringExtra("pro_id");
        // Defaults to 0 when the caller did not supply "key_type".
        keyType = getIntent().getIntExtra("key_type", 0);

        Log.d("LLL_keytype", keyType + "");

        // ---------webview for description---------//////////
        web_viewdetail.setVisibility(View.VISIBLE);
        // Opening half of the description page: font face, style and the opening body tag.
        // dataLoad puts the server description between this and htmlEnd.
        htmlStart = "<html>" +
                "<head>" +
                "<style type=\"text/css\">@font-face {" +
                "font-family: montserrat_bold.ttf;" +
                "src: url(\"file:///android_asset/fonts/montserrat_bold.ttf\")}" +
                "body {font-family: montserrat_bold;" +
                "font-size: 12dp;" +
                "color: #737272;" +
                "text-align: center;" +
                "line-height: 12pt;" +
                "}</style></head>" +
                "<body>";
        htmlEnd = "</body></html>";
        // ---------END description---------//////////
        photo_rec.setLayoutManager(new LinearLayoutManager(Project_Detail.this.getApplication().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        recplan.setLayoutManager(new LinearLayoutManager(Project_Detail.this.getApplication().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        reconsite.setLayoutManager(new LinearLayoutManager(Project_Detail.this.getApplication().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        amenity_rec.setLayoutManager(new LinearLayoutManager(Project_Detail.this.getApplication().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        // The request is asynchronous, so the listeners below are wired at once. They read list
        // fields that stay empty until the callback fills them.
        project_details();
        txtsending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Send_enquiry_dialog();
            }
        });
        lndoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);

                // Opens Documents only when the response listed documents, passing the same
                // pro_id; dataLoad also hides this row when the list is empty.
                if (docArrayList.size() != 0) {
                    Intent i = new Intent(Project_Detail.this, Documents.class);
                    i.putExtra("pro_id", proid);
                    startActivity(i);
                    overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                }

            }
        });
        share_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);
                shareOffer();
            }
        });

    }

    /**
     * Starts two share flows in turn. The first is a plain-text system chooser holding the store
     * link built from this package name. The second is a Branch share sheet whose link metadata
     * carries project_id, key_type and flag 1 and whose deep-link path is "project_details"; its
     * message is built from the type, price and area texts.
     */
    private void shareOffer() {
        Intent sendIntent = new Intent();


        sendIntent.setAction(Intent.ACTION_SEND);

        sendIntent.setType("text/plain");

        sendIntent.putExtra(Intent.EXTRA_TEXT,


                "App Link : " + Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));

        startActivity(Intent.createChooser(sendIntent, "Share via"));

        // Built from the text views rather than from the model, so it shows whatever those views
        // hold at the moment of sharing.
        String desc = "Project Details\n\n Property Type : " + txtprotype.getText() + "\n Price : " + txtprice.getText() + "\n Area : " + txtarea.getText() + "\n\n\n" + "";

        ContentMetadata contentMetadata = new ContentMetadata();
        // Metadata values are strings; a null proid becomes the text "null" through string
        // concatenation.
        contentMetadata.addCustomMetadata("project_id", proid + "");
        contentMetadata.addCustomMetadata("key_type", keyType + "");
        contentMetadata.addCustomMetadata("flag", 1 + "");


        BranchUniversalObject buo = new BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PRIVATE)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setTitle("Property Icon")
                .setContentMetadata(contentMetadata);


        LinkProperties linkProperties = new LinkProperties()
                .setChannel("Distribution Channel")
                .setFeature("sharing")
                .addTag("property")
                .setStage("1")
                .addControlParameter("$android_deeplink_path", "project_details");


        // The sheet shows fixed text plus desc. Facebook, email, message and Twitter are listed
        // first, and the copy entry puts the generated link on the clipboard.
        ShareSheetStyle shareSheetStyle = new ShareSheetStyle(this, "Need to Share App", desc)
                .setCopyUrlStyle(getResources().getDrawable(android.R.drawable.ic_menu_send), "Save  url", "Added  url to clipboard")
                .setMoreOptionStyle(getResources().getDrawable(android.R.drawable.ic_menu_search), "More options")
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.EMAIL)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.MESSAGE)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.TWITTER)
                .setAsFullWidthStyle(false)
                .setSharingTitle("Share With");

        buo.showShareSheet(this, linkProperties, shareSheetStyle, new Branch.BranchLinkShareListener() {
            Double revenue;
            // The random generator is seeded with the current time when the listener is created,
            // once per share.
            Random rnd = new Random(System.currentTimeMillis());

            @Override
            public void onShareLinkDialogLaunched() {
                JSONObject jsonObject = new JSONObject();

                // rnd.nextInt(4) + 1 gives a whole number from 1 to 4, so revenue is 1.0, 2.0, 3.0
                // or 4.0. The same value goes in as both sku and price.
                revenue = Double.valueOf(rnd.nextInt(4) + 1);

                // If put throws, the empty catch lets the event still be sent, carrying whatever
                // keys were added before the failure.
                try {
                    jsonObject.put("sku", revenue);
                    jsonObject.put("price", revenue);
                } catch (JSONException e) {

                }


                // Logs an "Add to Cart" action each time the share dialog opens.
                Branch.getInstance(Project_Detail.this.getApplicationContext())
                        .userCompletedAction("Add to Cart", jsonObject);
            }

            @Override
            public void onShareLinkDialogDismissed() {
            }

            @Override
            public void onLinkShareResponse(String sharedLink, String sharedChannel, BranchError error) {
                Log.d("LLLL_branch 2", sharedLink);
            }

            @Override
            public void onChannelSelected(String channelName) {
                Log.d("LLLL_branch 1", channelName);
            }
        }, new Branch.IChannelProperties() {
            @Override
            public String getSharingTitleForChannel(String channel) {
                // Channels whose name contains "Messaging" or "Gmail" get the custom title; every
                // other channel gets null.
                return channel.contains("Messaging") || channel.contains("Gmail") ? "Check out this Property Icon App" : null;
            }

            @Override
            public String getSharingMessageForChannel(String channel) {

                // Messaging and Gmail channels both receive desc as the message; every other
                // channel gets null.
                return channel.contains("Messaging")
                        ? desc
                        : channel.contains("Gmail") ? desc : null;
            }
        });
    }

    /**
     * Records the current state through ConnectivityReceiver, then registers
     * internalNetworkChangeReceiver for connectivity broadcasts. A registration failure is only
     * printed, and isInternetPresent keeps its value.
     */
    private void checkConnection() {
        isInternetPresent = ConnectivityReceiver.isConnected(this);

        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(internalNetworkChangeReceiver, filter);

            Log.d("LLL_1", isInternetPresent + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers with the Connectivity singleton; onDestroy removes this listener.
     */
    private void initInternetConnectivityCheckListener() {
        mConnectivity = Connectivity.getInstance();
        mConnectivity.addInternetConnectivityListener(this);
    }

    /**
     * Only switches visibility: the error layout replaces the scroll view while offline. Reloading
     * is left to the broadcast receiver.
     */
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            Network_Connection.closeAlert();
            relnetworkerror.setVisibility(View.GONE);
            scrolldetail.setVisibility(View.VISIBLE);
        } else {
            relnetworkerror.setVisibility(View.VISIBLE);
            scrolldetail.setVisibility(View.GONE);
        }
    }

    /**
     * Posts project_id to the "project_detail" endpoint through geturl and handles the raw
     * response string in the callback. On status 1 the whole response is parsed into
     * PostProDetail, its lists replace the fields, and dataLoad runs; any other status shows the
     * server's msg. An exception during parsing or inside dataLoad hides the progress bar and is
     * logged.
     */
    public void project_details() {
        progressBar.setVisibility(View.VISIBLE);

        Log.d("TAG::::::", "project_details Request : " + getString(R.string.url) + "project_detail       Params : " + "project_id : " + proid);

        ArrayList<param> parameters = new ArrayList<param>();
        parameters.add(new param("project_id", proid));

        Log.d("mn13project_id", "ABC :--*" + proid);

        new geturl().getdata(this, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    // status and msg are read leniently above, but this check uses getInt. It
                    // throws when "status" is missing or not numeric, which sends control to the
                    // catch.
                    if (jsonObject.getInt("status") == 1) {


                        PostProDetail postProDetail = new Gson().fromJson(result, PostProDetail.class);
                        Log.d("TAG::::::", "project_details Responce : " + jsonObject);
                        progressBar.setVisibility(View.GONE);

                        Log.d("TAG::::::", "project_details Responce : " + 1);
                        Datum proDetailModel = new Gson().fromJson(result, Datum.class);
                        Pro_detail_arraylisr = postProDetail.getData();
                        photoArrayList = postProDetail.getPhotos();
                        planArrayList = postProDetail.getPlan();
                        docArrayList = postProDetail.getDoc();
                        projectSliderArrayList = postProDetail.getProjectSlider();
                        videoList = postProDetail.getVideo();

                        // Amenities are nested in the first data entry rather than at the top
                        // level. An empty data list throws here and ends in the catch, so dataLoad
                        // never sees an empty list.
                        amenityArrayList = Pro_detail_arraylisr.get(0).getProjectAmenities();

                        onsiteList = postProDetail.getOnsite();

                        Log.d("TAG::::::", "project_details Responce : " + 2);
                        Log.e("TAG", "aaaaaa: " + projectSliderArrayList);

                        Log.e("TAG", "aaaaaa11: " + photoArrayList);

                        Log.e("TAG", "aaaaaa222: " + amenityArrayList);

                        Log.e("TAG", "aaaaaa333: " + onsiteList);

                        Log.e("TAG", "aaaaaa444: " + docArrayList);


                        // Runs only after every list field above has been replaced.
                        dataLoad();

                    } else {
                        progressBar.setVisibility(View.GONE);
                        ValidationUtils.showAlert(Project_Detail.this, msg);
                    }

                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                    Log.d("mn13exc:", e.getMessage());
                    e.printStackTrace();
                }
            }
        }, parameters, "project_detail");
    }

    /**
     * Fills the screen from entry 0 of Pro_detail_arraylisr and from the section lists. That entry
     * is known to exist because project_details reads index 0 before calling here. Sections with
     * empty lists are hidden and every adapter is rebuilt; then slider and init1 start the timers
     * and the image slider.
     */
    private void dataLoad() {
        Log.d("TAG::::::", "project_details Responce : " + 3);
        txtpname.setText(Pro_detail_arraylisr.get(0).getProjectName());
        // Joins the five address parts with ", " without skipping blanks, so an empty part still
        // leaves its separator; parts A, "", C, D, E give "A, , C, D, E".
        txtpadd.setText(Pro_detail_arraylisr.get(0).getProjectAdd1() + ", " +
                Pro_detail_arraylisr.get(0).getProjectAdd2() + ", " +
                Pro_detail_arraylisr.get(0).getProjectCity() + ", " +
                Pro_detail_arraylisr.get(0).getProjectState() + ", " +
                Pro_detail_arraylisr.get(0).getProjectCountry());


        // Description is wrapped as htmlStart + description + " " + htmlEnd to form a full HTML page.
        myHtmlString = htmlStart + Pro_detail_arraylisr.get(0).getProjectDesc() + " " + htmlEnd;
        Log.e("ABC--", "ABC---- : " + Pro_detail_arraylisr.get(0).getProjectDesc());
        // myWebClient keeps link taps inside this WebView. JavaScript and image loading are
        // enabled, and pinch zoom works without on-screen zoom buttons.
        web_viewdetail.setWebViewClient(new Project_Detail.myWebClient());
        web_viewdetail.getSettings().setLoadsImagesAutomatically(true);
        web_viewdetail.getSettings().setJavaScriptEnabled(true);
        web_viewdetail.getSettings().setBuiltInZoomControls(true);
        web_viewdetail.getSettings().setDisplayZoomControls(false);
        // Empty base and history URLs; the font in htmlStart is referenced by a full asset URL, so
        // it does not depend on the base.
        web_viewdetail.loadDataWithBaseURL("", myHtmlString, "text/html", "UTF-8", "");

        Log.d("TAG::::::", "project_details Responce : " + 4);
        // getPriceNegotiable 0 means not negotiable and any other value means negotiable. The type
        // text gets a suffix only in the negotiable case, while the price always gets one of two,
        // so 0 gives "<price> (Not negotiable)".
        if (Pro_detail_arraylisr.get(0).getPriceNegotiable() == 0) {
            txtprotype.setText(Pro_detail_arraylisr.get(0).getProjectType());
        } else {
            txtprotype.setText(Pro_detail_arraylisr.get(0).getProjectType() + " (Negotiable)");
        }

        txtprice.setText(Pro_detail_arraylisr.get(0).getProjectPrice() + (Pro_detail_arraylisr.get(0).getPriceNegotiable() == 0 ? " (Not negotiable)" : " (Negotiable)"));

        // getAreaType 0 shows square feet and any other value square yards; area 1200 with type 1
        // shows "1200 sq. yd.".
        if (Pro_detail_arraylisr.get(0).getAreaType() == 0) {
            txtarea.setText(Pro_detail_arraylisr.get(0).getProjectArea() + " sq. ft.");
        } else {
            txtarea.setText(Pro_detail_arraylisr.get(0).getProjectArea() + " sq. yd.");
        }

        txtage.setText(Pro_detail_arraylisr.get(0).getPropertyAge());

        Picasso.get().load(Pro_detail_arraylisr.get(0).getProjectLocation()).into(planmap);
        // Loads the location image with the app icon as both placeholder and error image; Photo
        // loads the same URL for the full-screen view.
        Glide.with(this)
                .load(Pro_detail_arraylisr.get(0).getProjectLocation())
                .placeholder(R.drawable.icon)
                .error(R.drawable.icon)
                .into(planmap);

        // Tapping the map image opens the full-screen location dialog, and Photo starts its own
        // bounce on the tapped view.
        planmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);
                Photo(v);
            }
        });

        // Each section row below is shown only when its list has at least one item.
        if (photoArrayList.size() > 0) {
            llPhoto.setVisibility(View.VISIBLE);
        } else {
            llPhoto.setVisibility(View.GONE);
        }

        if (planArrayList.size() > 0) {
            llPlan.setVisibility(View.VISIBLE);
        } else {
            llPlan.setVisibility(View.GONE);
        }

        if (amenityArrayList.size() > 0) {
            llAmenities.setVisibility(View.VISIBLE);
        } else {
            llAmenities.setVisibility(View.GONE);
        }

        if (onsiteList.size() > 0) {
            llOnsite.setVisibility(View.VISIBLE);
        } else {
            llOnsite.setVisibility(View.GONE);
        }

        if (videoList.size() > 0) {
            llVideo.setVisibility(View.VISIBLE);
        } else {
            llVideo.setVisibility(View.GONE);
        }

        // The map row is hidden only for an empty location string; the image loads above happen
        // either way.
        if (Pro_detail_arraylisr.get(0).getProjectLocation().equals("")) {
            llMap.setVisibility(View.GONE);
        } else {
            llMap.setVisibility(View.VISIBLE);
        }

        if (docArrayList.size() > 0)
            lndoc.setVisibility(View.VISIBLE);
        else
            lndoc.setVisibility(View.GONE);


        // New adapters are built on every dataLoad and are given the list fields that were just
        // replaced.
        photo_rec.setAdapter(new PhotoAdapter(Project_Detail.this, photoArrayList));

        Log.e("TAG", "dataLoad: " + photoArrayList);

        recplan.setAdapter(new PlanAdapter(Project_Detail.this, planArrayList));
        amenity_rec.setAdapter(new AmenityAdapter(Project_Detail.this, amenityArrayList));
        reconsite.setAdapter(new SiteApdater(Project_Detail.this, onsiteList));


        Log.d("TAG::::::", "project_details Responce : " + 7);

        pro_detail_videoPagerAdapter = new Pro_detail_VideoPagerAdapter(Project_Detail.this, videoList);
        pager.setAdapter(pro_detail_videoPagerAdapter);

        Log.d("TAG::::::", "project_details Responce : " + 9);

        // slider must run after the video adapter is set, because it attaches the indicator to
        // pager. init1 then builds the image slider from projectSliderArrayList.
        slider();


        Log.d("mn13array:", projectSliderArrayList.toString());
        init1();


    }


    /**
     * Attaches Pro_detail_PagerAdapter to pager1 and sets up its dot indicator: black for the
     * current page, white for the others, centred at the bottom with a bottom margin of 10. It
     * then enables infinite looping and the pager's own 3000 ms auto-scroll, which runs alongside
     * the 2500 ms swipeTimer from slider.
     */
    private void init1() {
        for (int i = 0; i < slide.length; i++) {
            slidearry.add(slide[i]);
        }
        Log.e("TAG", "init1: " + projectSliderArrayList.size());

        Pro_detail_PagerAdapter pagerAdapter = new Pro_detail_PagerAdapter(this, projectSliderArrayList);
        pager1.setAdapter(pagerAdapter);

        pager1.initIndicator();
        pager1.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.BLACK)
                .setNormalColor(Color.WHITE);

        pager1.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        pager1.getIndicator().setMargin(0, 0, 0, 10);
        pager1.getIndicator().build();

        pager1.setInfiniteLoop(true);
        pager1.setAutoScroll(3000);

    }

    /**
     * Opens a full-screen dialog with a transparent window background that shows the project
     * location image through Glide. It uses the same placeholder and error icon as planmap.
     * Touching or tapping lln dismisses the dialog; tapping card calls show while the dialog is
     * already showing, so it stays open.
     */
    public void Photo(View view) {
        view.startAnimation(myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce));
        locationdialog = new Dialog(this);

        locationdialog.setContentView(R.layout.dialog_location);
        ImageView photoView = locationdialog.findViewById(R.id.photoview);
        CardView card = locationdialog.findViewById(R.id.card);

        lln = locationdialog.findViewById(R.id.lln);

        Glide.with(this)
                .load(Pro_detail_arraylisr.get(0).getProjectLocation())
                .placeholder(R.drawable.icon)
                .error(R.drawable.icon)
                .into(photoView);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        int height = getResources().getDisplayMetrics().heightPixels;
        int width = getResources().getDisplayMetrics().widthPixels;

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes first, so only width, height and gravity change
        // and the dialog fills the screen.
        lp.copyFrom(locationdialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        locationdialog.getWindow().setAttributes(lp);
        locationdialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        locationdialog.getWindow().getAttributes().windowAnimations = R.style.animationName;

        if (!locationdialog.isShowing()) {
            locationdialog.show();
        }

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationdialog.isShowing()) {
                    locationdialog.show();
                }
            }
        });


        lln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(Project_Detail.this, R.anim.bounce);
                v.startAnimation(myAnim);
                if (locationdialog.isShowing()) {
                    locationdialog.dismiss();
                }
            }
        });
        // Runs on every touch event, including the first down, so the dialog closes as soon as lln
        // is touched. Returning false leaves the event unconsumed, so the click listener can still
        // see it.
        lln.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                myAnim = AnimationUtils.loadAnimation(Project_Detail.this, R.anim.bounce);
                v.startAnimation(myAnim);
                if (locationdialog.isShowing()) {
                    locationdialog.dismiss();
                }
                return false;
            }
        });

    }

    /**
     * Builds a new full-screen enquiry dialog on every call, binds the form fields to it, and
     * wires send and close. Touching or tapping the outer lnr layout closes the dialog, just as
     * imgclose does.
     */
    public void Send_enquiry_dialog() {
        dialog = new Dialog(this);
        submitToast = new Dialog(this);
        dialog.setContentView(R.layout.dailog_sendinquiry);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.animationName;

        if (!dialog.isShowing()) {
            dialog.show();
        }

        imgclose = dialog.findViewById(R.id.imgclose);
        edtname = dialog.findViewById(R.id.edtname);
        edtmono = dialog.findViewById(R.id.edtmono);
        edtadd = dialog.findViewById(R.id.edtadd);
        edtmessage = dialog.findViewById(R.id.edtmessage);
        btnsend = dialog.findViewById(R.id.btnsend);
        lnr = dialog.findViewById(R.id.lnr);

        btnsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);
                // Connectivity is checked again at send time, and the result overwrites
                // isInternetPresent.
                cd = new ConnectionDetector(Project_Detail.this);
                isInternetPresent = cd.isConnectingToInternet();
                // Checks run in a fixed order and stop at the first failure: name, mobile,
                // message, email present, email format, then mobile length. Only the email-format
                // failure leaves focus where it is.
                if (edtname.getText().toString().trim().equals("")) {
                    edtname.setError("Enter Name");
                    edtname.requestFocus();
                } else if (edtmono.getText().toString().trim().equals("")) {
                    edtmono.setError("Enater Mobile");
                    edtmono.requestFocus();
                } else if (edtmessage.getText().toString().trim().equals("")) {
                    edtmessage.setError("Enter Message");
                    edtmessage.requestFocus();
                } else if (edtadd.getText().toString().trim().equals("")) {
                    edtadd.setError("Enter Email");
                    edtadd.requestFocus();
                } else if (!edtadd.getText().toString().trim().matches(emailPattern)) {
                    edtadd.setError("email address is not valid");
                } else if (edtmono.getText().length() < 10) {
                    edtmono.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    edtmono.setError("Enter 10 digit mobile number");
                    edtmono.requestFocus();
                } else {
                    // The request goes out only when every check passes and a connection is
                    // present.
                    if (isInternetPresent) {
                        send_enquiry();
                    } else {
                        ValidationUtils.showAlert(Project_Detail.this, "Please Check Your Internet Connection.");
                    }
                }
            }
        });
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        lnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // As with the location dialog, any touch on lnr closes the enquiry dialog, and returning
        // false passes the event on.
        lnr.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Loads each link tapped in the description inside the same WebView and returns true, so no
     * other app is asked to open it. Page start and finish only call super.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * Shows the video indicator only for more than one video. Each call replaces the two timers
     * that advance the slider and video pagers; onDestroy cancels them.
     */
    private void slider() {
        Log.d("TAG::::::", "project_details Responce : " + 11);

        Log.d("TAG", "slider1: " + videoList.size());

        if (videoList.size() > 1) {
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager(pager);

        } else {
            indicator.setVisibility(View.GONE);
        }

        // new Handler() binds to the looper of the calling thread. The Timer threads post page
        // changes through it rather than touching the pagers themselves.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Wraps before moving: with 3 slides the requested pages go 0, 1, 2, 0, 1, and so
                // on.
                if (currentPage == projectSliderArrayList.size()) {
                    currentPage = 0;
                }
                pager1.setCurrentItem(currentPage++, true);
            }
        };
        // A repeat call, such as a reload after reconnecting, cancels the previous pair of timers
        // before replacing them.
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer1.cancel();
        }
        swipeTimer = new Timer();
        // The first run comes after 2500 ms, then one every 2500 ms.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 2500, 2500);
        Log.d("TAG::::::", "project_details Responce : " + 13);


        final Handler handler1 = new Handler();
        final Runnable Update1 = new Runnable() {
            public void run() {
                // Same wrap rule for videos: with 2 videos the requested pages go 0, 1, 0, 1.
                if (currentPage1 == videoList.size()) {
                    currentPage1 = 0;
                }
                pager.setCurrentItem(currentPage1++, true);
            }
        };
        swipeTimer1 = new Timer();
        swipeTimer1.schedule(new TimerTask() {
            @Override
            public void run() {
                handler1.post(Update1);
            }
        }, 2500, 2500);
        Log.d("TAG::::::", "project_details Responce : " + 14);

    }

    /**
     * Posts project_id and the form's name, email, mobile and message to the "send_inquery"
     * endpoint exactly as typed; trimming was only used for the checks. Status 1 closes the
     * dialog, and in either case the server's msg is shown. The progress bar is hidden before
     * parsing, so a parse error is only printed.
     */
    public void send_enquiry() {
        progressBar.setVisibility(View.VISIBLE);

        final ArrayList<param> parameters = new ArrayList<param>();
        parameters.add(new param("project_id", "" + proid));
        parameters.add(new param("name", edtname.getText().toString()));
        parameters.add(new param("email", edtadd.getText().toString()));
        parameters.add(new param("mobile", edtmono.getText().toString()));
        parameters.add(new param("message", edtmessage.getText().toString()));
        new geturl().getdata(Project_Detail.this, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String result) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");

                    if (status == 1) {
                        dialog.dismiss();
                        ValidationUtils.showAlert(Project_Detail.this, msg);
                    } else {
                        ValidationUtils.showAlert(Project_Detail.this, msg);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, parameters, "send_inquery");
    }

    /**
     * Any menu item, including the toolbar up arrow, finishes the activity with the zoom-out exit
     * animation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        overridePendingTransition(0, R.anim.zoom_out);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Undoes what onCreate and slider set up: the connectivity listener, the broadcast receiver
     * and the pager timers.
     */
    @Override
    protected void onDestroy() {
        if (mConnectivity != null) mConnectivity.removeInternetConnectivityChangeListener(this);
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer1.cancel();
        }

        unregisterReceiver(internalNetworkChangeReceiver);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * An inner class, so it can read and set apiCall and call setData on the activity.
     */
    class InternalNetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            isConnected(context);
        }

        /**
         * isConnectedOrConnecting is only logged; the decision uses the stricter isConnected. For
         * example, a disconnect clears apiCall, and the next connected broadcast finds it clear,
         * sets it and calls setData, which sends the request again and rebuilds the screen.
         * Further connected broadcasts do nothing until another disconnect.
         */
        public boolean isConnected(Context context) {
            boolean isConnected = false;

            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnectedOrConnecting = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
                isConnected = activeNetwork != null && activeNetwork.isConnected();

                // reload the details once the connection comes back
                if (isConnected) {
                    if (!apiCall) {
                        Log.d("LLL_pd recv ", isConnectedOrConnecting + "");
                        apiCall = true;
                        setData();
                    }

                } else {
                    apiCall = false;
                    Log.d("LLL_home recv h ", isConnectedOrConnecting + "");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return isConnected;
        }
    }

    /**
     * Copies keyType into keyFlag. Both branches go back and apply the zoom-out exit animation, so
     * keyType does not change what happens.
     */
    @Override
    public void onBackPressed() {
        keyFlag = keyType;

        if (keyFlag == 0) {
            super.onBackPressed();
            overridePendingTransition(0, R.anim.zoom_out);
        } else {
            super.onBackPressed();
            overridePendingTransition(0, R.anim.zoom_out);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
