package com.CYROMEX.client.propertyicon.Utils;

/**
 * Receives the body of a geturl request on the main thread, or an empty string when the request
 * failed.
 */
public interface MyAsyncTaskCallback {
    void onAsyncTaskComplete(String result);
}
