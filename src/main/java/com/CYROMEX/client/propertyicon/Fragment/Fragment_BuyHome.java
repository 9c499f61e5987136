/*
 * Lists properties for sale in a RecyclerView inside MainActivity's content frame, using data
 * requested under the name "get_buy". onCreateView starts ads, reads connectivity, registers a
 * connectivity receiver and a Connectivity listener, then calls setData only when online. setData
 * wires the toolbar's search close button, swipe-to-refresh and search icon, then starts
 * loadBuyList. The loadBuyList callback parses the JSON reply, refills the static buylist and
 * installs a new PropertyAdapter. The search icon hands that same static list to SearchActivity,
 * so search works on the most recent successful load made by any instance.
 */
package com.CYROMEX.client.propertyicon.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Activity.MainActivity;
import com.CYROMEX.client.propertyicon.Activity.SearchActivity;
import com.CYROMEX.client.propertyicon.Adapter.PropertyAdapter;
import com.CYROMEX.client.propertyicon.Model.Get_Buy.Datum;
import com.CYROMEX.client.propertyicon.Model.Get_Buy.GetBuy;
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
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_BuyHome extends Fragment implements AdapterView.OnItemClickListener, ConnectivityListener {
    public RecyclerView listbuyhome;
    private ProgressBar progressBar;
    View view;
    private Context mContext;
    private FragmentActivity activity;
    private SwipeRefreshLayout refreshLayout;
    private Animation myAnim;
    /**
     * Static, so it outlives this fragment and is shared by every instance. The search icon reads
     * it, and each status-1 reply replaces it.
     */
    private static List<Datum> buylist = new ArrayList<>();
    Banner adView;
    private int bannerPlacementId = -1;
    @BindView(R.id.relnetworkerror)
    RelativeLayout relnetworkerror;
    private Connectivity mConnectivity;
    private InternalNetworkChangeReceiver internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();
    /**
     * Static as well, so onCreateView tests the value set by the most recent checkConnection call
     * in any instance.
     */
    private static boolean isInternetPresent = false;
    @BindView(R.id.a)
    RelativeLayout layoutContent;
    /**
     * Receiver guard: true once data has been requested while connected. A disconnected broadcast
     * clears it so that the next connection rebuilds the fragment.
     */
    boolean apiCall = false;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    public Fragment_BuyHome() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_buyhome, container, false);
        ButterKnife.bind(this, view);
        StartAppSDK.setTestAdsEnabled(false);
        StartAppSDK.init(getContext(), getResources().getString(R.string.appid1), true);

        mContext = getActivity();
        activity = getActivity();

        listbuyhome = view.findViewById(R.id.listbuyhome);
        refreshLayout = view.findViewById(R.id.swiperefresh);
        progressBar = view.findViewById(R.id.progressBar);
        adView = view.findViewById(R.id.adView);

        checkConnection();

        initInternetConnectivityCheckListener();

        // When offline, no list is requested and no toolbar listeners are wired. apiCall stays
        // false, so the receiver's first connected broadcast replaces this fragment with a fresh
        // one that loads the data.
        if (isInternetPresent) {
            apiCall = true;
            setData();
        }else
        {
            ValidationUtils.showAlert(getActivity(), "Please Check Your Internet Connection");
        }



        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Calling setData again replaces all three listeners and reloads from the server, and the
     * search close button relies on this.
     */
    public void setData() {

        progressBar.setVisibility(View.VISIBLE);

        //search view of toolbar
        ImageView close = MainActivity.searchview.findViewById(R.id.search_close_btn);
        // Closing the search hides and clears the search view, then calls setData. The full list
        // is fetched again from the server rather than restored from buylist.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                v.startAnimation(myAnim);
                MainActivity.searchview.setVisibility(View.GONE);
                MainActivity.searchview.setQuery("", false);
                setData();
            }
        });

        //swipe refresh
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                MainActivity.searchview.setVisibility(View.GONE);
                MainActivity.searchview.setQuery("", false);
                loadBuyList();
            }
        });

        //search
        MainActivity.search_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                v.startAnimation(myAnim);
                Intent intent = new Intent(mContext, SearchActivity.class);
                // The cast selects the Serializable overload of putExtra. It throws
                // ClassCastException if the list's runtime class is not Serializable.
                intent.putExtra("search_list", (Serializable) buylist);
                intent.putExtra("list_type", "2");
                startActivity(intent);

            }
        });

        loadBuyList();
    }

    private void checkConnection() {
        isInternetPresent = ConnectivityReceiver.isConnected(mContext);

        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            mContext.registerReceiver(internalNetworkChangeReceiver, filter);

            Log.d("LLL_1", "" + isInternetPresent);

        } catch (Exception e) {
            e.printStackTrace();

        }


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
            layoutContent.setVisibility(View.VISIBLE);
        } else {
            relnetworkerror.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        }
    }

    private void loadBuyList() {

        // Stops the swipe spinner at once; the progress bar shows instead until the callback hides
        // it.
        refreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.VISIBLE);

        // The request carries an empty parameter list. The reply reaches the callback as a single
        // string.
        ArrayList<param> params = new ArrayList<param>();
        new geturl().getdata(activity, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String result) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // optInt gives 0 when status is missing or not numeric, so only status 1
                    // counts as success. For example, a reply {"status":0,"msg":"x"} takes the
                    // else branch, shows the empty-state text and alerts "x".
                    int status = jsonObject.optInt("status");
                    String message = jsonObject.optString("msg");

                    if (status == 1) {
                        tvNodata.setVisibility(View.GONE);

                        Gson gson = new Gson();
                        GetBuy buyData = gson.fromJson(result, GetBuy.class);

                        // Replaces the shared list, so a later search sees only this result. A
                        // reply without data gives an empty list.
                        buylist = buyData.getData();
                        if (buylist == null) buylist = new ArrayList<>();

                        if (buylist.size() == 0) {
                            tvNodata.setVisibility(View.VISIBLE);
                        } else {
                            tvNodata.setVisibility(View.GONE);
                        }

                        // Every successful load sets a new vertical layout manager and adapter,
                        // replacing whatever the list showed before.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        listbuyhome.setLayoutManager(layoutManager);
                        listbuyhome.setAdapter(new PropertyAdapter(activity, buylist));
                        Log.d("mn13array:", buylist.toString());


                    }else
                    {
                        tvNodata.setVisibility(View.VISIBLE);
                        ValidationUtils.showAlert(getActivity(), message);
                    }


                } catch (Exception e) {
                    tvNodata.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        }, params, "get_buy");
    }

    class InternalNetworkChangeReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {

            isConnected(context);
        }


        /**
         * Returns true only for an active network that is fully connected. A network that is still
         * connecting counts as false, and isOnline is only logged.
         */
        public boolean isConnected(Context context) {
            boolean connected = false;
            boolean isOnline = false;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                isOnline = (networkInfo != null && networkInfo.isConnectedOrConnecting());

                if (networkInfo == null) {
                    connected = false;
                } else if (networkInfo.isConnected()) {
                    connected = true;
                }

            } catch (Exception e) {
                // If the system query throws, the method returns false and leaves apiCall
                // unchanged.
                e.printStackTrace();
                return connected;
            }

            try {

                if (connected) {

                    // Runs on the first connected broadcast after an offline start or a
                    // disconnect. It restores the buy toolbar (filter and search icon shown,
                    // search view hidden, title set) and replaces this fragment with a new
                    // instance that loads the list.
                    if (!apiCall) {
                        apiCall = true;

                        MainActivity.imgfilter.setVisibility(View.VISIBLE);
                        MainActivity.search_ic.setVisibility(View.VISIBLE);
                        MainActivity.searchview.setVisibility(View.GONE);
                        MainActivity.tv.setText("Buy Property");
                        loadFragment(new Fragment_BuyHome(), "buy_home");

                    }

                } else {
                    apiCall = false;
                    Log.d("LLL_home recv h ", "" + isOnline);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            return connected;
        }
    }
    @Override
    public void onDestroy() {
        // Undoes the two registrations made in onCreateView. The unregister call is wrapped
        // because it throws when the receiver was never registered, and super.onDestroy must still
        // run.
        if (this.mConnectivity != null) {
            this.mConnectivity.removeInternetConnectivityChangeListener(this);
        }

        try {
            mContext.unregisterReceiver(this.internalNetworkChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }


        super.onDestroy();

    }


    /**
     * The tag is stored in MainActivity.FRAGMENT_TAG before the transaction.
     * commitAllowingStateLoss lets the swap go through even after the activity has saved its
     * state, where a plain commit would throw.
     */
    private void loadFragment(Fragment fragment, String tag) {
        // load fragment
        MainActivity.FRAGMENT_TAG = tag;

        FragmentTransaction transaction;
        transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment, tag);
        transaction.commitAllowingStateLoss();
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
