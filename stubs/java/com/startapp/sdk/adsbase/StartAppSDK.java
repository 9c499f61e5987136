// Stand-in for the StartApp ads SDK: shows no ad.
package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Setup calls of the ads SDK. Both do nothing, as no ad service is reached.
 */
public class StartAppSDK {

    public static void setTestAdsEnabled(boolean enabled) {
    }

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
