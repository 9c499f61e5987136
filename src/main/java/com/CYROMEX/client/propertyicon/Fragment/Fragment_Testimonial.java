/*
 * Shows the testimonial screen from the fragment_testimonial layout with a StartApp banner, and
 * follows connectivity through two channels. A listener on the Connectivity singleton swaps
 * between the content layout and the network-error layout. A BroadcastReceiver registered for
 * CONNECTIVITY_CHANGE reloads the whole screen when a connection returns. The apiCall flag is
 * shared by onCreateView and the receiver so that a reconnect reloads only once: it is set true
 * when the view starts online, cleared on disconnect, and set again just before a reload.
 * onDestroy undoes both registrations made in onCreateView.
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
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectivityReceiver;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;
import com.CYROMEX.client.propertyicon.Wifi_Connection.ConnectivityListener;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Network_Connection;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;

public class Fragment_Testimonial extends Fragment implements ConnectivityListener {

    View view;
    /**
     * Host activity, set in onCreateView; the receiver is registered and unregistered through it,
     * so both calls use this same context.
     */
    Context mContext;
    /**
     * ButterKnife fills these three views in onCreateView, so they are null until then and
     * onInternetConnectivityChanged depends on that bind having run.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.a)
    RelativeLayout layoutContent;
    @BindView(R.id.relnetworkerror)
    RelativeLayout relnetworkerror;

    /**
     * Builds a Fragment_Home with an empty arguments Bundle; neither parameter is put into it.
     */
    public static Fragment_Home newInstance(String param1, String param2) {
        Fragment_Home fragment = new Fragment_Home();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    Banner adView;
    private int bannerPlacementId = -1;
    /**
     * Stays null if onCreateView never ran, which is why onDestroy checks it.
     */
    private Connectivity mConnectivity;

    public Fragment_Testimonial() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_testimonial, container, false);
        ButterKnife.bind(this, view);
        // Must be set before checkConnection, which reads connectivity and registers the receiver
        // through mContext.
        mContext = getActivity();

        StartAppSDK.setTestAdsEnabled(false);
        // Starts the StartApp SDK with the app id from string resources, after turning test ads
        // off.
        StartAppSDK.init(getContext(), getResources().getString(R.string.appid1), true);

        adView = view.findViewById(R.id.adView);

        // Sets isInternetPresent, which the branch below reads, so it has to run first.
        checkConnection();
        initInternetConnectivityCheckListener();
        // Setting apiCall when the screen starts online stops the receiver's first connected
        // broadcast from reloading a screen that was just built.
        if (isInternetPresent) {
            apiCall = true;
        } else {
            Toast.makeText(mContext, "Please check your internet connection !", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    /**
     * One receiver instance per fragment; this same object must reach unregisterReceiver in
     * onDestroy.
     */
    private InternalNetworkChangeReceiver internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();
    boolean isInternetPresent = false;
    boolean apiCall = false;

    /**
     * Takes a snapshot of connectivity, then registers the receiver; a failure is only logged, and
     * the unregister in onDestroy then throws and is caught.
     */
    private void checkConnection() {
        isInternetPresent = ConnectivityReceiver.isConnected(mContext);
        try {
            IntentFilter internalFilter = new IntentFilter();
            internalFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            mContext.registerReceiver(internalNetworkChangeReceiver, internalFilter);
            Log.d("LLL_1", "" + isInternetPresent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initInternetConnectivityCheckListener() {
        mConnectivity = Connectivity.getInstance();
        mConnectivity.addInternetConnectivityListener(this);
    }

    /**
     * Online shows the content and hides the error layout; offline does the reverse.
     */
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

    @Override
    public void onDestroy() {
        // Removes the listener so Connectivity keeps no reference to this destroyed fragment.
        if (mConnectivity != null) {
            mConnectivity.removeInternetConnectivityChangeListener(this);
        }
        // unregisterReceiver throws if the receiver was never registered or mContext is null; the
        // catch lets destruction continue.
        try {
            mContext.unregisterReceiver(internalNetworkChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so it reads and writes the fragment's apiCall and calls
     * loadFragment.
     */
    class InternalNetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Counts the device as online only when the active network is non-null and reports
         * isConnected. For example, a network that is still connecting gives connecting true and
         * connected false, so apiCall is cleared and true is logged.
         */
        public boolean isConnected(Context context) {
            boolean connected;
            boolean connecting;
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                connecting = netInfo != null && netInfo.isConnectedOrConnecting();
                if (netInfo == null) {
                    connected = false;
                } else {
                    if (!netInfo.isConnected()) {
                        connected = false;
                    } else {
                        connected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If the system service lookup fails, returns false without touching apiCall.
                return false;
            }
            try {
                if (connected) {
                    // Reload this screen once the connection comes back
                    if (apiCall == false) {
                        apiCall = true;

                        // Hides the search controls that MainActivity shares across screens and
                        // sets its title before the swap.
                        MainActivity.imgfilter.setVisibility(View.GONE);
                        MainActivity.search_ic.setVisibility(View.GONE);
                        MainActivity.searchview.setVisibility(View.GONE);

                        MainActivity.tv.setText("Testimonial");
                        // This instance's onDestroy then unregisters this receiver, and the new
                        // fragment registers its own and sets apiCall from its own check.
                        loadFragment(new Fragment_Testimonial(), "testimonial");

                    }
                } else {
                    // Clearing the flag lets the next connected broadcast reload the screen.
                    apiCall = false;
                    Log.d("LLL_home recv h ", "" + connecting);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return connected;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The result is ignored; the call matters for its effect on apiCall and the reload.
            isConnected(context);
        }
    }

    private void loadFragment(Fragment fragment, String tag) {
        MainActivity.FRAGMENT_TAG = tag;

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment, tag); // give your fragment container id in first parameter
        // Allowing state loss lets a broadcast that arrives after the activity saved its state
        // still swap fragments instead of throwing IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Both lifecycle overrides only defer to Fragment, so the receiver and listener stay active
     * while the fragment is paused, until onDestroy.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
