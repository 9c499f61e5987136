/*
 * Static helpers around one SharedPreferences file, which prefs opens anew on each call. Getters
 * fall back to fixed defaults when a key is missing, and setters write with apply. filter is a
 * plain static field, so it lasts only as long as the process.
 */
package com.CYROMEX.client.propertyicon.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.CYROMEX.client.propertyicon.Model.Filterr.Filter;

/**
 * The app's stored settings, and the filter being built on FilterPage (held in memory only).
 */
public class sharedpreference {
    /**
     * Shared and mutable: a change to its fields by any screen is seen by every other reader until
     * a new Filter replaces it.
     */
    public static Filter filter = new Filter();

    /**
     * Every key of this class lives in the one "propertyicon" file, private to the app.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("propertyicon", Context.MODE_PRIVATE);
    }

    /**
     * Empty until a language is stored, which leaves the configuration unchanged.
     */
    public static String getLanguagetype(Context context) {
        return prefs(context).getString("language", "");
    }

    /**
     * "1" until the review dialog is answered, which stores "0".
     */
    public static String getRATE(Context context) {
        return prefs(context).getString("rate", "1");
    }

    public static void setRATE(Context context, String rate) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following get already sees the new value.
        prefs(context).edit().putString("rate", rate).apply();
    }

    public static String getfirebasetoken(Context context) {
        return prefs(context).getString("firebase_token", "");
    }

    public static void setNegotiable(Context context, String negotiable) {
        prefs(context).edit().putString("negotiable", negotiable).apply();
    }

    public static void setArea_type(Context context, String areaType) {
        prefs(context).edit().putString("area_type", areaType).apply();
    }

    public static void setClickCount1(Context context, int count) {
        prefs(context).edit().putInt("click_count1", count).apply();
    }

    public static int getClickCount1(Context context) {
        // Each click counter reads 0 until it is first set, and the three keys are independent.
        return prefs(context).getInt("click_count1", 0);
    }

    public static void setClickCount2(Context context, int count) {
        prefs(context).edit().putInt("click_count2", count).apply();
    }

    public static int getClickCount2(Context context) {
        return prefs(context).getInt("click_count2", 0);
    }

    public static void setClickCount3(Context context, int count) {
        prefs(context).edit().putInt("click_count3", count).apply();
    }

    public static int getClickCount3(Context context) {
        return prefs(context).getInt("click_count3", 0);
    }
}
