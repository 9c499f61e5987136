// Stand-in for Fast Android Networking: requests are handed to OkHttp, answers come on the main thread.
package com.androidnetworking.error;

/**
 * Why a request brought no JSON answer: no connection, an HTTP error status or a body that is not
 * a JSON object.
 */
public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }
}
