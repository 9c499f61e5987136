/*
 * Checks the main screen under Robolectric, each test starting the launcher activity through Host
 * and waiting until the Home list has rows. Tests then click drawer rows, views and grid cells,
 * press BACK, move the main looper's clock and switch the network through Host. They check titles,
 * the fragment in content_frame, dialogs, log lines and the intents each activity started. Every
 * activity a test builds is put in started, which end() tears down after each test once the
 * network is back on. Helpers such as screen and drawerEntry idle the looper themselves, so a
 * check sees the result of the click before it.
 */
package com.CYROMEX.client.propertyicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.CYROMEX.client.propertyicon.Activity.MainActivity;
import com.CYROMEX.client.propertyicon.Activity.Project_Detail;
import com.CYROMEX.client.propertyicon.Activity.PropertyTypeActivity;
import com.CYROMEX.client.propertyicon.Activity.View_AllProject;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_AboutUS;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_BuyHome;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_Contact;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_Home;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_RentHome;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_Sell;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_TBI;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_Testimonial;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs 1, 2, 3, 4, 19, 20 and 22: the app started from its launcher activity against the
 * stand-in server, its Home screen, drawer, property-type listing, back handling, offline state and
 * update check.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String STORE = "play.google.com/store/apps/details?id=com.CYROMEX.client.propertyicon";
    /**
     * Filled by start(), follow() and any test that builds an activity itself; end() closes the
     * controllers in the order they were added.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Ends every activity the test started, so their connectivity listeners leave with them. */
    @After
    public void end() throws Exception {
        // Turned back on before any activity closes, whatever state the test left it in.
        Host.network(true);
        // Runs pause, stop and destroy in that order so each activity gets its full lifecycle and
        // its connectivity listeners go with it.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
    }

    /**
     * Returns only after loaded() has seen at least one Home row, so callers can read rows, the
     * pagers and the type grid straight away.
     */
    private MainActivity start() throws Exception {
        ActivityController<MainActivity> controller = Host.launch();
        started.add(controller);
        MainActivity activity = controller.get();
        loaded(activity);
        return activity;
    }

    /**
     * Works for any activity that holds R.id.listhome; both MainActivity and PropertyTypeActivity
     * are passed in. The null checks let polling go on while the list or its adapter is not there
     * yet. The condition ends as soon as the item count is above zero.
     */
    private static RecyclerView loaded(Activity activity) throws Exception {
        Host.idleUntil("the Home list", () -> {
            RecyclerView list = activity.findViewById(R.id.listhome);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return activity.findViewById(R.id.listhome);
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so the following call returns the
     * next one. The target is built from that same intent, so extras such as pro_id reach it as
     * the app sent them.
     */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Advances the paused main looper by ms and runs everything posted up to then; for example,
     * 2100 ms takes the clock past a 2 s exit window.
     */
    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the drawer slide: the app's host draws frames while time passes. */
    private static void settle(Activity activity) {
        // Twenty steps of 50 ms give one second of looper time, and each step draws the whole
        // window onto a 1080 by 1920 bitmap.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            later(50);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txttitle)).getText().toString();
    }

    private static Fragment screen(MainActivity activity) {
        // Idles first so a pending fragment transaction has run before the lookup; with nothing in
        // content_frame the result is null.
        Host.idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Searches only the rows the ListView has laid out and matches the label exactly. It clicks
     * the row view itself and then idles, so the fragment swap or started intent is in place on
     * return. A label not among the rows ends the test with an AssertionError.
     */
    private static void drawerEntry(MainActivity activity, String label) {
        ListView menu = activity.findViewById(R.id.listmenu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView text = menu.getChildAt(i).findViewById(R.id.txttitl);
            if (text.getText().toString().equals(label)) {
                menu.getChildAt(i).performClick();
                Host.idle();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + label);
    }

    private static List<String> names(RecyclerView list, int id) {
        // The height is UNSPECIFIED, so the RecyclerView lays out every item instead of only those
        // fitting a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(id);
            // Rows without the given TextView, such as the slider or grid rows, are skipped;
            // Home's six items therefore give five names.
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * Walks the tree depth first and needs both an exact text match and isShown, so a hidden view
     * with the same text does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static ViewPager pages(Activity activity, int pager) {
        // The pager is taken as the first child of the container with the given id.
        return (ViewPager) ((ViewGroup) activity.findViewById(pager)).getChildAt(0);
    }

    /** Play Core's answers to the update check: here, with no store, its API_NOT_AVAILABLE error. */
    private static long storeAnswers() {
        // ShadowLog keeps every line logged so far in the test, so the count only grows, once per
        // answer from the update check.
        return ShadowLog.getLogsForTag("PlayCore").stream().filter(log -> log.msg.contains("AppUpdateService : onError(-9)")).count();
    }

    // Job 1
    @Test
    public void startShowsTitleDrawerEntriesAndHome() throws Exception {
        MainActivity activity = start();
        assertEquals("Estate Hub", title(activity));
        ListView menu = activity.findViewById(R.id.listmenu);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) entries.add((String) menu.getAdapter().getItem(i));
        assertEquals(Arrays.asList("Home", "Buy Property (Resell)", "Rent Property", "Sell/Rentor", "New Project",
                "Testimonial", "About Us", "Contact Us", "Share App", "Rate Us"), entries);
        assertEquals(10, menu.getChildCount());
        Fragment home = screen(activity);
        assertTrue(home instanceof Fragment_Home);
        assertEquals("home", home.getTag());
    }

    /** Only the selected drawer entry wears the white icon, though Home and New Project share one picture. */
    @Test
    public void drawerHighlightsOnlyTheSelectedEntry() throws Exception {
        MainActivity activity = start();
        ListView menu = activity.findViewById(R.id.listmenu);
        // Rows 0, 4 and 1 are Home, New Project and Buy Property (Resell). At start only Home is
        // tinted; after selecting row 1 only it is, so row 4 sharing Home's picture did not keep
        // the tint.
        assertEquals(Arrays.asList(true, false, false), tinted(menu, 0, 4, 1));
        drawerEntry(activity, "Buy Property (Resell)");
        assertEquals(Arrays.asList(false, false, true), tinted(menu, 0, 4, 1));
    }

    /**
     * Reads the private mTint field of each icon's ConstantState by reflection; a non-null value
     * counts as tinted. The field is looked up on the state's runtime class, and a class without
     * it throws NoSuchFieldException.
     */
    private static List<Boolean> tinted(ListView menu, int... rows) throws Exception {
        List<Boolean> tinted = new ArrayList<>();
        for (int row : rows) {
            Drawable icon = ((ImageView) menu.getChildAt(row).findViewById(R.id.imgtitle)).getDrawable();
            Field tint = icon.getConstantState().getClass().getDeclaredField("mTint");
            tint.setAccessible(true);
            tinted.add(tint.get(icon.getConstantState()) != null);
        }
        return tinted;
    }

    // Job 2
    @Test
    public void homeShowsSliderProjectsTypesAndExclusive() throws Exception {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.listhome);
        // Five names from six adapter items: the one item without txtbuyname is left out by
        // names().
        assertEquals(Arrays.asList("Skyline Towers", "Orchid Meadows", "Emerald Enclave", "Cedar Park", "Willow Square"),
                names(list, R.id.txtbuyname));
        assertEquals(6, list.getAdapter().getItemCount());
        // The first two projects use different units, square feet and square yards, so the area
        // text follows each project's own unit.
        assertEquals("1450 sq. ft.", ((TextView) list.getChildAt(0).findViewById(R.id.txtbuyarea1)).getText().toString());
        assertEquals("150 sq. yd.", ((TextView) list.getChildAt(1).findViewById(R.id.txtbuyarea1)).getText().toString());
        assertEquals(2, pages(activity, R.id.pager).getAdapter().getCount());
        ViewPager exclusive = pages(activity, R.id.pager1);
        assertEquals(2, exclusive.getAdapter().getCount());
        List<String> opened = new ArrayList<>();
        // Clicks each page the exclusive pager has created, in child order, and records the pro_id
        // extra each click put on the started intent.
        for (int i = 0; i < exclusive.getChildCount(); i++) {
            exclusive.getChildAt(i).performClick();
            opened.add(shadowOf(activity).getNextStartedActivity().getStringExtra("pro_id"));
        }
        assertEquals(Arrays.asList("11", "6"), opened);
        GridView grid = activity.findViewById(R.id.proprty_type_grid);
        assertEquals(4, grid.getChildCount());
        assertEquals("Villa", ((TextView) grid.getChildAt(1).findViewById(R.id.t1)).getText().toString());

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefresh);
        // mListener is private in SwipeRefreshLayout; calling it directly runs a refresh without a
        // swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        RecyclerView.Adapter<?> before = list.getAdapter();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Waits until a new adapter replaces the old one, since the item count alone stays at 6
        // before and after.
        Host.idleUntil("the reloaded Home list", () -> list.getAdapter() != before);
        assertEquals(6, list.getAdapter().getItemCount());

        activity.findViewById(R.id.txtviewall).performClick();
        assertEquals(View_AllProject.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // Job 3
    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.menu_img).performClick();
        // The drawer opens with an animation, so its state is read only after settle() has drawn
        // frames over one second.
        settle(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Each pair is a drawer label and the title it must set, matched by index to the fragment
        // class below. The last pair is Home, so the screen ends where it began; the About Us
        // title is written "About US".
        String[][] screens = {{"Buy Property (Resell)", "Buy Property"}, {"Rent Property", "Rent Property"},
                {"Sell/Rentor", "Sell/Rentor"}, {"Testimonial", "Testimonial"}, {"About Us", "About US"},
                {"Contact Us", "Contact Us"}, {"Home", "Estate Hub"}};
        Class<?>[] fragments = {Fragment_BuyHome.class, Fragment_RentHome.class, Fragment_Sell.class,
                Fragment_Testimonial.class, Fragment_AboutUS.class, Fragment_Contact.class, Fragment_Home.class};
        for (int i = 0; i < screens.length; i++) {
            drawerEntry(activity, screens[i][0]);
            assertEquals(screens[i][1], title(activity));
            assertEquals(fragments[i], screen(activity).getClass());
        }
        // Entry clicks close the drawer, and the closing animation must run out before the check.
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // These entries start activities instead of swapping fragments; each check takes the next
        // started intent off the queue.
        drawerEntry(activity, "New Project");
        assertEquals(View_AllProject.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        drawerEntry(activity, "Share App");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("App Link : http://" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        drawerEntry(activity, "Rate Us");
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.CYROMEX.client.propertyicon", rate.getDataString());

        // tbi_layout and proprtyimg switch fragments from the layout without the drawer; the
        // second goes back to Home's title and fragment.
        activity.findViewById(R.id.tbi_layout).performClick();
        assertEquals("Acme Softworks", title(activity));
        assertEquals(Fragment_TBI.class, screen(activity).getClass());
        activity.findViewById(R.id.proprtyimg).performClick();
        assertEquals("Estate Hub", title(activity));
        assertEquals(Fragment_Home.class, screen(activity).getClass());
    }

    // Job 4
    @Test
    public void gridCellListsThatTypesProjects() throws Exception {
        MainActivity activity = start();
        GridView grid = activity.findViewById(R.id.proprty_type_grid);
        // Position 1 is the Villa cell, and the intent carries pro_id "2" for it.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        PropertyTypeActivity type = follow(activity, PropertyTypeActivity.class);
        assertEquals("2", type.getIntent().getStringExtra("pro_id"));
        // Looper time moves on 600 ms before loaded() starts polling the type screen's list.
        later(600);
        RecyclerView list = loaded(type);
        assertEquals("Villa", ((TextView) type.findViewById(R.id.title)).getText().toString());
        assertEquals(Arrays.asList("Green Acres Villa", "Rosewood Bungalow", "Palm Grove Villa", "Emerald Enclave"),
                names(list, R.id.txtbuyname));
        // The row's inner layoout2 view is the click target, and the detail intent carries pro_id
        // "2".
        list.getChildAt(0).findViewById(R.id.layoout2).performClick();
        Intent detail = shadowOf(type).getNextStartedActivity();
        assertEquals(Project_Detail.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("pro_id"));
        // The header icon finishes the type screen instead of starting anything.
        type.findViewById(R.id.appIcon).performClick();
        assertTrue(type.isFinishing());
    }

    /** A type without projects shows the empty text; offline the screen asks for the network and loads once it is back. */
    @Test
    public void propertyTypeEmptyAndOffline() throws Exception {
        MainActivity activity = start();
        GridView grid = activity.findViewById(R.id.proprty_type_grid);
        // Cell 3 is a type without projects: the empty text must show and the list must not be
        // shown.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        PropertyTypeActivity shop = follow(activity, PropertyTypeActivity.class);
        later(600);
        View empty = shop.findViewById(R.id.txtNoData);
        Host.idleUntil("the empty text", empty::isShown);
        assertFalse(shop.findViewById(R.id.listhome).isShown());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Takes cell 0's intent without following it, so the type screen can be built only after
        // the network is switched off.
        Intent apartments = shadowOf(activity).getNextStartedActivity();
        Host.network(false);
        ActivityController<PropertyTypeActivity> controller = Robolectric.buildActivity(PropertyTypeActivity.class, apartments).setup();
        started.add(controller);
        PropertyTypeActivity offline = controller.get();
        // The alert text, trailing space included, must match exactly.
        assertEquals("Please check your internet connection ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Host.network(true);
        later(600);
        // Seven projects load once the network is back and 600 ms have passed, and the error panel
        // is then hidden.
        assertEquals(7, names(loaded(offline), R.id.txtbuyname).size());
        assertFalse(offline.findViewById(R.id.relnetworkerror).isShown());
    }

    // Job 19
    @Test
    public void backOnHomeAsksForReviewThenExits() throws Exception {
        MainActivity activity = start();
        // The first BACK on Home shows the review dialog and the exit prompt but does not finish;
        // the second BACK, inside the window, finishes.
        activity.onBackPressed();
        Host.idle();
        Dialog review = ShadowDialog.getLatestDialog();
        assertTrue(review.isShowing());
        assertNotNull(review.findViewById(R.id.btn_now));
        assertTrue(shows(activity.getWindow().getDecorView(), "Please click BACK again to exit"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** The review dialog stops once answered; the exit window lasts 2 s; the other screens go back Home. */
    @Test
    public void reviewAnswerExitWindowAndBackFromInfoScreens() throws Exception {
        MainActivity activity = start();
        activity.onBackPressed();
        Dialog review = ShadowDialog.getLatestDialog();
        // Answering the review closes it and opens the store page; the later BACK checks that it
        // is not shown again.
        review.findViewById(R.id.btn_now).performClick();
        assertFalse(review.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://" + STORE, store.getDataString());

        // 2100 ms is past the 2 s exit window, so this BACK counts as a first press again and does
        // not finish.
        later(2100);
        activity.onBackPressed();
        Host.idle();
        assertFalse(review.isShowing());
        assertFalse(activity.isFinishing());

        // Moved past the window again so that no earlier BACK joins one from the loop.
        later(2100);
        for (String entry : new String[]{"Testimonial", "About Us", "Contact Us", "Buy Property (Resell)", "Rent Property", "Sell/Rentor", "maker"}) {
            // "maker" is a marker in the list: for it the tbi_layout view is clicked instead of a
            // drawer row. From each non-Home screen BACK must return Home without finishing.
            if (entry.equals("maker")) activity.findViewById(R.id.tbi_layout).performClick();
            else drawerEntry(activity, entry);
            activity.onBackPressed();
            assertEquals("Estate Hub", title(activity));
            assertEquals(Fragment_Home.class, screen(activity).getClass());
            assertFalse(activity.isFinishing());
        }
    }

    // Job 20
    @Test
    public void offlineShowsPanelAndAlertAndReloadsWhenBack() throws Exception {
        MainActivity activity = start();
        // With the network off, Home's error panel shows and an alert appears; with it on, the
        // alert closes and five projects load again.
        Host.network(false);
        assertTrue(screen(activity).getView().findViewById(R.id.relnetworkerror).isShown());
        assertNotNull("no alert", ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("No Internet Connection Available!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Host.network(true);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(5, names(loaded(activity), R.id.txtbuyname).size());
        assertFalse(screen(activity).getView().findViewById(R.id.relnetworkerror).isShown());

        // Contact Us reloads itself when the network is back, and BACK still goes Home.
        drawerEntry(activity, "Contact Us");
        // Turns the network off and on while Contact Us is shown, so its reload runs before BACK
        // is pressed.
        Host.network(false);
        Host.network(true);
        assertEquals(Fragment_Contact.class, screen(activity).getClass());
        activity.onBackPressed();
        assertEquals(Fragment_Home.class, screen(activity).getClass());
        assertFalse(activity.isFinishing());
        // Only the shown Home still listens for the network; the Homes it replaced let go.
        assertEquals(1, shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver.getClass().getEnclosingClass() == Fragment_Home.class).count());
    }

    /** Started offline the app builds nothing until the network comes, then shows Home; BACK asks for the review. */
    @Test
    public void startOfflineBuildsHomeWhenNetworkComes() throws Exception {
        // Host.launch is not used here, so the server is started by hand before the activity is
        // built.
        Host.startServer();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Switched off only after setup, and screen() must then find no fragment at all.
        Host.network(false);
        started.add(controller);
        MainActivity activity = controller.get();
        assertNull(screen(activity));
        // The back handling reads this public static tag; setting it to "home" makes BACK take
        // Home's branch even though no fragment is shown.
        MainActivity.FRAGMENT_TAG = "home";
        activity.onBackPressed();
        Dialog review = ShadowDialog.getLatestDialog();
        assertTrue(review.isShowing());
        Host.network(true);
        assertEquals(5, names(loaded(activity), R.id.txtbuyname).size());
        assertEquals("Estate Hub", title(activity));
        // btn_later also closes the review dialog, which has stayed open while Home was built.
        review.findViewById(R.id.btn_later).performClick();
        assertFalse(review.isShowing());
    }

    // Job 22
    @Test
    public void updateCheckAtStartAndResumeLeavesAppRunning() throws Exception {
        MainActivity activity = start();
        // Two answers are logged by the end of start(); one pause and resume adds a third, and the
        // app stays on Home with nothing started.
        assertEquals(2, storeAnswers());
        started.get(0).pause().resume();
        Host.idle();
        assertEquals(3, storeAnswers());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(shows(activity.getWindow().getDecorView(), "update_downloaded"));
        assertEquals(Fragment_Home.class, screen(activity).getClass());
    }
}
