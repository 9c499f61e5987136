package com.CYROMEX.client.propertyicon.Utils;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.intentsoftware.addapptr.AATKit;

import io.branch.referral.Branch;

/**
 * The app's Application. It is the AATKit delegate the adapters pass in, and it registers the
 * ConnectivityReceiver that feeds Connectivity for the whole run of the app. It starts Branch,
 * whose share sheet Project_Detail shows.
 */
public class MyApplication extends Application implements AATKit.Delegate {
    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Branch.getAutoInstance(this);
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static MyApplication getInstance() {
        return mInstance;
    }
}
