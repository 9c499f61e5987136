/*
 * Shows the list of property types for one property, whose id and display name arrive as intent
 * extras. On launch it checks connectivity, registers a connectivity broadcast receiver and
 * listens to a shared Connectivity instance; when online, setData prepares the toolbar and
 * schedules get_project_type. That method sends the id to the get_property_type_listing endpoint
 * and fills a RecyclerView or shows an empty-state text. The apiCall flag is shared between
 * onCreate and the receiver so that setData runs once per online period, and onDestroy removes
 * both listeners.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Adapter.Project_type_Adapter;
import com.CYROMEX.client.propertyicon.Model.get_Property_type.Datum;
import com.CYROMEX.client.propertyicon.Model.get_Property_type.GetPropertyType;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectivityReceiver;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;
import com.CYROMEX.client.propertyicon.Wifi_Connection.ConnectivityListener;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Network_Connection;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PropertyTypeActivity extends AppCompatActivity implements ConnectivityListener {

    @BindView(R.id.txtNoData)
    TextView txtNoData;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    private String pro_id;
    String name;
    @BindView(R.id.listhome)
    RecyclerView propertytypelist;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.a)
    RelativeLayout mainLayout;
    @BindView(R.id.appIcon)
    ImageView appIcon;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.relnetworkerror)
    RelativeLayout relnetworkerror;


    /**
     * Replaced wholesale by each successful response and handed to a newly built adapter.
     */
    List<Datum> property_type_arraylist = new ArrayList<>();
    /**
     * isInternetPresent is the snapshot taken in checkConnection; apiCall is true while setData
     * has already run for the current connected period and is reset when the receiver sees the
     * network drop.
     */
    boolean isInternetPresent = false, apiCall = false;
    private InternalNetworkChangeReceiver internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();
    private Connectivity mConnectivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propertytype);
        ButterKnife.bind(this);


        checkConnection();
        initInternetConnectivityCheckListener();

        // apiCall is set before setData so that a connectivity broadcast arriving afterwards sees
        // it as true and does not run setData a second time.
        if (isInternetPresent) {
            apiCall = true;
            setData();

        } else
            ValidationUtils.showAlert(PropertyTypeActivity.this, "Please check your internet connection ");
    }

    private void initInternetConnectivityCheckListener() {
        mConnectivity = Connectivity.getInstance();
        mConnectivity.addInternetConnectivityListener(this);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            Network_Connection.closeAlert();
            relnetworkerror.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        } else {
            relnetworkerror.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each call posts a new delayed fetch, so every reconnection that passes the apiCall guard
     * triggers one more request. The extras are read here rather than in onCreate, so pro_id stays
     * null until the first online setData.
     */
    private void setData() {

        progressBar.setVisibility(View.VISIBLE);
        pro_id= getIntent().getStringExtra("pro_id");
        name= getIntent().getStringExtra("name");
        title.setText(name);

        appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // getNavigationIcon is available because setDisplayHomeAsUpEnabled was called on the
        // toolbar just above.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);

        // The fetch starts 600 ms after setup, while the progress bar made visible above is
        // already showing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                get_project_type();
            }
        }, 600);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                get_project_type();
            }
        });

    }

    /**
     * Replaces whatever is in content_frame with the given fragment under the given tag and
     * commits at once.
     */
    public void loadFragment(Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragment, tag);
        ft.commit();
    }

    /**
     * Registration sits in a try block, so onDestroy must tolerate the receiver not being
     * registered.
     */
    private void checkConnection() {
        isInternetPresent = ConnectivityReceiver.isConnected(this);
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(internalNetworkChangeReceiver, intentFilter);
            Log.d("LLL_1", isInternetPresent + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void get_project_type() {
        // The swipe spinner is cleared immediately, and the progress bar stands in as the only
        // loading indicator until the callback hides it.
        refreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.VISIBLE);

        final ArrayList<param> params = new ArrayList<param>();
        params.add(new param("id", pro_id));

        new geturl().getdata(PropertyTypeActivity.this, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String response) {

                progressBar.setVisibility(View.GONE);

                try {
                    JSONObject jobj = new JSONObject(response);
                    // optInt gives 0 when status is missing or not numeric, so such a reply takes
                    // the error branch and shows msg, which is an empty string if absent.
                    int status = jobj.optInt("status");
                    String msg = jobj.optString("msg");

                    if (status == 1) {

                        GetPropertyType getPropertyType = new Gson().fromJson(response, GetPropertyType.class);
                        property_type_arraylist = getPropertyType.getData();
                        property_type_arraylist.size();

                        // For example, a reply of status 1 with an empty data array shows
                        // txtNoData and hides the list. A missing data array makes size throw,
                        // which the catch turns into the generic alert.
                        if (property_type_arraylist.size() > 0) {
                            propertytypelist.setVisibility(View.VISIBLE);
                            txtNoData.setVisibility(View.GONE);
                            final LinearLayoutManager layoutManager = new LinearLayoutManager(PropertyTypeActivity.this);
                            propertytypelist.setLayoutManager(layoutManager);
                            // A new layout manager and adapter are created on every successful
                            // load, including swipe refreshes, instead of updating the old
                            // adapter.
                            propertytypelist.setAdapter(new Project_type_Adapter(PropertyTypeActivity.this, property_type_arraylist));
                        }
                        else{
                            txtNoData.setVisibility(View.VISIBLE);
                            propertytypelist.setVisibility(View.GONE);

                        }

                        Log.d("mn13array:", property_type_arraylist.toString());


                    } else {

                        ValidationUtils.showAlert(PropertyTypeActivity.this, msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ValidationUtils.showAlert(PropertyTypeActivity.this, "Something went wrong, please try again.");
                }
            }
        }, params, "get_property_type_listing");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.zoom_out);
    }

    @Override
    public void onDestroy() {
        if (mConnectivity != null) {
            mConnectivity.removeInternetConnectivityChangeListener(this);
        }
        try {
            unregisterReceiver(internalNetworkChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * An inner class so that it can read and reset apiCall and call setData on the enclosing
     * activity.
     */
    class InternalNetworkChangeReceiver extends BroadcastReceiver {

        public boolean isConnected(Context context) {
            boolean connected = false;
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // connectedOrConnecting is only logged; the decision below uses the stricter
                // isConnected value.
                boolean connectedOrConnecting = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

                connected = activeNetwork != null && activeNetwork.isConnected();
                try {
                    if (connected == true) {
                        // A first connected broadcast after an offline start, or after a drop that
                        // cleared apiCall, loads the screen. Repeated connected broadcasts do
                        // nothing while apiCall stays true.
                        if (!apiCall) {
                            apiCall = true;
                            setData();
                        }
                        return connected;
                    } else {
                        // Clearing the flag lets the next connected broadcast call setData again,
                        // which reschedules the fetch.
                        apiCall = false;
                        Log.d("LLL_home recv h ", connectedOrConnecting + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return connected;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The boolean result is discarded; the call is made only for its side effects on
            // apiCall and setData.
            isConnected(context);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar's up arrow, closes the screen with the same
        // zoom-out transition used by onBackPressed.
        finish();
        overridePendingTransition(0, R.anim.zoom_out);
        return super.onOptionsItemSelected(item);
    }
}
