package com.CYROMEX.client.propertyicon.Utils;

import android.content.Context;

/**
 * The same check as ConnectivityReceiver.isConnected, for the context it is built with.
 */
public class ConnectionDetector {
    private Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        return ConnectivityReceiver.isConnected(context);
    }
}
