package com.CYROMEX.client.propertyicon.Wifi_Connection;

/**
 * Told by Connectivity, on the main thread, about each connectivity change.
 */
public interface ConnectivityListener {
    void onInternetConnectivityChanged(boolean isConnected);
}
