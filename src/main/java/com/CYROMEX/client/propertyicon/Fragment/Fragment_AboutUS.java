/*
 * Shows a static About Us page inside MainActivity's content frame and keeps it in step with the
 * network state. onCreateView starts the StartApp ad SDK, reads connectivity once, and registers
 * both a connectivity broadcast receiver and a listener on the Connectivity instance. onDestroy
 * undoes both registrations. The listener swaps the content layout for a network-error layout. The
 * receiver, guarded by apiCall, replaces this fragment with a fresh instance the first time a
 * connection appears after the fragment started offline or lost the network.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Activity.MainActivity;
import com.CYROMEX.client.propertyicon.Model.Get_AboutUs.Datum;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectivityReceiver;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;
import com.CYROMEX.client.propertyicon.Wifi_Connection.ConnectivityListener;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Network_Connection;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

public class Fragment_AboutUS extends Fragment implements ConnectivityListener {

    @BindView(R.id.a)
    RelativeLayout layoutContent;
    View view;
    private int bannerPlacementId = -1;
    Context mContext;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    KProgressHUD hud;
    Banner adView;
    String detail = "";
    @BindView(R.id.relnetworkerror)
    RelativeLayout relnetworkerror;
    private Connectivity mConnectivity;
    private InternalNetworkChangeReceiver internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();
    boolean isInternetPresent = false;
    List<Datum> about_us_arraylist = new ArrayList<>();
    /**
     * Set once a connected state has been handled, and while it is true connected broadcasts do
     * nothing. A disconnected broadcast clears it, so the next connection reloads the fragment.
     */
    boolean apiCall = false;
    boolean doubleBackToExitPressedOnce = false;

    public static Fragment_Home newInstance(String param1, String param2) {
        Fragment_Home fragment = new Fragment_Home();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_aboutus, container, false);
        ButterKnife.bind(this, view);

        mContext = getActivity();

        StartAppSDK.setTestAdsEnabled(false);
        StartAppSDK.init(getContext(), getResources().getString(R.string.appid1), true);

        adView = view.findViewById(R.id.adView);

        // Must run before the isInternetPresent test below. It sets that flag from a one-off
        // connectivity query and registers the receiver that onDestroy unregisters.
        checkConnection();

        initInternetConnectivityCheckListener();

        // Online at creation: setting apiCall stops the receiver from reloading this fragment on
        // the next connected broadcast. Offline: apiCall stays false, so the first connected
        // broadcast rebuilds the page.
        if (isInternetPresent)
        {
            apiCall = true;
        }
        else
        {
            Toast.makeText(mContext, "Please check your internet connection !", Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    class InternalNetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            isConnected(context);
        }


        /**
         * A null NetworkInfo counts as disconnected. A network that is only connecting also leaves
         * connected false; isOnline would be true then, but it is only logged.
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
                e.printStackTrace();
                return connected;
            }

            try {

                if (connected) {

                    if (!apiCall) {
                        apiCall = true;

                        // Resets the shared toolbar to the About Us state before swapping in a new
                        // instance. That instance repeats the receiver and listener registration
                        // in its own onCreateView.
                        MainActivity.imgfilter.setVisibility(View.GONE);
                        MainActivity.search_ic.setVisibility(View.GONE);
                        MainActivity.searchview.setVisibility(View.GONE);
                        MainActivity.tv.setText("About US");
                        loadFragment(new Fragment_AboutUS(), "about_us");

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
        // Only toggles visibility, and the error layout and the content layout are never shown
        // together.
        if (isConnected) {
            Network_Connection.closeAlert();
            relnetworkerror.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
        } else {
            relnetworkerror.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        if (this.mConnectivity != null) {
            this.mConnectivity.removeInternetConnectivityChangeListener(this);
        }

        // unregisterReceiver throws when the receiver is not registered, for example if
        // registration in checkConnection failed. Catching it lets super.onDestroy still run.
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
