/*
 * Shows a list of filtered projects passed in through the launching Intent, and lets the user
 * replace it with results from a server search. onCreate binds the views and, when a connection is
 * found, calls setData, which wires the refresh, back, search and close controls and calls
 * filterlist to build the list. Two connectivity sources act on the screen. The Connectivity
 * listener swaps the error layout and the content, while the inner broadcast receiver reloads the
 * screen through setData after a reconnection, guarded by the shared apiCall flag. Searches run
 * through Do_Search and show their results with a different adapter; closing the search or
 * pressing back shows the passed-in list again.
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
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Adapter.Filtered_Project_Adapter;
import com.CYROMEX.client.propertyicon.Adapter.Filtered_Project_Adapter2;
import com.CYROMEX.client.propertyicon.Model.Post_Filter.Datum;
import com.CYROMEX.client.propertyicon.Model.Post_Filter.PostFilter;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectionDetector;
import com.CYROMEX.client.propertyicon.Utils.ConnectivityReceiver;
import com.CYROMEX.client.propertyicon.Utils.Hide;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;
import com.CYROMEX.client.propertyicon.Wifi_Connection.ConnectivityListener;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Network_Connection;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FilteredProjectsActivity extends AppCompatActivity implements ConnectivityListener {
    /**
     * Sent as the "type" body parameter with every search request.
     */
    String type = "";
    Banner adView;
    @BindView(R.id.title_txt)
    TextView title_txt;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.listhome)
    RecyclerView FilteredListview;
    @BindView(R.id.filter_ic)
    ImageView filter_ic;
    @BindView(R.id.search_ic)
    ImageView serch_ic;
    @BindView(R.id.search)
    SearchView searchView;
    /**
     * The list received through the "array" Intent extra; filterlist reassigns it on every call,
     * and onBackPressed shows it again.
     */
    List<Datum> postfilterList = new ArrayList<>();
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.backimg)
    ImageView backimg;
    /**
     * Copy of postfilterList with null entries inserted, handed to Filtered_Project_Adapter2.
     */
    List<Datum> finaldata = new ArrayList<>();
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private Animation myAnim;
    /**
     * Results of the latest search. Each response starts a fresh list, so a failed parse or a
     * non-success status leaves it empty.
     */
    List<Datum> searchArrayList = new ArrayList<>();
    boolean isInternetPresent = false;
    private ConnectionDetector cd;
    private Connectivity mConnectivity;

    @BindView(R.id.relnetworkerror)
    RelativeLayout relnetworkerror;

    @BindView(R.id.a)
    RelativeLayout mainLayout;
    Filtered_Project_Adapter2 filtered_project_adapter2;
    /**
     * True once setData has run for the current connected period; the broadcast receiver clears it
     * on disconnection so the next connection loads the screen again.
     */
    boolean apiCall = false;

    /**
     * Registered in checkConnection and unregistered in onDestroy.
     */
    private InternalNetworkChangeReceiver
            internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewall);
        // Binding must come before any view field is used, and setData below depends on those
        // fields.
        ButterKnife.bind(this);
        // Initializes the networking library that Do_Search uses, before any request is built.
        AndroidNetworking.initialize(getApplicationContext());

        StartAppSDK.setTestAdsEnabled(false);
        StartAppSDK.init(FilteredProjectsActivity.this, getResources().getString(R.string.appid1), true);
        adView = findViewById(R.id.adView);

        // checkConnection must run first because it sets isInternetPresent, which the branch below
        // reads.
        checkConnection();
        initInternetConnectivityCheckListener();

        if (isInternetPresent) {
            // Setting apiCall before setData keeps a later connected broadcast from running
            // setData a second time.
            apiCall = true;
            setData();
        } else {
            // setData is not called here; the broadcast receiver calls it once a connection
            // arrives.
            ValidationUtils.showAlert(this, "Please check your internet connection");
        }
    }

    /**
     * isInternetPresent is first assigned here; the search handler reads it again at each submit.
     */
    private void checkConnection() {
        isInternetPresent = ConnectivityReceiver.isConnected(FilteredProjectsActivity.this);
        try {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // The receiver reacts to each connectivity change; registration sits in a try block so
            // a failure is only logged.
            registerReceiver((internalNetworkChangeReceiver), intentFilter);
            Log.d("LLL_1", "" + isInternetPresent);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private void initInternetConnectivityCheckListener() {
        mConnectivity = Connectivity.getInstance();
        mConnectivity.addInternetConnectivityListener(this);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // The network-error layout and the content layout mainLayout are never both visible.
        if (isConnected) {
            Network_Connection.closeAlert();
            relnetworkerror.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        } else {
            relnetworkerror.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);

        }
    }

    private void setData() {
        // filterlist runs synchronously and hides the bar again in both of its branches, so the
        // bar shows only until the list is built.
        progressBar.setVisibility(View.VISIBLE);
        title_txt.setText("Projects");
        filter_ic.setVisibility(View.GONE);
        filterlist();


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh does not contact the server: filterlist re-reads the same Intent extra
                // and rebuilds the list from it.
                progressBar.setVisibility(View.GONE);
                filterlist();
            }
        });

        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);
                finish();
                // Called after finish, this replaces the default exit animation with
                // right_to_left.
                overridePendingTransition(0, R.anim.right_to_left);
            }
        });

        // The search field starts hidden; the search icon reveals it.
        searchView.setVisibility(View.GONE);

        serch_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);
                searchView.setVisibility(View.VISIBLE);

            }
        });

        // search_close_btn is the SearchView's own clear button, looked up inside it so that its
        // default handler can be replaced.
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);
                searchView.setVisibility(View.GONE);
                // Passing false clears the text without submitting it, so no empty search is sent;
                // filterlist then shows the passed-in list again with its null entries.
                searchView.setQuery("", false);
                filterlist();
            }
        });


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submission is ignored.
                if (!query.equals("")) {

                    // Connectivity is checked again at submit time rather than relying on the
                    // value found in onCreate.
                    isInternetPresent = ConnectivityReceiver.isConnected(FilteredProjectsActivity.this);
                    if (!isInternetPresent) {
                        Toast.makeText(FilteredProjectsActivity.this, "Please check your internet connection !", Toast.LENGTH_SHORT).show();
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        Do_Search(query);
                    }

                }
                // Returning false lets SearchView carry out its default submit behaviour.
                return false;

            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Nothing is filtered while typing; only a submit starts a search.
                return false;
            }
        });

    }

    private void filterlist() {

        // Stops the swipe spinner at once, because the list is built without waiting on anything.
        refreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        postfilterList = (List<Datum>) intent.getSerializableExtra("array");
        Log.d("LLL_filter post data ", "" + postfilterList);
        if (postfilterList.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            FilteredListview.setVisibility(View.VISIBLE);
            finaldata = new ArrayList<>();
            finaldata.clear();
            finaldata.addAll(postfilterList);
            // every fifth position gets a null placeholder entry
            for (int i = 0; i < finaldata.size(); i++) {

                // Each insert shifts later items right and grows the list, so the loop also
                // reaches the new positions. With 10 items, a null goes in at i=4 (size 11) and
                // another at i=9 (size 12), and the loop ends at i=12. The nulls sit at 4 and 9,
                // each after four real items.
                if (i % 5 == 4) {
                    finaldata.add(i, null);
                }
            }

            filtered_project_adapter2 = new Filtered_Project_Adapter2(this, finaldata);
            // Fixed size tells the RecyclerView that changes in adapter content do not alter its
            // own dimensions.
            FilteredListview.setHasFixedSize(true);
            FilteredListview.setLayoutManager(new LinearLayoutManager(this));
            FilteredListview.setAdapter(filtered_project_adapter2);
        }

    }


    public void Do_Search(String searchString) {

        // Posts the query to the "search" endpoint under the base URL taken from resources.
        AndroidNetworking.post(getString(R.string.url) + "search")

                .addBodyParameter("search", searchString)
                .addBodyParameter("type", type)


                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("LLLLLLL_Response: ", response.toString());
                        progressBar.setVisibility(View.GONE);

                        try {
                            searchArrayList = new ArrayList<Datum>();
                            // The response is parsed again from its string form; only status and
                            // msg are read at this point.
                            JSONObject jsonObject = new JSONObject(response.toString());
                            int status = jsonObject.optInt("status");
                            String msg = jsonObject.optString("msg");

                            // Status 1 means success: Gson maps the whole response onto PostFilter
                            // and its data list is copied in. Any other status shows the server's
                            // msg and leaves the list empty.
                            if (status == 1) {
                                Hide.hideKeyboard(FilteredProjectsActivity.this);
                                Gson gson = new Gson();
                                PostFilter responseData = gson.fromJson(response.toString(), PostFilter.class);
                                searchArrayList.addAll(responseData.getData());
                                Log.d("mn13array:", searchArrayList.toString());

                            } else {

                                ValidationUtils.showAlert(FilteredProjectsActivity.this, msg);
                            }

                        } catch (Exception e) {
                            // A parse failure is only logged; the code below still runs and shows
                            // an empty result.
                            e.printStackTrace();
                        }
                        LinearLayoutManager layoutManager2 = new LinearLayoutManager(FilteredProjectsActivity.this);
                        FilteredListview.setLayoutManager(layoutManager2);
                        // Search results use Filtered_Project_Adapter on the raw list, with no
                        // null entries, unlike the Adapter2 list built in filterlist.
                        FilteredListview.setAdapter(new Filtered_Project_Adapter(FilteredProjectsActivity.this, searchArrayList));
                        if (searchArrayList.isEmpty()) {
                            // No results hide the list entirely. It stays hidden until the search
                            // is closed or a later search returns results.
                            FilteredListview.setVisibility(View.GONE);
                        } else {
                            FilteredListview.setVisibility(View.VISIBLE);

                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("LLLLLLL_Error: ", String.valueOf(anError.getMessage()));
                        progressBar.setVisibility(View.GONE);
                        // The list on screen is left as it was; only the progress bar is hidden.
                        ValidationUtils.showAlert(FilteredProjectsActivity.this, "Something went wrong, please try again.");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // While the search field is open, back closes it instead of leaving the screen.
        if (searchView.getVisibility() == View.VISIBLE) {
            searchView.setVisibility(View.GONE);
            // The passed-in list is shown again with Filtered_Project_Adapter and without null
            // entries, and the query text stays in the field. If that list is empty, nothing is
            // rebound and any search results remain on screen.
            if (!(postfilterList.isEmpty())) {
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(FilteredProjectsActivity.this);
                FilteredListview.setLayoutManager(layoutManager2);
                FilteredListview.setAdapter(new Filtered_Project_Adapter(FilteredProjectsActivity.this, postfilterList));
                FilteredListview.setVisibility(View.VISIBLE);

            }

        } else {
            super.onBackPressed();
        }


    }

    @Override
    public void onDestroy() {
        // Removing the listener stops the Connectivity instance from calling back into this
        // destroyed activity.
        if (mConnectivity != null) {
            mConnectivity.removeInternetConnectivityChangeListener(this);
        }
        // Wrapped in a try block because unregisterReceiver throws if the registration in
        // checkConnection had failed.
        try {
            unregisterReceiver(internalNetworkChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }


    /**
     * Reloads the screen when a connection returns after a loss, using apiCall so that setData
     * runs at most once per connected period.
     */
    class InternalNetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {

            // The returned value is not used; the call matters for its effect on apiCall and
            // setData.
            isConnected(context);
        }

        public boolean isConnected(final Context context) {
            boolean isConnected = false;
            try {
                final ConnectivityManager conMan = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo netInfo = conMan.getActiveNetworkInfo();
                // Only logged. The decision below needs a fully connected network, not one that is
                // still connecting.
                final boolean connectedOrConnecting = netInfo != null && netInfo.isConnectedOrConnecting();
                if (netInfo == null) {
                    isConnected = false;
                } else if (!netInfo.isConnected()) {
                    isConnected = false;
                } else {
                    isConnected = true;
                }
                if (isConnected) {
                    if (!apiCall) {
                        apiCall = true;
                        // setData rebuilds the list and attaches new listeners to the controls,
                        // replacing those set before.
                        setData();
                    }
                } else {
                    apiCall = false;
                    Log.d("LLL_home recv h ", "" + connectedOrConnecting);
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
            return isConnected;
        }
    }

}
