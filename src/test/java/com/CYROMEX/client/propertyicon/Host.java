package com.CYROMEX.client.propertyicon;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The host's part that a device plays for the app: the stand-in server of stubs/ on the port of
 * the url setting, the sticky CONNECTIVITY_ACTION broadcast, and the main looper run until the
 * server's answers are shown.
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

    private static boolean listening() {
        try (Socket socket = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sends the sticky connectivity broadcast of a device whose network is up or down. Robolectric
     * hands a sticky broadcast to a receiver inside registerReceiver, where a device hands it over
     * later on the main thread, when the screens have already loaded and ignore it. So the
     * broadcast stays sticky only for the receivers registered before the main looper next runs
     * (the activity started right after this call).
     */
    public static void network(boolean connected) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        Field sticky = ShadowInstrumentation.class.getDeclaredField("stickyIntents");
        sticky.setAccessible(true);
        Map<?, ?> intents = (Map<?, ?>) sticky.get(Shadow.extract(ShadowInstrumentation.getInstrumentation()));
        new Handler(Looper.getMainLooper()).post(intents::clear);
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
