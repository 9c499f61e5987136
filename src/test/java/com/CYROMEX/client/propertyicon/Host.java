package com.CYROMEX.client.propertyicon;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.CYROMEX.client.propertyicon.Activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.Socket;
import java.util.concurrent.Callable;

/**
 * The host's part that a device plays for the app: the stand-in server of stubs/ on the port of
 * the url setting, the CONNECTIVITY_ACTION broadcast, and the main looper run until the server's
 * answers are shown.
 */
public final class Host {
    public static final int PORT = 8765;
    private static Process server;

    private Host() {
    }

    /** Starts stubs/server.py once for the run, unless a server already listens on the port. */
    public static synchronized void startServer() throws Exception {
        if (server != null || listening()) return;
        server = new ProcessBuilder("python3", "stubs/server.py", String.valueOf(PORT))
                .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; i < 100 && !listening(); i++) Thread.sleep(100);
    }

    /** Stops the server that startServer started, as a server that goes away does. */
    public static synchronized void stopServer() throws Exception {
        server.destroy();
        server.waitFor();
        server = null;
    }

    private static boolean listening() {
        try (Socket socket = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Starts the app from its launcher activity; then the device hands the new receivers its
     * sticky connectivity broadcast, on the main thread, as a device does. (Robolectric would hand
     * a sticky broadcast over inside registerReceiver, before the screens set their apiCall.)
     */
    public static ActivityController<MainActivity> launch() throws Exception {
        startServer();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        network(true);
        return controller;
    }

    /** Sends the connectivity broadcast of a device whose network is up or down. */
    public static void network(boolean connected) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the server answers on other threads. */
    public static void idleUntil(String what, Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (condition.call()) return;
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
