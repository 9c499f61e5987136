/*
 * Launches the app through Host, which starts the stub server if none is listening, builds
 * MainActivity and sends a connected broadcast, then runs the main looper until the Home list has
 * rows. It prints the toolbar title, each drawer entry and each Home row's name, then draws the
 * whole window into target/screen.png.
 */
package com.CYROMEX.client.propertyicon;

import static org.robolectric.annotation.GraphicsMode.Mode.NATIVE;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.CYROMEX.client.propertyicon.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a user would, with Robolectric as its host, against the stand-in server:
 * mvn -B test -Dtest=Launch. Prints the toolbar title, the drawer entries and the Home list, and
 * writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        ActivityController<MainActivity> controller = Host.launch();
        MainActivity activity = controller.get();
        RecyclerView home = activity.findViewById(R.id.listhome);
        // The adapter comes from the server's answer on another thread, so idleUntil keeps running
        // the looper until rows exist and fails after 15 seconds.
        Host.idleUntil("the Home list", () -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.txttitle)).getText());
        ListView menu = activity.findViewById(R.id.listmenu);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            System.out.println("Drawer: " + menu.getAdapter().getItem(i));
        }
        // The list is measured 1080 pixels wide with unbounded height and laid out, so its rows
        // become child views that the loop below can read.
        home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        home.layout(0, 0, 1080, home.getMeasuredHeight());
        for (int i = 0; i < home.getChildCount(); i++) {
            TextView name = home.getChildAt(i).findViewById(R.id.txtbuyname);
            // Rows without a txtbuyname view are skipped rather than failing the run.
            if (name != null) System.out.println("Home: " + name.getText());
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the size the decor view got at setup; PNG compression is lossless.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen.png");
    }
}
