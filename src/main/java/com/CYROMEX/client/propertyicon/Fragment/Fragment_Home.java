/*
 * Builds the home screen. On creation it checks connectivity and starts the ad SDK. When online it
 * fills a WebView with a fixed HTML blurb and posts the stored Firebase token to the get_home
 * action. A successful reply is parsed with Gson into four lists, and loadData feeds them to the
 * project RecyclerView (with null slots), the property-type grid (padded to an even count) and two
 * auto-scrolling pagers. The apiCall flag, shared by onCreateView and the inner receiver, lets one
 * load start per connected period, while swipe-to-refresh reloads directly. onDestroy removes the
 * receiver and the connectivity listener registered at creation.
 */
package com.CYROMEX.client.propertyicon.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Activity.Project_Detail;
import com.CYROMEX.client.propertyicon.Activity.PropertyTypeActivity;
import com.CYROMEX.client.propertyicon.Activity.View_AllProject;
import com.CYROMEX.client.propertyicon.Adapter.ExclusivePagerAdapter;
import com.CYROMEX.client.propertyicon.Adapter.HomeAdapter3;
import com.CYROMEX.client.propertyicon.Adapter.PropertyTypeAdapter;
import com.CYROMEX.client.propertyicon.Adapter.View_PagerAdapter;
import com.CYROMEX.client.propertyicon.Model.home.Exclusive;
import com.CYROMEX.client.propertyicon.Model.home.GetHome;
import com.CYROMEX.client.propertyicon.Model.home.NewProject;
import com.CYROMEX.client.propertyicon.Model.home.PropertyType;
import com.CYROMEX.client.propertyicon.Model.home.Slider;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectivityReceiver;
import com.CYROMEX.client.propertyicon.Utils.GridViewUtil;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.CYROMEX.client.propertyicon.Utils.sharedpreference;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;
import com.CYROMEX.client.propertyicon.Wifi_Connection.ConnectivityListener;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Network_Connection;
import com.google.gson.Gson;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONObject;

public class Fragment_Home extends Fragment implements ConnectivityListener {
    public static int countAds;

    /**
     * Four drawable ids that initPagers copies into slidearry on every call; the slider pager
     * itself is fed from sliderArrayList, not from these.
     */
    private static final Integer[] slide = {R.drawable.image, R.drawable.image, R.drawable.image, R.drawable.image};
    Context mContext;
    @BindView(R.id.a)
    RelativeLayout layoutContent;
    Banner adView;

    @BindView(R.id.indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.exclusive_layout)
    LinearLayout exclusive_layout;
    @BindView(R.id.pager1)
    UltraViewPager exclusive_pager;
    /**
     * Display list for HomeAdapter3: newProjectList with a null inserted at each index i where i %
     * 4 == 3 while i is still inside the growing list; rebuilt from scratch on every load.
     */
    List<NewProject> finaldata;

    HomeAdapter3 homeAdapter3;
    @BindView(R.id.listhome)
    RecyclerView listhome;
    @BindView(R.id.pager)
            UltraViewPager pager;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.proprty_type_grid)
    GridViewUtil proprty_type_grid;
    @BindView(R.id.swiperefresh)

    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.relnetworkerror)
    RelativeLayout relnetworkerror;
    @BindView(R.id.txtviewall)
    TextView txtviewall;
    View view;
    View_PagerAdapter view_pagerAdapter;
    @BindView(R.id.web_viewhome)
    WebView web_viewhome;
    private Connectivity mConnectivity;
    private Animation myAnim;

    private int nativePlacementId = -1;

    private int fullscreenPlacementId = -1;
    /**
     * Text placed in front of the fixed sentence inside the WebView body; it starts empty, so by
     * default only the fixed sentence is shown.
     */
    String detail="";

    /**
     * These lists are replaced, not filled, by the references Gson returns in get_home;
     * proTypeArrayList1 is the grid's display copy, which loadData clears and refills on each
     * load.
     */
    List<Slider> sliderArrayList = new ArrayList<Slider>();
    List<NewProject> newProjectList = new ArrayList<NewProject>();
    List<PropertyType> proTypeArrayList = new ArrayList<PropertyType>();
    List<PropertyType> proTypeArrayList1 = new ArrayList<PropertyType>();
    List<Exclusive> exclusiveArrayList = new ArrayList<Exclusive>();
    private ArrayList<Integer> slidearry = new ArrayList<>();

    private int bannerPlacementId= -1;
    /**
     * Read once in checkConnection; decides whether onCreateView loads data at once or only shows
     * the offline alert.
     */
    boolean isInternetPresent = false;
    /**
     * True once a load has started during the current connected period; the receiver clears it on
     * disconnect, so the next connect triggers one reload from the receiver.
     */
    boolean apiCall=false;
   /**
    * Created with the fragment so the same instance can be passed to registerReceiver in
    * checkConnection and to unregisterReceiver in onDestroy.
    */
   private InternalNetworkChangeReceiver internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();
    /**
     * Order matters: views are bound before any of them is touched, and mContext is set before
     * checkConnection, which registers the receiver on it. apiCall is set before the first load so
     * a later connected broadcast does not start a second one; when offline only an alert is
     * shown, and the receiver loads the data once a connection appears.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.view = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        ButterKnife.bind(this, this.view);
        this.mContext = getActivity();


        checkConnection();
        initInternetConnectivityCheckListener();


        StartAppSDK.setTestAdsEnabled(false);
        // Starts the ad SDK with the app id from string resources; the banner has no @BindView
        // annotation, so it is looked up by hand on the next line.
        StartAppSDK.init(getContext(), getResources().getString(R.string.appid1), true);
        adView=view.findViewById(R.id.adView);

        if (isInternetPresent) {
            apiCall=true;

            setRewardedVideoAd();
            refreshAd();
            setData();

        }
        else {
            ValidationUtils.showAlert(getActivity(), "Please Check Your Internet Connection");
        }

        // Pull-to-refresh calls setData directly, without checking connectivity or the apiCall
        // flag.
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                setData();
            }
        });
        return this.view;
    }

    /**
     * Only stops the refresh spinner; it is called before each load alongside refreshAd, which
     * does the same.
     */
    private void setRewardedVideoAd() {


        refreshLayout.setRefreshing(false);
    }






    /**
     * Takes a one-time connectivity reading and registers the inner receiver for
     * connectivity-change broadcasts. Any exception is printed and swallowed; if it is thrown
     * before the reading completes, isInternetPresent stays false and the fragment starts in its
     * offline path.
     */
    private void checkConnection() {
        try {
            isInternetPresent = ConnectivityReceiver.isConnected(mContext);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            mContext.registerReceiver(this.internalNetworkChangeReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers this fragment as a listener on the Connectivity singleton; onDestroy removes it
     * again.
     */
    private void initInternetConnectivityCheckListener() {
        mConnectivity = Connectivity.getInstance();
        mConnectivity.addInternetConnectivityListener(this);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            layoutContent.setVisibility(View.VISIBLE);
            Network_Connection.closeAlert();
            relnetworkerror.setVisibility(View.GONE);
        } else {
            relnetworkerror.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        }
    }



    /**
     * Inner (non-static) so it can read and write the fragment's apiCall flag and call its load
     * methods from a broadcast.
     */
    class InternalNetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            isConnected(context);
        }

        /**
         * Counts as connected only when an active network exists and reports isConnected(); a
         * network that is merely connecting counts as offline. The outer catch keeps a failing
         * system-service lookup from escaping onReceive, and the result is then false.
         */
        public boolean isConnected(Context context) {
            boolean isConnected=false;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null)
                    activeNetwork.isConnectedOrConnecting();
                if (activeNetwork == null) {
                    isConnected = false;
                } else if (!activeNetwork.isConnected()) {
                    isConnected = false;
                } else
                    isConnected = true;
                // A failure while starting the load is caught here, so the computed state is still
                // returned.
                try {
                    // Load the home data once when the connection comes back
                    if (isConnected) {
                        if (!apiCall) {
                            apiCall = true;
                            setRewardedVideoAd();
                            refreshAd();
                            setData();
                        }
                    } else {
                        apiCall = false;
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return isConnected;

        }

    }
    private void refreshAd() {

        refreshLayout.setRefreshing(false);


    }


    /**
     * Stops the spinner, shows the WebView with an inline HTML page and rebinds the two navigation
     * click listeners before requesting data; each call replaces the previous listeners rather
     * than adding more.
     */
    private void setData() {
        refreshLayout.setRefreshing(false);
        web_viewhome.setVisibility(View.VISIBLE);
         String userVal ="<html><head><style type=\"text/css\">@font-face {font-family: montserrat_bold.ttf;" +
                "src: url(\"file:///android_asset/fonts/montserrat_bold.ttf\")}" +
                "body {font-family: montserrat_bold.ttf;" +
                "font-size: 14dp;" + "color: #737272;" + "text-align: center;line-height: 12pt;}" +
                "</style></head>" + "<body>" + detail+ "We provide the most intuitive and wide range of property in India." +
                " Whether you are looking for a home on rent or sale, our app leaves no stone unturned to offer" +
                " the most relevant options for flats for sale, houses on sale and plots for sale.</body></html>";
        web_viewhome.loadDataWithBaseURL(null, userVal, "text/html", "UTF-8",null);


        this.txtviewall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                // The bounce animation runs on the whole fragment root, not on the tapped view.
                Fragment_Home.this.view.startAnimation(myAnim);

                Intent intent = new Intent(Fragment_Home.this.getActivity(), View_AllProject.class);
                Fragment_Home.this.startActivity(intent);
                Fragment_Home.this.getActivity().overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            }
        });
        this.exclusive_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                Fragment_Home.this.view.startAnimation(myAnim);
                Intent intent = new Intent(Fragment_Home.this.getActivity(), Project_Detail.class);
                Fragment_Home.this.startActivity(intent);
                Fragment_Home.this.getActivity().overridePendingTransition(R.anim.zoom_in, 0);
            }
        });

        get_home();
    }


    /**
     * Shows the progress bar and posts the stored Firebase token and device_type 1 to the get_home
     * action; the callback hides the bar again on every path. Status 1 replaces the four lists and
     * calls loadData; any other status shows the server's msg in an alert, and parse errors are
     * logged.
     */
    public void get_home() {
        this.progressBar.setVisibility(View.VISIBLE);
        ArrayList<param> arrayList = new ArrayList<>();
        arrayList.add(new param("fire_token", sharedpreference.getfirebasetoken(mContext)));
        arrayList.add(new param("device_type", "1"));
        new geturl().getdata(getActivity(), new MyAsyncTaskCallback() {
            public void onAsyncTaskComplete(String result) {
                Fragment_Home.this.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    if (status == 1) {
                        Gson gson = new Gson();
                        GetHome homeData = gson.fromJson(result, GetHome.class);
                        Fragment_Home.this.sliderArrayList = homeData.getSlider();
                        Fragment_Home.this.newProjectList = homeData.getNewProject();
                        Fragment_Home.this.proTypeArrayList = homeData.getPropertyType();
                        Fragment_Home.this.exclusiveArrayList = homeData.getExclusive();
                        Log.d("mn13array:", proTypeArrayList.toString());
                        Fragment_Home.this.loadData();
                        // Runs after loadData and replaces the adapter and click listener it
                        // installed, so the grid ends up showing proTypeArrayList1 with this
                        // listener. Example: 5 types give 6 cells; tapping cell 5 hits the size
                        // guard below and returns, while cells 0 to 4 open PropertyTypeActivity.
                        Fragment_Home.this.proprty_type_grid.setAdapter(new PropertyTypeAdapter(Fragment_Home.this.getActivity(), Fragment_Home.this.proTypeArrayList1));
                        Fragment_Home.this.proprty_type_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                // The filler cell of an odd count sits after the last type and opens nothing.
                                if (position >= Fragment_Home.this.proTypeArrayList.size()) return;
                                String proId = Fragment_Home.this.proTypeArrayList1.get(position).getMtId().toString();
                                String proName = Fragment_Home.this.proTypeArrayList1.get(position).getMtName().toString();

                                Intent intent = new Intent(Fragment_Home.this.getActivity(), PropertyTypeActivity.class);
                                // PropertyTypeActivity receives the type id and name as strings
                                // under the extras pro_id and name.
                                intent.putExtra("pro_id", proId);
                                intent.putExtra("name", proName);

                                Fragment_Home.this.startActivity(intent);
                                Fragment_Home.this.getActivity().overridePendingTransition(R.anim.zoom_in, 0);
                            }
                        });
                        return;
                    }
                    Fragment_Home.this.progressBar.setVisibility(View.GONE);
                    ValidationUtils.showAlert(Fragment_Home.this.getActivity(), msg);
                } catch (Exception e) {
                    Fragment_Home.this.progressBar.setVisibility(View.GONE);
                    String message = e.getMessage();
                    Objects.requireNonNull(message);
                    Log.e("LLLL1_Error: ", message);
                    e.printStackTrace();
                }
            }
        }, arrayList, "get_home");
    }

    /**
     * Builds the project list, then the pagers, then the property-type grid. Example: 7 projects
     * give a 9-entry list [p0,p1,p2,null,p3,p4,p5,null,p6]; with 6 projects the loop stops at i =
     * 7 because the list then has only 7 entries, so only index 3 is null.
     */
    private void loadData() {

        this.finaldata = new ArrayList<>();
        this.finaldata.clear();
        this.finaldata.addAll(this.newProjectList);
        // Insert a null placeholder at every fourth position of the list
        for (int i = 0; i < this.finaldata.size(); i++) {
            if (i % 4 == 3) {
                this.finaldata.add(i, null);
            }
        }
        Log.e("TAG", "loadData: " + this.finaldata.size());
        this.homeAdapter3 = new HomeAdapter3(this.mContext, this.finaldata);
        this.listhome.setHasFixedSize(true);
        this.listhome.setLayoutManager(new LinearLayoutManager(getContext()));
        this.listhome.setAdapter(this.homeAdapter3);
        initPagers();

        // proTypeArrayList1 outlives each load, so it is cleared first; without this, a refresh
        // would append the types again after the old ones.
        this.proTypeArrayList1.clear();

        // An odd number of types gets an empty, non-clickable filler cell
        PropertyType propertyType = new PropertyType(0, "", "", "", "", "");
        if (this.proTypeArrayList.size() % 2 != 0) {
            int size = this.proTypeArrayList.size();
            for (int i = 0; i < this.proTypeArrayList.size() + 1; i++) {
                if (i == size) {
                    this.proTypeArrayList1.add(i, propertyType);
                    final int finalX = i;
                    // The adapter and listener are set at the filler step, after all real types
                    // have been copied, since the filler is added last.
                    this.proprty_type_grid.setAdapter(new PropertyTypeAdapter(getActivity(), this.proTypeArrayList1));
                    this.proprty_type_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            String proId = Fragment_Home.this.proTypeArrayList1.get(position).getMtId().toString();
                            String proName = Fragment_Home.this.proTypeArrayList1.get(position).getMtName().toString();
                            if (finalX != position) {
                                Fragment_Home.this.myAnim = AnimationUtils.loadAnimation(Fragment_Home.this.mContext, R.anim.bounce);
                                view.startAnimation(Fragment_Home.this.myAnim);

                                Intent intent = new Intent(Fragment_Home.this.getActivity(), PropertyTypeActivity.class);
                                intent.putExtra("pro_id", proId);
                                intent.putExtra("name", proName);
                                Fragment_Home.this.startActivity(intent);
                                Fragment_Home.this.getActivity().overridePendingTransition(R.anim.zoom_in, 0);
                            }
                        }
                    });
                } else {
                    this.proTypeArrayList1.add(i, this.proTypeArrayList.get(i));
                }
            }
            return;
        }
        // Even count, including zero: no filler is needed, and this path binds the adapter and
        // listener to proTypeArrayList itself rather than to the copy.
        this.proTypeArrayList1.addAll(this.proTypeArrayList);
        this.proprty_type_grid.setAdapter(new PropertyTypeAdapter(getActivity(), this.proTypeArrayList));
        this.proprty_type_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String proId = Fragment_Home.this.proTypeArrayList.get(position).getMtId().toString();
                String proName = Fragment_Home.this.proTypeArrayList.get(position).getMtName().toString();
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                view.startAnimation(myAnim);
                Intent intent = new Intent(Fragment_Home.this.getActivity(), PropertyTypeActivity.class);
                intent.putExtra("pro_id", proId);
                intent.putExtra("name", proName);
                Fragment_Home.this.startActivity(intent);
                Fragment_Home.this.getActivity().overridePendingTransition(R.anim.zoom_in, 0);
            }
        });
    }


    /**
     * Sets up both pagers with fresh adapters on each load; initIndicator must run before
     * getIndicator is configured, and build() applies the settings. The slider shows black and
     * white dots with a bottom margin of 10 and advances every 3000 ms; the exclusive pager keeps
     * the default dot colours, a margin of 15 and a 4500 ms interval. Both wrap around endlessly.
     */
    private void initPagers() {
        for (int i = 0; i < slide.length; i++)
            slidearry.add(slide[i]);

        view_pagerAdapter = new View_PagerAdapter(mContext, sliderArrayList);
        pager.setAdapter(view_pagerAdapter);

        pager.initIndicator();
        pager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.BLACK)


                .setNormalColor(Color.WHITE);
        pager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        pager.getIndicator().setMargin(0, 0, 0, 10);
        pager.getIndicator().build();

        //开始自动滚动
        pager.setInfiniteLoop(true);
        pager.setAutoScroll(3000);

        ExclusivePagerAdapter exclusivePagerAdapter = new ExclusivePagerAdapter(getActivity(), exclusiveArrayList);
        exclusive_pager.setAdapter(exclusivePagerAdapter);
        exclusive_pager.initIndicator();
        exclusive_pager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL);
        exclusive_pager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        exclusive_pager.getIndicator().setMargin(0, 0, 0, 15);
        exclusive_pager.getIndicator().build();
        exclusive_pager.setInfiniteLoop(true);
        exclusive_pager.setAutoScroll(4500);
    }

    /**
     * Undoes both registrations from onCreateView. unregisterReceiver throws
     * IllegalArgumentException for a receiver that was never registered, as when registration
     * failed in checkConnection, so the call is wrapped.
     */
    @Override
    public void onDestroy() {
        if (mConnectivity != null) {
            mConnectivity.removeInternetConnectivityChangeListener(this);
        }
        try {
            mContext.unregisterReceiver(this.internalNetworkChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }
}
