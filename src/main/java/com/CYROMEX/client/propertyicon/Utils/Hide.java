package com.CYROMEX.client.propertyicon.Utils;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard. Nothing happens when no view has focus, since there is then no window
 * token to hide it from.
 */
public class Hide {

    public static void hideKeyboard(Activity activity) {
        if (activity.getCurrentFocus() == null)
            return;

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
}
