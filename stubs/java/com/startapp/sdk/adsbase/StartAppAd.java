// Stand-in for the StartApp ads SDK: shows no ad.
package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Interstitial ads. showAd shows nothing.
 */
public class StartAppAd {

    public static void showAd(Context context) {
    }
}
