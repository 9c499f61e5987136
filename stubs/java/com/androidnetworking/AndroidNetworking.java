// Stand-in for Fast Android Networking: requests are handed to OkHttp, answers come on the main thread.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

/**
 * Starts requests. post sends a form body, upload a multipart body.
 */
public class AndroidNetworking {

    /**
     * Nothing to set up: requests without their own client share ANRequest's default one.
     */
    public static void initialize(Context context) {
    }

    public static ANRequest post(String url) {
        return new ANRequest(url, false);
    }

    public static ANRequest upload(String url) {
        return new ANRequest(url, true);
    }
}
