/*
 * Loads one project's details from the server and lists its documents; tapping a row opens that
 * document's link in whatever app the system picks. The project id comes from the launching intent
 * and is posted to the "project_detail" endpoint. Two connectivity paths run side by side. The
 * Connectivity singleton's callback swaps the content layout for a network-error layout. A
 * CONNECTIVITY_CHANGE receiver retries the fetch when the device comes back online. The shared
 * apiCall flag keeps the receiver from starting a second request once one has begun, and it is
 * cleared on disconnect so the next reconnect fetches again.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Adapter.DocumentAdapter;
import com.CYROMEX.client.propertyicon.Model.project_Detail.Datum;
import com.CYROMEX.client.propertyicon.Model.project_Detail.Doc;
import com.CYROMEX.client.propertyicon.Model.project_Detail.PostProDetail;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectionDetector;
import com.CYROMEX.client.propertyicon.Utils.ConnectivityReceiver;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;
import com.CYROMEX.client.propertyicon.Wifi_Connection.ConnectivityListener;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Network_Connection;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements ConnectivityListener so the Connectivity singleton can call
 * onInternetConnectivityChanged; the registration is made in onCreate and removed in onDestroy.
 */
public class Documents extends AppCompatActivity implements ConnectivityListener {
        @BindView(R.id.a)
        RelativeLayout mainLayout;
        @BindView(R.id.listfile)
        ListView listfile;
        @BindView(R.id.webview)
        WebView webview;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        /**
         * Sent as the project_id parameter; if the "pro_id" extra is absent, the concatenation at
         * the request sends the text "null".
         */
        String proid;
        boolean isInternetPresent = false;
        ConnectionDetector cd;
        List<Datum> Pro_detail_arraylist=new ArrayList<>();
        List<Doc> docArrayList=new ArrayList<>();
        /**
         * True once a fetch has been started while online, false after the receiver sees no
         * connected network; only project_details callers set it to true.
         */
        boolean apiCall = false;
        @BindView(R.id.tool_bar)
        Toolbar toolbar;
        @BindView(R.id.relnetworkerror)
        RelativeLayout relnetworkerror;
        private Connectivity mConnectivity;
        /**
         * Built with the activity, registered in checkConnection and unregistered in onDestroy, so
         * each activity instance has exactly one receiver.
         */
        private InternalNetworkChangeReceiver internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();
        private Animation myAnim;
        Banner adView;

    private UnifiedNativeAd nativeAd;

    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_documents);
            ButterKnife.bind(this);
            initInternetConnectivityCheckListener();

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);

            proid = getIntent().getStringExtra("pro_id");
            // Sets isInternetPresent, which decides below whether the first fetch starts now, and
            // registers the broadcast receiver.
            checkConnection();


            StartAppSDK.setTestAdsEnabled(false);
            StartAppSDK.init(this, getResources().getString(R.string.appid1), true);
             adView = findViewById(R.id.adView);

            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });


            // Offline start shows an alert and leaves apiCall false, so the receiver starts the
            // fetch as soon as a connected network is reported.
            if (isInternetPresent) {
                apiCall = true;
                project_details();
            } else {
                ValidationUtils.showAlert(Documents.this, "Please Check Your Internet Connection.");
            }
        }
    private void initInternetConnectivityCheckListener() {
        mConnectivity = Connectivity.getInstance();
        mConnectivity.addInternetConnectivityListener(this);
    }

    private void checkConnection() {
        isInternetPresent = ConnectivityReceiver.isConnected(this);
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            this.registerReceiver(internalNetworkChangeReceiver, filter);
            Log.d("LLL_1", "" + isInternetPresent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // Every menu item, in practice the toolbar's up arrow, closes the screen with the
            // slide animation.
            finish();
            overridePendingTransition(R.anim.slide_enter, R.anim.slide_out);
            return super.onOptionsItemSelected(item);
        }
        public void project_details() {
            progressBar.setVisibility(View.VISIBLE);
            ArrayList<param> arrayList = new ArrayList<>();
            arrayList.add(new param("project_id", proid + ""));
            // The callback gets the raw response text; the server action is named by the last
            // argument and the POST fields by the param list.
            new geturl().getdata(Documents.this, new MyAsyncTaskCallback() {
                @Override
                public void onAsyncTaskComplete(String response) {
                    progressBar.setVisibility(View.GONE);

                    try {
                        JSONObject jsonObject=new JSONObject(response);
                        // optInt yields 0 when "status" is missing or not numeric, so such a
                        // response takes the alert branch with msg, which is then an empty string.
                        int status= jsonObject.optInt("status");
                        String msg= jsonObject.optString("msg");
                        if (status==1) {
                            Gson gson=new Gson();
                            // The same JSON is parsed a second time into the model; only the doc
                            // list is used for display, while the data list is kept in a field.
                            PostProDetail postProDetail= gson.fromJson(response, PostProDetail.class);
                            Pro_detail_arraylist = postProDetail.getData();
                            docArrayList=postProDetail.getDoc();
                            // A new adapter is set on every successful fetch, so a retry after
                            // reconnecting replaces the list rather than appending to it.
                            listfile.setAdapter(new DocumentAdapter(Documents.this,docArrayList));

                            Log.d("mn13array:",docArrayList.toString());
                            webview.getSettings().setJavaScriptEnabled(true);
                            // The click handler reads the docArrayList field at click time, so
                            // positions always index the list that backs the current adapter.
                            listfile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                                    view.startAnimation(myAnim);

                                    // Relies on getDocPhoto holding a full URI; ACTION_VIEW hands
                                    // it to whichever installed app handles that scheme.
                                    Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse(docArrayList.get(position).getDocPhoto()));
                                    startActivity(intent);
                                }
                            });
                        }
                        else {
                           ValidationUtils.showAlert(Documents.this,msg);
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        e.printStackTrace();
                        ValidationUtils.showAlert(Documents.this, "Something went wrong, please try again.");
                    }

                }
            }, arrayList, "project_detail");
        }

        @Override
        public void onBackPressed() {
            super.onBackPressed();
            overridePendingTransition(0, R.anim.right_to_left);
        }

        @Override
        public void onDestroy() {

            // Detaches from the singleton so it stops calling back into this destroyed activity.
            if (mConnectivity != null) mConnectivity.removeInternetConnectivityChangeListener(this);
            try {
                // Inside the try because unregisterReceiver throws IllegalArgumentException when
                // the receiver was never registered, for instance if registration failed in
                // checkConnection.
                unregisterReceiver(internalNetworkChangeReceiver);
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            super.onDestroy();

        }
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Only visibility changes here; this callback never starts a fetch, which is left to the
        // broadcast receiver.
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
     * Non-static inner class so it can read and write apiCall and call project_details on the
     * enclosing activity.
     */
    class InternalNetworkChangeReceiver extends BroadcastReceiver {
        public InternalNetworkChangeReceiver() {
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            isConnected(context);
        }

        /**
         * Returns true only for a fully connected active network; a network that is still
         * connecting counts as offline and is only logged.
         */
        public boolean isConnected(final Context context) {
            boolean isConnected = false, isConnectedOrConnecting = false;
            try {
                final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                isConnectedOrConnecting = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
                isConnected = activeNetwork != null && activeNetwork.isConnected();
                if (isConnected) {
                    // Example: the start is online, so apiCall is true and a later "connected"
                    // broadcast is ignored; a drop sets it false; the next connection starts one
                    // new fetch.
                    if (!apiCall) {
                        apiCall = true;
                        project_details();
                    }
                } else {
                    apiCall = false;
                    Log.d("LLL_home recv h ", "" + isConnectedOrConnecting);
                }
            } catch (Exception ex) {
                ex.printStackTrace();

            }

            return isConnected;
        }


    }
    }
