/*
 * Plays a video whose address arrives in the launching intent, and swaps to an error panel when
 * the network drops. onCreate first reads the current connection and registers a broadcast
 * receiver, then subscribes to the shared Connectivity listener. The listener only toggles the
 * main layout and the error panel, while the receiver's isConnected decides when setData loads the
 * player. The apiCall flag is shared by onCreate and the receiver so setData runs once per
 * connected stretch: it is set before each load and cleared when the receiver sees no connection.
 * onDestroy undoes both registrations.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectivityReceiver;
import com.CYROMEX.client.propertyicon.Utils.UniversalMediaController;
import com.CYROMEX.client.propertyicon.Utils.UniversalVideoView;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;
import com.CYROMEX.client.propertyicon.Wifi_Connection.ConnectivityListener;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Network_Connection;

public class FullVideo extends AppCompatActivity implements ConnectivityListener {
    @BindView(R.id.media_controller)
    UniversalMediaController mMediaController;
    View mVideoLayout;
    @BindView(R.id.videoView)
    UniversalVideoView mVideoView;
    View mBottomLayout;
    String TAG = "UniversalVideoView";
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    /**
     * Set only by checkConnection, so that call must run before onCreate reads this flag.
     */
    boolean isInternetPresent = false;
    @BindView(R.id.a)
    RelativeLayout mainLayout;
    @BindView(R.id.relnetworkerror)
    RelativeLayout relnetworkerror;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    private Connectivity mConnectivity;

    String video_url;


    private InternalNetworkChangeReceiver internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();
    /**
     * True once setData has run for the current connection; it keeps onCreate and the receiver
     * from both loading, and the receiver clears it on disconnect so the next connect loads again.
     */
    boolean apiCall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_full_video);
        ButterKnife.bind(this);
        // The player's frame turns for full screen; the controller below it stays shown.
        mVideoLayout = (View) mVideoView.getParent();
        mBottomLayout = mMediaController;

        // Must come before the check below, since it fills isInternetPresent and registers the
        // receiver that later retries setData.
        checkConnection();

        initInternetConnectivityCheckListener();
        if (isInternetPresent) {
            apiCall = true;
            setData();
        } else {
            // On an offline start nothing is loaded here; because apiCall is still false, the
            // receiver calls setData once a connection appears.
            ValidationUtils.showAlert(this, "Please check your internet connection.");

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's up arrow, closes the screen.
        finish();
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_out);
        return super.onOptionsItemSelected(item);
    }



    private void initInternetConnectivityCheckListener() {
        mConnectivity = Connectivity.getInstance();
        // The singleton keeps a reference to this activity until onDestroy removes it.
        mConnectivity.addInternetConnectivityListener(this);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Only swaps the panels; loading data is left to the receiver.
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

        // Runs again on each reconnect, so the toolbar is re-installed and the video source is set
        // again.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // getNavigationIcon is expected to be non-null here because up navigation was just
        // enabled; SRC_IN keeps the icon's shape and replaces its color with white.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);


        // Null when the caller passes no "video_url" extra; Uri.parse then throws, the catch below
        // logs it, and the player is left without a source.
        video_url = getIntent().getStringExtra("video_url");


        mVideoView.setMediaController(mMediaController);
        // Fallback for when binding left the controller null: a new controller is created and
        // wired both ways, to the view and from the view.
        if (mMediaController == null) {
            mMediaController = new UniversalMediaController(FullVideo.this);
            mMediaController.setMediaPlayer(mVideoView);
            mVideoView.setMediaController(mMediaController);
        }

        try {
            mVideoView.setVideoURI(Uri.parse(video_url));
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        mVideoView.requestFocus();
        mVideoView.setVideoViewCallback(new UniversalVideoView.VideoViewCallback() {
            boolean isFullScreen;

            @Override
            public void onScaleChange(boolean isFullscreen) {
                // Records the flag in both directions, but only the true case changes the layout;
                // leaving full screen keeps the rotation and layout parameters as they are.
                this.isFullScreen = isFullscreen;
                if (isFullscreen) {
                    isFullScreen = true;

                    ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    mVideoLayout.setRotation(90);
                    mVideoLayout.setLayoutParams(layoutParams);
                    // Height is passed as the width and width as the height, matching the
                    // 90-degree turn applied to the frame above.
                    adjustAspectRatio(mVideoLayout.getHeight(), mVideoLayout.getWidth());
                    mBottomLayout.setVisibility(View.VISIBLE);

                }
            }

            private void adjustAspectRatio(int viewWidth, int viewHeight) {
                // Example: for viewWidth 400 and viewHeight 800 the ratio is 2.0, so newHeight is
                // 800; since 800 is not greater than viewHeight, the else branch gives newWidth
                // 400, so the scale is 1 by 1 and both offsets are 0.
                double aspectRatio = (double) viewHeight / viewWidth;


                int newHeight = (int) (viewWidth * aspectRatio);
                int newWidth;
                if (viewHeight > newHeight) {
                    newWidth = viewWidth;
                } else {
                    newWidth = (int) (viewHeight / aspectRatio);
                    newHeight = viewHeight;
                }

                int xoff = (viewWidth - newWidth) / 2;
                int yoff = (viewHeight - newHeight) / 2;
                Log.v(TAG, "video=" + viewWidth + "x" + viewHeight +
                        " view=" + viewWidth + "x" + viewHeight +
                        " newView=" + newWidth + "x" + newHeight +
                        " off=" + xoff + "," + yoff);
                // The scale maps the view size onto newWidth by newHeight, and postTranslate then
                // shifts the result by the centering offsets.
                Matrix txform = new Matrix();

                float sx = (float) newWidth / viewWidth;
                float sy = (float) newHeight / viewHeight;

                txform.setScale(sx, sy);
                txform.postTranslate(xoff, yoff);
            }

            @Override
            public void onPause(MediaPlayer mediaPlayer) { // Video pause
                Log.d(TAG, "onPause UniversalVideoView callback");
            }

            @Override
            public void onStart(MediaPlayer mediaPlayer) { // Video start/continue play
                Log.d(TAG, "onStart UniversalVideoView callback");
            }

            @Override
            public void onBufferingStart(MediaPlayer mediaPlayer) {// stream start loading
                Log.d(TAG, "onBufferingStart UniversalVideoView callback");
            }

            @Override
            public void onBufferingEnd(MediaPlayer mediaPlayer) {// stream end loading
                Log.d(TAG, "onBufferingEnd UniversalVideoView callback");
            }
        });


    }

    private void checkConnection() {
        // A one-time reading at start; later changes come through the receiver.
        isInternetPresent = ConnectivityReceiver.isConnected(this);
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registered here and unregistered in onDestroy; a failure is caught so onCreate goes
            // on with the value already read.
            registerReceiver(internalNetworkChangeReceiver, filter);
            Log.d("LLL_1",""+isInternetPresent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        if (mConnectivity != null) {
            mConnectivity.removeInternetConnectivityChangeListener(this);
        }
        try {
            // Wrapped because unregistering a receiver that was never registered throws
            // IllegalArgumentException, for example when registration above failed.
            unregisterReceiver(internalNetworkChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.right_to_left);
    }
    /**
     * An inner class rather than a static one, so it can read and set apiCall and call setData on
     * the activity.
     */
    class InternalNetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The return value is ignored; the call matters only because it may load data.
            isConnected(context);
        }

        public boolean isConnected(Context context) {
            boolean isConnected = false;
            boolean isConnectedOrConnecting = false;
            try {
                ConnectivityManager connectivityManager =
                        (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Used only for the log line below; the load decision uses isConnected, which
                // excludes the connecting state.
                isConnectedOrConnecting = networkInfo != null && networkInfo.isConnectedOrConnecting();
                if (networkInfo == null) {
                    isConnected = false;
                } else {
                    isConnected = networkInfo.isConnected();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If the system service lookup fails, the result is false and apiCall is left
                // unchanged.
                return isConnected;
            }
            try {
                if (isConnected) {
                    // Skips loading again when onCreate or an earlier broadcast has already loaded
                    // for this connection.
                    if (!apiCall) {
                        apiCall = true;
                        setData();
                    }
                } else {
                    // Cleared so the next connected broadcast calls setData again.
                    apiCall = false;
                    Log.d("LLL_home recv h ",""+isConnectedOrConnecting);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isConnected;
        } }
}
