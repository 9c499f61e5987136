/*
 * Shows a fixed web address in a WebView with JavaScript and pinch zoom, loading it only if the
 * device is online when the view is created and otherwise showing an alert. checkConnection reads
 * the network state and registers a broadcast receiver. A Connectivity listener swaps the error
 * layout with the content. The receiver rebuilds this fragment once the network returns after a
 * loss or an offline start, and myWebClient keeps link navigation inside the WebView. onDestroy
 * removes both registrations and steps the page back once.
 */
package com.CYROMEX.client.propertyicon.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Activity.MainActivity;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectivityReceiver;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;
import com.CYROMEX.client.propertyicon.Wifi_Connection.ConnectivityListener;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Network_Connection;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;

public class Fragment_TBI extends Fragment implements ConnectivityListener {

    WebView web;
    Context mContext;
    Banner adView;
    private Animation myAnim;
    private Connectivity mConnectivity;
    /**
     * isInternetPresent is read once, in checkConnection. apiCall is true once the page load has
     * started while online, and the receiver clears it on disconnect.
     */
    boolean isInternetPresent = false, apiCall = false;
    private InternalNetworkChangeReceiver internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();

    @BindView(R.id.relnetworkerror)
    RelativeLayout relnetworkerror;
    @BindView(R.id.a)
    RelativeLayout layoutContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tbi, container, false);
        // Binding comes before the Connectivity listener is added, because
        // onInternetConnectivityChanged writes to relnetworkerror and layoutContent.
        ButterKnife.bind(this, view);

        web = view.findViewById(R.id.web);
        //Banner ad
        StartAppSDK.setTestAdsEnabled(false);
        StartAppSDK.init(getActivity(), this.getResources().getString(R.string.appid1), true);
        adView = view.findViewById(R.id.adView);

        // mContext must be set before checkConnection reads the state through it and registers the
        // receiver on it.
        mContext = getActivity();

        checkConnection();
        initInternetConnectivityCheckListener();

        if(isInternetPresent){
            apiCall = true;
            // The client is set before loadUrl so that link taps stay in this WebView. Built-in
            // zoom is on but its on-screen buttons are hidden, leaving pinch gestures as the only
            // way to zoom.
            web.setWebViewClient(new myWebClient());
            web.getSettings().setLoadsImagesAutomatically(true);
            web.getSettings().setJavaScriptEnabled(true);
            web.getSettings().setBuiltInZoomControls(true);
            web.getSettings().setDisplayZoomControls(false);
            web.loadUrl("https://appmaker.example");
        }else{
            ValidationUtils.showAlert(getActivity(), "Please Check Your Internet Connection.");
        }

        return view;
    }
    private void checkConnection() {
        isInternetPresent = ConnectivityReceiver.isConnected(mContext);
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(internalNetworkChangeReceiver, intentFilter);
            Log.d("LLL_1",""+isInternetPresent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initInternetConnectivityCheckListener() {
        mConnectivity = Connectivity.getInstance();
        mConnectivity.addInternetConnectivityListener(this);
    }

    /**
     * Leaves exactly one of the error layout and the content layout visible, without reloading the
     * page.
     */
    @Override
    public void onInternetConnectivityChanged(boolean state) {
        if (state) {
            Network_Connection.closeAlert();

            relnetworkerror.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
        } else {
            relnetworkerror.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        }
    }



    /**
     * The catch covers unregistering a receiver that was never registered. Afterwards the WebView
     * steps back one history entry if it has one.
     */
    @Override
    public void onDestroy() {
        if (mConnectivity != null) {
            mConnectivity.removeInternetConnectivityChangeListener(this);
        }
        try {
            mContext.unregisterReceiver(internalNetworkChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(web.canGoBack()){
            web.goBack();
        }
        super.onDestroy();
    }
    class InternalNetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            isConnected(context);
        }

        /**
         * On the first connected broadcast while apiCall is false, it sets apiCall, replaces this
         * fragment with a new Fragment_TBI and sets the title. On disconnect it clears apiCall, so
         * the next connection rebuilds again; isConnecting is only logged.
         */
        public boolean isConnected(Context context) {
            boolean isConnected = false;
            try {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();
                boolean isConnecting = ni != null && ni.isConnectedOrConnecting();
                isConnected = ni != null
                        && ni.isConnected();
                if (isConnected) {
                    if (!apiCall) {
                        apiCall = true;
                        loadFragment(new Fragment_TBI(), "tbi");
                        MainActivity.tv.setText("Appmaker Studio");
                    }
                } else {
                    apiCall = false;
                    Log.d("LLL_home recv h ",""+isConnecting);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isConnected;
        }

    }


    /**
     * Records the tag in MainActivity.FRAGMENT_TAG and swaps content_frame.
     * commitAllowingStateLoss avoids the exception commit throws when the receiver fires after the
     * activity has saved its state.
     */
    private void loadFragment(Fragment fragment, String fragment_TAG) {
        MainActivity.FRAGMENT_TAG = fragment_TAG;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = null;
        fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.content_frame, fragment, fragment_TAG);
        fragmentTransaction.commitAllowingStateLoss(); // save the changes
    }

    public class myWebClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Loads each link that reaches this callback in the same WebView and returns true to mark
         * it handled, so navigation stays inside the fragment.
         */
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
}
