package com.CYROMEX.client.propertyicon.Utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows a message in a dialog with an OK button. The context must be an Activity.
 */
public class ValidationUtils {

    public static void showAlert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
