// Stand-in for Fast Android Networking: requests are handed to OkHttp, answers come on the main thread.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

/**
 * Gets a request's outcome on the main thread: exactly one of the two calls.
 */
public interface JSONObjectRequestListener {

    void onResponse(JSONObject response);

    void onError(ANError anError);
}
