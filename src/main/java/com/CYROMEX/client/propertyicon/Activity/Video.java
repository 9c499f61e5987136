/*
 * Plays the video from the "video_url" intent extra in a looping VideoView, below a toolbar with a
 * white up arrow and no title. setData does the toolbar and player setup. It runs from onCreate
 * when the device is online, otherwise from InternalNetworkChangeReceiver once a connected
 * broadcast arrives. The apiCall flag keeps setData from rerunning while the connection stays up,
 * and clears on disconnect so the next reconnect sets the player up again. A Connectivity
 * singleton listener separately swaps the main layout and the network error layout. onDestroy
 * removes the listener and unregisters the receiver.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectionDetector;
import com.CYROMEX.client.propertyicon.Utils.ConnectivityReceiver;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;
import com.CYROMEX.client.propertyicon.Wifi_Connection.ConnectivityListener;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Network_Connection;

public class Video extends AppCompatActivity implements ConnectivityListener {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.vid)
    VideoView vid;
    String video_url;
    ConnectionDetector cd;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.relnetworkerror)
    RelativeLayout relnetworkerror;
    @BindView(R.id.a)
    RelativeLayout mainLayout;
    private Connectivity mConnectivity;
    boolean isInternetPresent = false;
    /**
     * True while setData has run for the current connected period; set in onCreate when online,
     * and cleared by the receiver on disconnect.
     */
    boolean apiCall = false;

    private InternalNetworkChangeReceiver internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        // Must run before the isInternetPresent check, since it is what sets that flag.
        checkConnection();
        initInternetConnectivityCheckListener();
        if (isInternetPresent) {
            // Set before setData so that a connected broadcast delivered after onCreate does not
            // set up the player twice.
            apiCall = true;
            setData();
        } else {
            ValidationUtils.showAlert(Video.this, "Please check your internet connection.");
        }
    }
    private void setData()
    {
        setSupportActionBar(toolbar);
        // Must come before getNavigationIcon below, because enabling the up button is what
        // installs the navigation icon that gets tinted.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // SRC_IN keeps the icon's shape and paints it with the white color resource.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);

        video_url=getIntent().getStringExtra("video_url");
        // Precondition: "video_url" must be present; Uri.parse throws NullPointerException on a
        // null string.
        Uri video = Uri.parse(video_url);

        vid.setVideoURI(video);

        // Playback waits for onPrepared so it starts only once the media is ready.
        vid.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // With looping on, the player restarts from the beginning at the end of the video
                // instead of stopping.
                mp.setLooping(true);
                vid.start();
            }
        });
    }
    /*This is for initialisng listener*/
    private void initInternetConnectivityCheckListener() {
        mConnectivity = Connectivity.getInstance();
        mConnectivity.addInternetConnectivityListener(this);
    }

    /**
     * Swaps between the network error layout and mainLayout.
     */
    @Override
    public void onInternetConnectivityChanged(boolean isInternetConnected) {
        if (isInternetConnected) {
            // Closes any open alert from Network_Connection before the main layout is shown again.
            Network_Connection.closeAlert();
            relnetworkerror.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        } else {
            relnetworkerror.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }
    }


    /*Register connection status Listener*/
    private void checkConnection() {
        isInternetPresent = ConnectivityReceiver.isConnected(this);
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registration errors are only logged; in that case no reconnect-driven setup happens.
            registerReceiver(internalNetworkChangeReceiver, filter);
            Log.d("LLL_1", "" + isInternetPresent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the listener added in initInternetConnectivityCheckListener; it is null only if
        // onCreate did not get that far.
        if (mConnectivity != null)
            mConnectivity.removeInternetConnectivityChangeListener(this);

        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so the failure is caught and logged.
        try {
            unregisterReceiver(internalNetworkChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // No enter animation for the screen below, and right_to_left for this one as it closes.
        super.onBackPressed();
        overridePendingTransition(0, R.anim.right_to_left);

    }

    /*This Class for Network Change listener*/
    class InternalNetworkChangeReceiver extends BroadcastReceiver {
        /**
         * Returns true only for a fully connected active network. isConnectedOrConnecting also
         * accepts a network that is still connecting, and it is only logged.
         */
        public boolean isConnected(Context context) {

            boolean isConnected = false, isConnectedOrConnecting = false;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                isConnectedOrConnecting = activeNetInfo != null
                        && activeNetInfo.isConnectedOrConnecting();
                isConnected = activeNetInfo != null && activeNetInfo.isConnected();

                // Example: the app opens offline, so apiCall is false. The first connected
                // broadcast sets the flag and runs setData, and repeated connected broadcasts then
                // do nothing.
                if (isConnected) {
                    if (!apiCall) {
                        apiCall = true;
                        setData();
                    }
                } else {
                    // Clearing the flag lets the next connected broadcast set up the player again.
                    apiCall = false;
                    Log.d("LLL_home recv h ", "" + isConnectedOrConnecting);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isConnected;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The intent's contents are ignored; each broadcast re-queries the active network
            // instead.
            isConnected(context);
        }
    }
}
