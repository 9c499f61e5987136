package com.CYROMEX.client.propertyicon.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;

/**
 * Registered by MyApplication for CONNECTIVITY_ACTION; each broadcast passes the current state
 * on to Connectivity. isConnected is the check every screen makes before loading.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Connectivity.getInstance().notifyListeners(isConnected(context));
    }

    /**
     * True only when the active network is connected, not while it is still connecting.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
