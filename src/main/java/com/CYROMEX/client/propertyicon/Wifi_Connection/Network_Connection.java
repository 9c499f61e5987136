package com.CYROMEX.client.propertyicon.Wifi_Connection;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The "no internet" alert. At most one is shown at a time; closeAlert dismisses it.
 */
public class Network_Connection {
    private static AlertDialog alertDialog;

    public static void showAlert(Context context, String message) {
        if (alertDialog != null && alertDialog.isShowing())
            return;
        alertDialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Does nothing when no alert is showing.
     */
    public static void closeAlert() {
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
        alertDialog = null;
    }
}
