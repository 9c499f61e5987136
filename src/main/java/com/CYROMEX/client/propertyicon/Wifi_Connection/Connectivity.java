package com.CYROMEX.client.propertyicon.Wifi_Connection;

import java.util.ArrayList;
import java.util.List;

/**
 * The one list of connectivity listeners. ConnectivityReceiver, registered by MyApplication,
 * calls notifyListeners on the main thread for every connectivity broadcast.
 */
public class Connectivity {
    private static final Connectivity instance = new Connectivity();
    private final List<ConnectivityListener> listeners = new ArrayList<>();

    public static Connectivity getInstance() {
        return instance;
    }

    public void addInternetConnectivityListener(ConnectivityListener listener) {
        listeners.add(listener);
    }

    public void removeInternetConnectivityChangeListener(ConnectivityListener listener) {
        listeners.remove(listener);
    }

    /**
     * Iterates over a copy, so a listener may remove itself while being told.
     */
    public void notifyListeners(boolean isConnected) {
        for (ConnectivityListener listener : new ArrayList<>(listeners)) {
            listener.onInternetConnectivityChanged(isConnected);
        }
    }
}
