// Stand-in for Fast Android Networking: requests are handed to OkHttp, answers come on the main thread.
package com.androidnetworking.common;

/**
 * A request's priority. OkHttp runs every request at once, so it changes nothing.
 */
public enum Priority {
    IMMEDIATE
}
