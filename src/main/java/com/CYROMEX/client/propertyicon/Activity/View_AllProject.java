/*
 * Shows the full project list from the "view_all" request in a RecyclerView, with ad slots mixed
 * in, plus search, filter, back and pull-to-refresh controls. onCreate binds views, reads the
 * connection state, registers a connectivity broadcast receiver and a Connectivity listener, and
 * starts the ad SDKs. When online, it calls setData() to wire the controls and project_details()
 * to load. The apiCall flag, shared by onCreate and the receiver, lets a lost-then-regained
 * connection reload once, and stops a second load while already connected. The listener only swaps
 * between the main layout and the network error layout.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Adapter.All_Project_Adapter;
import com.CYROMEX.client.propertyicon.Adapter.All_Project_Adapter2;
import com.CYROMEX.client.propertyicon.Model.get_view_all.Datum;
import com.CYROMEX.client.propertyicon.Model.get_view_all.GetViewAll;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectivityReceiver;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;
import com.CYROMEX.client.propertyicon.Wifi_Connection.ConnectivityListener;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Network_Connection;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class View_AllProject extends AppCompatActivity implements ConnectivityListener {
    @BindView(R.id.listhome)
    RecyclerView listhome;
    @BindView(R.id.search_ic)
    ImageView serch_ic;
    @BindView(R.id.filter_ic)
    ImageView filter_ic;
    @BindView(R.id.a)
    RelativeLayout mainLayout;
    @BindView(R.id.relnetworkerror)
    RelativeLayout relnetworkerror;

    private Connectivity mConnectivity;
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout refreshLayout;
    All_Project_Adapter2 all_project_adapter2;

    /**
     * Assigned only in setData(), so it stays null until a load has started with a connection.
     */
    public SearchView searchView;
    @BindView(R.id.shareimg)
    ImageView share_img;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private Animation myAnim;
    private int bannerPlacementId = -1;
    private int fullscreenPlacementId = -1;
    Banner adView;

    /**
     * Raw project list from the last successful response. The back-from-search path shows this
     * list without ad slots.
     */
    List<Datum> viewallarraylist = new ArrayList<>();
    /**
     * Copy of viewallarraylist with a null inserted at every fifth position. All_Project_Adapter2
     * receives this list.
     */
    List<Datum> finaldata = new ArrayList<>();
    boolean isInternetPresent = false;
    /**
     * True once a load has started under a connection. It is cleared when the receiver sees the
     * connection drop, so the next connected broadcast reloads.
     */
    boolean apiCall = false;
    private InternalNetworkChangeReceiver internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewall);
        ButterKnife.bind(this);

        // Runs before apiCall is set. Receiver callbacks arrive on the main thread after onCreate
        // returns, and by then apiCall is already true for a connected start, so the first load
        // isn't repeated.
        checkConnection();
        initInternetConnectivityCheckListener();

        StartAppSDK.setTestAdsEnabled(false);
        StartAppSDK.init(this, getResources().getString(R.string.appid1), true);
        adView = findViewById(R.id.adView);

        StartAppAd.showAd(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // An offline start only shows an alert. setData() is skipped, so searchView stays null and
        // the controls have no listeners until the receiver sees a connection.
        if (isInternetPresent)
        {
            apiCall = true;
            setData();
            project_details();
        }
        else
            ValidationUtils.showAlert(View_AllProject.this, "Please check your internet connection");

    }

    /**
     * Shows the progress bar and attaches listeners to the search close button, back, filter,
     * pull-to-refresh and search icon. It can run again from the receiver, and each run replaces
     * every listener.
     */
    private void setData() {
        progressBar.setVisibility(View.VISIBLE);
        searchView = findViewById(R.id.search);
        // The close button is the one inside the appcompat SearchView's own layout, looked up
        // under R.id.search.
        ImageView close = searchView.findViewById(R.id.search_close_btn);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);

                // Passing false for submit empties the query without firing a query-submit event
                // before the list is reloaded.
                searchView.setQuery("", false);
                searchView.setVisibility(View.GONE);
                project_details();
            }
        });
        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);

                finish();
                overridePendingTransition(0, R.anim.right_to_left);
            }
        });
        filter_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);

                Intent intent = new Intent(View_AllProject.this, FilterPage.class);
                intent.putExtra("type","all");
                startActivity(intent);
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // searchView is non-null here because this listener is only attached inside
                // setData(), after searchView is assigned.
                searchView.setVisibility(View.GONE);
                project_details();
            }
        });
        serch_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);

                Intent intent = new Intent(View_AllProject.this, SearchActivity.class);
                intent.putExtra("list_type", "3");
                startActivity(intent);
                overridePendingTransition(R.anim.left_to_right, 0);


            }
        });
    }

    /**
     * Stores the current connection state for onCreate and registers the receiver for connectivity
     * broadcasts. A failed registration is only logged, and the unregister in onDestroy is guarded
     * to match.
     */
    private void checkConnection() {
        isInternetPresent = ConnectivityReceiver.isConnected(View_AllProject.this);

        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(internalNetworkChangeReceiver, filter);
            Log.d("LLL_1",""+isInternetPresent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests "view_all" with no parameters through geturl and parses the JSON in the callback.
     * Status 1 rebuilds the list and a new adapter, any other status shows the response's msg, and
     * a parse failure shows a generic alert.
     */
    public void project_details() {
        // Stops the pull-to-refresh spinner at once. From here the progress bar stands for the
        // request until the callback hides it.
        refreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<param> params = new ArrayList<>();
        new geturl().getdata(View_AllProject.this, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String result) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status = jsonObject.optInt("status");
                    String message = jsonObject.optString("msg");
                    if (status == 1) {

                        Gson gson = new Gson();
                        GetViewAll viewAll = gson.fromJson(result, GetViewAll.class);
                        viewallarraylist = viewAll.getData();

                        finaldata = new ArrayList<>();
                        finaldata.clear();
                        finaldata.addAll(viewallarraylist);

                        // null entries mark the ad slots shown by the adapter
                        for (int i = 0; i < finaldata.size(); i++) {
                            // The list grows as nulls go in, and size() is re-read on each pass,
                            // so nulls land at indices 4, 9, 14 and so on. For example, 10
                            // projects become 12 entries with nulls at 4 and 9, and fewer than 5
                            // projects get none.
                            if (i % 5 == 4) {
                                finaldata.add(i, null);
                            }
                        }
                        Log.e("TAG", "loadData: " + finaldata.size());
                        // A new adapter is built on every successful load, replacing any list that
                        // onBackPressed put in place.
                        all_project_adapter2 = new All_Project_Adapter2(View_AllProject.this, finaldata);
                        listhome.setHasFixedSize(true);
                        listhome.setLayoutManager(new LinearLayoutManager(View_AllProject.this));
                        listhome.setAdapter(all_project_adapter2);

                    } else {
                        ValidationUtils.showAlert(View_AllProject.this, message);
                    }
                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                    ValidationUtils.showAlert(View_AllProject.this, "Something went wrong, please try again.");
                }
            }
        }, params, "view_all");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected menu item closes the screen, whatever its id.
        finish();
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_out);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The null check covers a screen that started offline, where setData() never ran.
        if (searchView != null && searchView.getVisibility() == View.VISIBLE) {
            searchView.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(View_AllProject.this);
            listhome.setLayoutManager(layoutManager);
            // Shows the raw list, without ad placeholders, through the other adapter class.
            All_Project_Adapter adapter = new All_Project_Adapter(View_AllProject.this, viewallarraylist);
            listhome.setAdapter(adapter);
        } else {
            super.onBackPressed();
            overridePendingTransition(0, R.anim.right_to_left);
        }
    }


    @Override
    public void onDestroy() {
        // mConnectivity is set in onCreate, so this check only matters if onCreate stopped before
        // initInternetConnectivityCheckListener.
        if (mConnectivity != null) {
            mConnectivity.removeInternetConnectivityChangeListener(this);
        }

        try {
            // Unregistering a receiver that was never registered throws. The catch covers a
            // registration that failed in checkConnection.
            unregisterReceiver(internalNetworkChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }


    private void initInternetConnectivityCheckListener() {
        mConnectivity = Connectivity.getInstance();
        mConnectivity.addInternetConnectivityListener(this);
    }


    @Override
    public void onInternetConnectivityChanged(boolean state) {
        if (state) {
            Network_Connection.closeAlert();
            relnetworkerror.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        } else {
            relnetworkerror.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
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

    /**
     * An inner class, so it can read and write apiCall and call setData() and project_details() on
     * the activity.
     */
    class InternalNetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The returned flag is ignored here. The useful work is the reload side effect inside
            // isConnected.
            isConnected(context);
        }

        /**
         * Reads the active network. When connected and no load is recorded, it sets apiCall and
         * loads. When not connected, it clears apiCall so the next connection reloads. Returns
         * false if the lookup throws.
         */
        public boolean isConnected(Context context) {
            boolean isInternetAvailable = false;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                // Only logged below. The reload decision uses the stricter isConnected().
                boolean isConnectedOrConnecting = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

                isInternetAvailable = activeNetwork != null && activeNetwork.isConnected();

                if (isInternetAvailable) {
                    if (apiCall == false) {
                        apiCall = true;
                        setData();
                        project_details();
                    }

                } else {
                    apiCall = false;
                    Log.d("LLL_home recv h ", "" + isConnectedOrConnecting);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return isInternetAvailable;
        }
    }
}
