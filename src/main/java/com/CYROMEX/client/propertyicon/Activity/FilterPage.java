/*
 * Lets the user build a property search from five sections (property type, price range, square
 * feet, area and pincode) and submits it to the server's "filter" request, then opens
 * FilteredProjectsActivity with the results. The screen loads only when a connection is present:
 * onCreate checks connectivity, and setData wires the buttons and tabs, then calls
 * get_project_type, whose callback adds one tab per server filter and fills the three lists. The
 * type, square-foot and area choices are read from the shared static sharedpreference.filter
 * object, which this screen replaces with a new Filter on back, on clear and after a successful
 * search. InternalNetworkChangeReceiver reruns setData when the connection returns, and apiCall
 * keeps it from loading twice. The ConnectivityListener callback only swaps the network-error
 * layout with the main layout.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Adapter.AreaAdapter;
import com.CYROMEX.client.propertyicon.Adapter.PropertySqFtAdapter;
import com.CYROMEX.client.propertyicon.Adapter.PropertyTypeFilterAdapter;
import com.CYROMEX.client.propertyicon.Model.Filterr.Filter;
import com.CYROMEX.client.propertyicon.Model.Filterr.get_project_type.Datum;
import com.CYROMEX.client.propertyicon.Model.Filterr.get_project_type.GetPropertyType;
import com.CYROMEX.client.propertyicon.Model.Filterr.get_project_type.SubFilter;
import com.CYROMEX.client.propertyicon.Model.Post_Filter.PostFilter;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectionDetector;
import com.CYROMEX.client.propertyicon.Utils.ConnectivityReceiver;
import com.CYROMEX.client.propertyicon.Utils.ListViewUtil;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.CYROMEX.client.propertyicon.Utils.sharedpreference;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;
import com.CYROMEX.client.propertyicon.Wifi_Connection.ConnectivityListener;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Network_Connection;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements ConnectivityListener so the Connectivity singleton can report connection changes
 * through onInternetConnectivityChanged.
 */
public class FilterPage extends AppCompatActivity implements  ConnectivityListener{


    @BindView(R.id.txtclear)
    TextView txtclear;
    @BindView(R.id.lstprotype)
    ListViewUtil lstprotype;
    @BindView(R.id.lnprotype)
    LinearLayout lnprotype;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.lnprice)
    LinearLayout lnprice;
    @BindView(R.id.filter_btn)
    Button filter_btn;
    @BindView(R.id.lstprosqft)
    ListViewUtil lstprosqft;
    @BindView(R.id.lnprosqft)
    LinearLayout lnprosqft;
    @BindView(R.id.scrollsqft)
    ScrollView scrollsqft;
    @BindView(R.id.lstarea)
    ListViewUtil lstarea;
    @BindView(R.id.lnarea)
    LinearLayout lnarea;
    @BindView(R.id.scrollarea)
    ScrollView scrollarea;
    @BindView(R.id.lnpincode)
    LinearLayout lnpincode;
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.txtempty)
    TextView txtempty;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    private UnifiedNativeAd nativeAd;
    @BindView(R.id.scroll)
    ScrollView scroll;

    Banner adView;
    ConnectionDetector cd;
    private int bannerPlacementId = -1;
    private int nativePlacementId = -1;
    private int fullscreenPlacementId = -1;
    KProgressHUD hud;
    @BindView(R.id.relnetworkerror)
    RelativeLayout relnetworkerror;
    @BindView(R.id.edtrs)
    EditText edtrs;
    @BindView(R.id.edtrs1)
    EditText edtrs1;

    @BindView(R.id.edtpincode)
    EditText edtpincode;

    private Animation myAnim;
    private Connectivity mConnectivity;

    /**
     * Defaults to "all" and is replaced by the "type" intent extra when one is given; it is sent
     * unchanged as the "type" parameter of the filter request.
     */
    String type = "all";

    /**
     * Filter definitions from get_project_type: each entry becomes one tab title, entry 0's
     * sub-filters feed the property-type list, and the whole list feeds the square-foot and area
     * adapters.
     */
    List<Datum> propertyTypeList = new ArrayList<>();

    /**
     * Result rows of the filter request, handed to FilteredProjectsActivity as the "array" extra.
     */
    List<com.CYROMEX.client.propertyicon.Model.Post_Filter.Datum> postfilterList  = new ArrayList<>();

    List<SubFilter> subFilterArrayList = new ArrayList<>();

    /**
     * The five request values, each either a comma-joined string or "", rebuilt on every press of
     * the filter button.
     */
    String propType,prc,sqrFT,areatype,pincode;

    /**
     * checkConnection must run first because it sets isInternetPresent and registers the receiver;
     * apiCall is set before setData so that a receiver callback arriving now sees a load already
     * started and does not call setData a second time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);


        StartAppSDK.setTestAdsEnabled(false);
        // The SDK is initialised with the app id from string resources before showAd asks it for a
        // full-screen ad.
        StartAppSDK.init(this, getResources().getString(R.string.appid1), true);
        adView = findViewById(R.id.adView);
        StartAppAd.showAd(this);

        checkConnection();
        initInternetConnectivityCheckListener();

        if (isInternetPresent) {
            apiCall = true;
            setData();
        } else {
            // Nothing is loaded here; apiCall stays false, so the receiver calls setData once it
            // later sees a connection.
            ValidationUtils.showAlert(this, "Please Check Your Internet connection.");
        }

    }

    /**
     * Registers this activity for connectivity callbacks; onDestroy removes it again.
     */
    private void initInternetConnectivityCheckListener() {
        mConnectivity = Connectivity.getInstance();
        mConnectivity.addInternetConnectivityListener(this);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        if(isConnected){
            Network_Connection.closeAlert();
            relnetworkerror.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        } else {
            relnetworkerror.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Can run more than once (from onCreate and from the receiver), so each run reassigns the
     * listeners and clears the tabs before fetching again. The progress bar shown here stays up
     * until the get_project_type callback hides it.
     */
    private void setData(){

        progressBar.setVisibility(View.VISIBLE);

        if (getIntent().getStringExtra("type")!=null) {
            type = getIntent().getStringExtra("type");
        }

        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);

                // Discards the shared selections so they do not carry over to the next time this
                // screen opens.
                sharedpreference.filter = new Filter();
                finish();
                overridePendingTransition(0,R.anim.right_to_left);
            }
        });

        txtclear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);

                // Empties the values, inputs and tabs, then refetches the filter definitions so
                // the lists are rebuilt with new adapters. The shared Filter is replaced right
                // after the request is sent, before its callback runs.
                propType = "";
                prc  = "";
                sqrFT  = "";
                areatype  = "";
                pincode  = "";

                edtrs.getText().clear();
                edtrs1.getText().clear();
                edtpincode.getText().clear();

                tabs.removeAllTabs();
                get_project_type();

                sharedpreference.filter = new Filter();
            }
        });

        filter_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);

                // Joins the selected types with commas, e.g. ["Flat","Villa"] gives "Flat,Villa";
                // an empty selection gives "".
                propType = TextUtils.join(",", sharedpreference.filter.getProjectType());
                Log.e("TAG", "onClick: "+propType );

                // A price is sent only when both bounds are filled: "10" and "50" give "10,50",
                // while a blank bound drops the price entirely.
                if (edtrs.getText().toString().trim().equals("") || edtrs1.getText().toString().trim().equals("")){
                    prc = "";

                }else {

                    prc = edtrs.getText().toString().trim()+","+edtrs1.getText().toString().trim();
                }

                sqrFT =TextUtils.join(",", sharedpreference.filter.getSqrFT());
                areatype = TextUtils.join(",", sharedpreference.filter.getArea());
                // Unlike the price bounds, the pincode is sent without trimming.
                pincode = edtpincode.getText().toString();

                // At least one of the five values must be non-empty; otherwise an alert is shown
                // and no request is sent.
                if (propType.isEmpty()    && prc.isEmpty()  && sqrFT.isEmpty()  && areatype.isEmpty()   && pincode.isEmpty()){

                    ValidationUtils.showAlert(FilterPage.this,"Please Select Type.");
                }

                else {
                    postFilterData();
                }

                Log.d("LLL_qaz1",propType);
                Log.d("LLL_qaz2",prc);
                Log.d("LLL_qaz3",sqrFT);
                Log.d("LLL_qaz4",areatype);
                Log.d("LLL_qaz5",pincode);
            }
        });

        // Starts with only the property-type section visible, matching tab 0.
        tabs.setTabIndicatorFullWidth(false);
        lnprotype.setVisibility(View.VISIBLE);
        lnprice.setVisibility(View.GONE);
        lnprosqft.setVisibility(View.GONE);
        lnarea.setVisibility(View.GONE);
        lnpincode.setVisibility(View.GONE);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Tab position picks the section: 0 type, 1 price, 2 square feet, 3 area, 4 pincode.
            // Because the tab titles come from the server order, this mapping depends on that
            // order, and a position above 4 leaves the visibility unchanged.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Show only the section belonging to the selected tab

                if (tab.getPosition()==0){

                    lnprotype.setVisibility(View.VISIBLE);
                    lnprice.setVisibility(View.GONE);
                    lnprosqft.setVisibility(View.GONE);
                    lnarea.setVisibility(View.GONE);
                    lnpincode.setVisibility(View.GONE);

                }  else if (tab.getPosition()==1){

                    lnprice.setVisibility(View.VISIBLE);
                    lnprotype.setVisibility(View.GONE);
                    lnprosqft.setVisibility(View.GONE);
                    lnarea.setVisibility(View.GONE);
                    lnpincode.setVisibility(View.GONE);

                }else if (tab.getPosition()==2){

                    lnprosqft.setVisibility(View.VISIBLE);
                    lnprotype.setVisibility(View.GONE);
                    lnprice.setVisibility(View.GONE);
                    lnarea.setVisibility(View.GONE);
                    lnpincode.setVisibility(View.GONE);
                }
                else if (tab.getPosition()==3){

                    lnarea.setVisibility(View.VISIBLE);
                    lnprotype.setVisibility(View.GONE);
                    lnprosqft.setVisibility(View.GONE);
                    lnprice.setVisibility(View.GONE);
                    lnpincode.setVisibility(View.GONE);


                } else if (tab.getPosition()==4){

                    lnpincode.setVisibility(View.VISIBLE);
                    lnprotype.setVisibility(View.GONE);
                    lnprosqft.setVisibility(View.GONE);
                    lnprice.setVisibility(View.GONE);
                    lnarea.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }


        });

        // get_project_type's callback appends one tab per filter, so a rerun starts from none.
        tabs.removeAllTabs();
        get_project_type();
    }

    /**
     * Set only by checkConnection and read once in onCreate; it is not updated when the connection
     * later changes.
     */
    boolean isInternetPresent = false;
    private InternalNetworkChangeReceiver internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();
    /**
     * True once a load has started while connected; the receiver clears it on disconnection so
     * that the next reconnection reloads the page.
     */
    boolean apiCall = false;
    /**
     * Registers the receiver for connectivity broadcasts; any exception during registration is
     * printed and swallowed. onDestroy unregisters the receiver.
     */
    private void checkConnection() {
        isInternetPresent = ConnectivityReceiver.isConnected(this);
        try {
            IntentFilter filters = new IntentFilter();
            filters.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(internalNetworkChangeReceiver, filters);
            Log.d("LLL_1",""+isInternetPresent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a request named "get_project_type" with no parameters. The callback hides the progress
     * bar first in every case. With status 1, it parses the body with Gson, adds one tab per entry
     * and sets the three adapters; with any other status, it shows the server's msg. An empty data
     * list makes get(0) throw, and output that is not JSON throws too; both land in the catch
     * block, which shows txtempty.
     */
    public void get_project_type() {

        ArrayList<param> paramArrayList = new ArrayList<>();
        new geturl().getdata(FilterPage.this, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String output) {

                progressBar.setVisibility(View.GONE);

                try {
                    JSONObject obj = new JSONObject(output);
                    int status = obj.optInt("status");
                    String msg = obj.optString("msg");

                    if (status == 1) {
                        Gson gson = new Gson();
                        GetPropertyType getPropertyType = gson.fromJson(output, GetPropertyType.class);
                        propertyTypeList = getPropertyType.getData();
                        // Only entry 0's sub-filters go to the property-type list; the other
                        // entries are used for tab titles and by the square-foot and area
                        // adapters.
                        subFilterArrayList = propertyTypeList.get(0).getSubFilters();
                        txtempty.setVisibility(View.GONE);

                        for (int i=0;i<propertyTypeList.size();i++) {
                            tabs.addTab(tabs.newTab().setText(propertyTypeList.get(i).getFilterName()));
                        }

                        PropertyTypeFilterAdapter propertyTypeFilterAdapter = new PropertyTypeFilterAdapter(FilterPage.this,subFilterArrayList);
                        lstprotype.setAdapter(propertyTypeFilterAdapter);

                        PropertySqFtAdapter propertySqFtAdapter = new PropertySqFtAdapter(FilterPage.this,propertyTypeList);
                        lstprosqft.setAdapter(propertySqFtAdapter);

                        AreaAdapter areaAdapter = new AreaAdapter(FilterPage.this,propertyTypeList);
                        lstarea.setAdapter(areaAdapter);

                        Log.d("mn13array:", propertyTypeList.toString());


                    } else {
                        ValidationUtils.showAlert(FilterPage.this, msg);
                    }

                } catch (Exception e) {

                    txtempty.setVisibility(View.VISIBLE);
                    Log.d("mn13exc", e.getMessage());
                    e.printStackTrace();
                }
            }
        }, paramArrayList, "get_project_type");

    }


    /**
     * Sends the six values to the "filter" request. project_type is lowercased, so "Flat,Villa" is
     * sent as "flat,villa". With status 1, the screen resets the shared Filter, opens the results
     * and finishes. With any other status, it shows msg and the screen stays open with the inputs
     * kept.
     */
    public void postFilterData() {

        progressBar.setVisibility(View.VISIBLE);

        ArrayList<param> paramArrayList = new ArrayList<>();

        paramArrayList.add(new param("project_type", propType.toLowerCase()));
        paramArrayList.add(new param("price", prc));
        paramArrayList.add(new param("area", areatype));
        paramArrayList.add(new param("sqft", sqrFT));
        paramArrayList.add(new param("pincode", pincode));
        paramArrayList.add(new param("type", type));

        Log.d("LLL_paramArrayList",paramArrayList + "  \n protype "+paramArrayList.toString());

        new geturl().getdata(FilterPage.this, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String output) {

                progressBar.setVisibility(View.GONE);

                try {
                    JSONObject obj = new JSONObject(output);
                    Log.d("LLL_obj :", "" + output);
                    int status = obj.optInt("status");
                    String msg = obj.optString("msg");

                    if (status == 1) {
                        Gson gson = new Gson();
                        PostFilter postFilter = gson.fromJson(output, PostFilter.class);

                        // Reset before leaving so that the next filter screen starts without
                        // selections.
                        sharedpreference.filter = new Filter();

                          postfilterList = postFilter.getData();

                          Intent intent = new Intent(FilterPage.this,FilteredProjectsActivity.class);
                          // The list is passed through the cast as a Serializable extra, so its
                          // runtime type must be serializable.
                          intent.putExtra("array", (Serializable) postfilterList);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so going back from
                        // the results skips it.
                        finish();

                        Log.d("LLL_mn13array:", propertyTypeList.toString());

                    } else {
                        ValidationUtils.showAlert(FilterPage.this, msg);
                        Log.d("LLL_mn13array 1 :" ,  msg);

                    }

                } catch (Exception e) {

                    txtempty.setVisibility(View.VISIBLE);
                    Log.d("LLL_catch filter", e.getMessage());
                    e.printStackTrace();
                }
            }
        }, paramArrayList, "filter");
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity; the exit animation and the Filter reset follow it.
        super.onBackPressed();
        overridePendingTransition(0,R.anim.right_to_left);
        sharedpreference.filter = new Filter();
    }

    /**
     * Removes the connectivity listener and unregisters the receiver registered in
     * checkConnection, then destroys any native ad before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        if (mConnectivity != null) {
            mConnectivity.removeInternetConnectivityChangeListener(this);
        }
        unregisterReceiver(internalNetworkChangeReceiver);

        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    // Reloads the page data once the connection comes back after a loss
    class InternalNetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Returns true only when the active network is fully connected; a connecting network
         * counts as available, but that value is only logged. As a side effect, a connected result
         * calls setData when apiCall is false, and a disconnected result clears apiCall. If
         * reading the network state throws, the method returns false and leaves apiCall untouched.
         */
        public boolean isConnected(Context context) {

            boolean isAvailable = false, isConnected = false;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                if (networkInfo != null && networkInfo.isConnectedOrConnecting())
                    isAvailable = true;


                // A null network means no connection; a network that is only connecting leaves
                // isConnected false as well.
                if (networkInfo == null ){
                    isConnected = false;

                }else if (networkInfo.isConnected()){
                    isConnected = true;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                return isConnected;
            }
            try {
                if (isConnected) {

                    // Makes a run of connected broadcasts load only once until a disconnection
                    // clears the flag.
                    if (!apiCall) {
                        apiCall = true;

                        setData();
                    }
                } else {
                    apiCall = false;
                    Log.d("LLL_home recv h " , "" + isAvailable);

                }

            }catch (Exception e){
                e.printStackTrace();
            }

            return isConnected;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            isConnected(context);
        }
    }
}
