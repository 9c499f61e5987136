package com.CYROMEX.client.propertyicon.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Connection and permission checks used by the Sell form.
 */
public class allcontrols {

    public static boolean isInternetConnected(Context context) {
        return ConnectivityReceiver.isConnected(context);
    }

    /**
     * True only when every one of the permissions is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
