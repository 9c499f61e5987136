/*
 * Checks the project details screen and the screens it opens under Robolectric, with Host's server
 * started and Picasso's provider set up before every test. Most tests build Project_Detail
 * straight from an intent holding pro_id and wait until the project name is filled. Others first
 * click a Home row and follow its intent. They then click views and check dialogs, started
 * intents, alerts and field errors. laidOut() gives RecyclerViews and pagers a phone-sized area,
 * so they create the child rows the tests click.
 */
package com.CYROMEX.client.propertyicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.CYROMEX.client.propertyicon.Activity.Documents;
import com.CYROMEX.client.propertyicon.Activity.FullVideo;
import com.CYROMEX.client.propertyicon.Activity.MainActivity;
import com.CYROMEX.client.propertyicon.Activity.Project_Detail;
import com.CYROMEX.client.propertyicon.Activity.Video;
import com.CYROMEX.client.propertyicon.Adapter.OnsiteViewPagerAdapter;
import com.CYROMEX.client.propertyicon.Adapter.PhotoViewPagerAdapter;
import com.CYROMEX.client.propertyicon.Adapter.PlanViewPagerAdapter;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * Jobs 11 to 15 and 21: a project's details from a list, its viewers, documents, enquiry and
 * share, and the video screens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailTest {
    /**
     * Prefix of the media addresses in the server's answers, which video views and document
     * intents must receive unchanged.
     */
    private static final String IMG = "http://127.0.0.1:8765/img/";

    @Before
    public void setUp() throws Exception {
        // Started before every test, since the screens ask for their data as soon as they are
        // created.
        Host.startServer();
        // A device creates the providers of the manifest before the app starts; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Starts the app on a connected device; Robolectric's network is connected from the start. */
    private static MainActivity main() throws Exception {
        return Host.launch().get();
    }

    /** The texts a view shows, its list rows included. */
    private static String texts(View view) {
        // Each text ends with "|", so joined texts keep their boundaries, as in the share sheet
        // check "Share With|\tSave  url|".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        // For an AdapterView the adapter's rows are also built with getView and a null
        // convertView, so rows that were never laid out are included too.
        Adapter rows = view instanceof AdapterView ? ((AdapterView<?>) view).getAdapter() : null;
        for (int i = 0; rows != null && i < rows.getCount(); i++) all.append(texts(rows.getView(i, null, (ViewGroup) view)));
        return all.toString();
    }

    /** Lays a view out on a phone-sized area, so that its lists and pagers make their rows. */
    private static <T extends View> T laidOut(T view) {
        // Both sizes are EXACTLY, so the view lays out at 1080 by 1920 whatever its layout
        // parameters ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int count(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /** Home's first project row, once the server's answer is shown. */
    private static View homeRow(MainActivity main) throws Exception {
        RecyclerView home = main.findViewById(R.id.listhome);
        Host.idleUntil("the Home list", () -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        laidOut(home);
        // The first children can be rows without a project name, such as the slider, so the search
        // takes the first child holding txtbuyname.
        for (int i = 0; ; i++) {
            if (home.getChildAt(i).findViewById(R.id.txtbuyname) != null) return home.getChildAt(i);
        }
    }

    private static Project_Detail detail(Intent intent) throws Exception {
        Project_Detail detail = Robolectric.buildActivity(Project_Detail.class, intent).setup().get();
        // A non-empty project name is taken as the sign that the details have arrived and been
        // applied.
        Host.idleUntil("the project's details", () -> text(detail, R.id.txtpname).length() > 0);
        return detail;
    }

    private static Project_Detail detail(String proId) throws Exception {
        // Passes pro_id together with key_type 3, the same extras the other detail tests use.
        return detail(new Intent().putExtra("pro_id", proId).putExtra("key_type", 3));
    }

    /** Clicks the view and returns the message of the alert it leads to. */
    private static String alertAfter(View view, String what) throws Exception {
        // Keeps the alert that was latest before the click, so the wait ends only once a newer
        // alert exists, even if an earlier one is still around.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        view.performClick();
        Host.idleUntil(what, () -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** A player the host has prepared, as the video view hands it to its listener. */
    private static MediaPlayer prepared(String url) throws Exception {
        // Registers the URL with ShadowMediaPlayer as 1000 ms long with no preparation delay, so
        // that setDataSource and prepare take this data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(url);
        player.prepare();
        return player;
    }

    /** Opens the enquiry dialog of the view and fills its form. */
    private static Dialog enquiry(View opener, String name, String mobile, String email, String message) {
        // The dialog the click opened is taken to be the latest one Robolectric recorded.
        opener.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edtname)).setText(name);
        ((EditText) dialog.findViewById(R.id.edtmono)).setText(mobile);
        ((EditText) dialog.findViewById(R.id.edtadd)).setText(email);
        ((EditText) dialog.findViewById(R.id.edtmessage)).setText(message);
        return dialog;
    }

    // Job 11: a row of Home's list opens the project's details.
    @Test
    public void homeRowOpensProjectDetails() throws Exception {
        MainActivity main = main();
        homeRow(main).findViewById(R.id.card_view).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Project_Detail.class.getName(), started.getComponent().getClassName());

        Project_Detail detail = detail(started);
        assertEquals("Skyline Towers", text(detail, R.id.txtpname));
        assertEquals("Phase 2, Hinjewadi, Pune, Maharashtra, India", text(detail, R.id.txtpadd));
        assertEquals("Apartment", text(detail, R.id.txtprotype1));
        assertEquals("9500000 (Not negotiable)", text(detail, R.id.txtprice1));
        assertEquals("1450 sq. ft.", text(detail, R.id.txtarea1));
        assertEquals("Under construction", text(detail, R.id.txtage));
        WebView description = detail.findViewById(R.id.web_viewdetail);
        // The description comes through loadDataWithBaseURL; it must hold this project's text and
        // none of the other project's.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("Skyline Towers is an apartment"));
        assertFalse(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("Green Meadow"));
        ViewGroup slider = detail.findViewById(R.id.pager12);
        assertEquals(2, ((ViewPager) slider.getChildAt(0)).getAdapter().getCount());
        assertEquals(3, count(detail, R.id.reclist));
        assertEquals(2, count(detail, R.id.recplan));
        RecyclerView amenities = laidOut((RecyclerView) detail.findViewById(R.id.amenity_rec));
        assertEquals(4, amenities.getAdapter().getItemCount());
        assertEquals("Lift", ((TextView) amenities.getChildAt(0).findViewById(R.id.amenityname)).getText().toString());
        assertEquals(2, count(detail, R.id.reconsite));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.pager123)).getAdapter().getCount());
        // For a project with every kind of media, all seven section containers are visible.
        for (int id : new int[]{R.id.llPhoto, R.id.llPlan, R.id.llAmenities, R.id.llOnsite, R.id.llVideo, R.id.llMap, R.id.lndoc}) {
            assertEquals(View.VISIBLE, detail.findViewById(id).getVisibility());
        }
    }

    // Job 12: a photo, plan, on-site photo, the location and a video open their full-screen dialogs.
    @Test
    public void viewersOpenOnTheTappedItem() throws Exception {
        Project_Detail detail = detail("9");
        // Each pair is a list and the row to tap. The dialog's pager must use that list's adapter
        // class, hold the same number of items and open at the tapped row.
        int[][] lists = {{R.id.reclist, 1}, {R.id.recplan, 1}, {R.id.reconsite, 0}};
        Class<?>[] pagers = {PhotoViewPagerAdapter.class, PlanViewPagerAdapter.class, OnsiteViewPagerAdapter.class};
        for (int i = 0; i < lists.length; i++) {
            RecyclerView list = laidOut((RecyclerView) detail.findViewById(lists[i][0]));
            list.getChildAt(lists[i][1]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ViewPager pager = dialog.findViewById(R.id.dialog_pager);
            assertEquals(pagers[i], pager.getAdapter().getClass());
            assertEquals(list.getAdapter().getItemCount(), pager.getAdapter().getCount());
            assertEquals(lists[i][1], pager.getCurrentItem());
        }

        detail.findViewById(R.id.llMap).findViewById(R.id.planmap).performClick();
        Dialog location = ShadowDialog.getLatestDialog();
        assertTrue(location.isShowing());
        assertTrue(location.findViewById(R.id.photoview).isShown());

        ViewPager videos = detail.findViewById(R.id.pager123);
        // Page 1 is chosen without animation; after layout the page on screen is the child whose
        // left edge equals the pager's scrollX, and only its image is clicked.
        videos.setCurrentItem(1, false);
        laidOut(videos);
        for (int i = 0; i < videos.getChildCount(); i++) {
            if (videos.getChildAt(i).getLeft() == videos.getScrollX()) videos.getChildAt(i).findViewById(R.id.image1).performClick();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        VideoView player = dialog.findViewById(R.id.videoView);
        assertEquals(IMG + "green.png", shadowOf(player).getVideoURIString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.progressBar1).getVisibility());
        MediaPlayer media = prepared(IMG + "green.png");
        // Hands the prepared player to the listener as VideoView would; the listener must start
        // playback and hide the progress bar.
        shadowOf(player).getOnPreparedListener().onPrepared(media);
        assertTrue(media.isPlaying());
        assertEquals(View.GONE, dialog.findViewById(R.id.progressBar1).getVisibility());
    }

    // Job 13: the documents entry opens Documents, whose rows open the document's address.
    @Test
    public void documentsListAndOpen() throws Exception {
        Project_Detail detail = detail("9");
        detail.findViewById(R.id.lndoc).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(Documents.class.getName(), started.getComponent().getClassName());

        Documents documents = Robolectric.buildActivity(Documents.class, started).setup().get();
        ListView list = documents.findViewById(R.id.listfile);
        Host.idleUntil("the documents", () -> list.getAdapter() != null);
        laidOut(list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Brochure", ((TextView) list.getChildAt(0).findViewById(R.id.txttitl)).getText().toString());
        assertEquals("Approval letter", ((TextView) list.getChildAt(1).findViewById(R.id.txttitl)).getText().toString());
        // Row 1 opens its document with ACTION_VIEW on the address from the server.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent opened = shadowOf(documents).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(IMG + "red.png", opened.getDataString());
    }

    // Job 14: the enquiry from Project_Detail is sent and the server's confirmation shown.
    @Test
    public void enquiryFromProjectDetails() throws Exception {
        Project_Detail detail = detail("9");
        Dialog dialog = enquiry(detail.findViewById(R.id.txtsending), "Asha Rao", "9876543210", "asha@example.com", "Please call me.");
        assertEquals("Thank you, your enquiry about Skyline Towers has been sent.",
                alertAfter(dialog.findViewById(R.id.btnsend), "the server's confirmation"));
        // The enquiry dialog closes once the server's confirmation is shown.
        assertFalse(dialog.isShowing());
    }

    // Job 14: a row's enquiry icon opens the list's own dialog (HomeAdapter3 on Home).
    @Test
    public void enquiryFromHomeRow() throws Exception {
        MainActivity main = main();
        // HomeAdapter3's own dialog, not the one in Project_Detail, opens here, and the
        // confirmation names the row's project.
        Dialog dialog = enquiry(homeRow(main).findViewById(R.id.imgbuyinquiry), "Ravi K", "9123456780", "ravi@example.in", "Is it ready?");
        assertEquals("Thank you, your enquiry about Skyline Towers has been sent.",
                alertAfter(dialog.findViewById(R.id.btnsend), "the server's confirmation"));
        assertFalse(dialog.isShowing());
    }

    // Job 14 from a row: a short mobile number is flagged; an email with capitals, digits and a subdomain is sent.
    @Test
    public void enquiryFromHomeRowShortMobileAndValidEmail() throws Exception {
        MainActivity main = main();
        Dialog dialog = enquiry(homeRow(main).findViewById(R.id.imgbuyinquiry), "Ravi K", "91234", "Ravi.K@Mail.Example-2.co.in", "Is it ready?");
        EditText mobile = dialog.findViewById(R.id.edtmono);
        dialog.findViewById(R.id.btnsend).performClick();
        // String.valueOf turns a null error into "null", so a missing error fails the assertion
        // instead of throwing.
        assertEquals("Enter 10 digit mobile number", String.valueOf(mobile.getError()));
        mobile.setText("9123456780");
        // The email with capitals, digits, a hyphen and several subdomains passes, and the send
        // goes through once the mobile number has 10 digits.
        assertEquals("Thank you, your enquiry about Skyline Towers has been sent.",
                alertAfter(dialog.findViewById(R.id.btnsend), "the server's confirmation"));
    }

    // Job 15: the share icon offers the store link, then Branch's share sheet.
    @Test
    public void shareOffersStoreLinkThenShareSheet() throws Exception {
        Project_Detail detail = detail("9");
        detail.findViewById(R.id.share_img).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("App Link : http://play.google.com/store/apps/details?id=com.CYROMEX.client.propertyicon",
                send.getStringExtra(Intent.EXTRA_TEXT));
        // After the chooser, idling lets the second step, the share sheet dialog, appear.
        Host.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet != null && sheet.isShowing());
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("Share With|\tSave  url|"));
    }

    // Job 21: Video and FullVideo hand the video_url extra to their video views.
    @Test
    public void videoScreensPlayTheirUrl() throws Exception {
        String url = IMG + "blue.png";
        Video video = Robolectric.buildActivity(Video.class, new Intent().putExtra("video_url", url)).setup().get();
        VideoView vid = video.findViewById(R.id.vid);
        assertEquals(url, shadowOf(vid).getVideoURIString());
        shadowOf(vid).getOnPreparedListener().onPrepared(prepared(url));
        // START state means the activity's prepared listener began playback.
        assertEquals(ShadowVideoView.START, shadowOf(vid).getCurrentVideoState());

        FullVideo full = Robolectric.buildActivity(FullVideo.class, new Intent().putExtra("video_url", url)).setup().get();
        assertEquals(url, shadowOf((VideoView) full.findViewById(R.id.videoView)).getVideoURIString());
    }

    // The enquiry form's checks, in their order, and no sending while a check fails or offline.
    @Test
    public void enquiryChecksItsFields() throws Exception {
        Project_Detail detail = detail("9");
        Dialog dialog = enquiry(detail.findViewById(R.id.txtsending), "", "9876543210", "asha@example.com", "Hi");
        View send = dialog.findViewById(R.id.btnsend);
        int[] ids = {R.id.edtname, R.id.edtmono, R.id.edtadd, R.id.edtmessage};
        // The steps show the checks' order. Step 3 leaves both email and message empty yet flags
        // the message, so the message is checked before the email. Step 2 flags an empty mobile
        // while the rest is filled. Name comes first, then mobile, message, email, and last the
        // email's format.
        String[][] steps = { // name, mobile, email, message; the field flagged and its error
                {"", "9876543210", "asha@example.com", "Hi", "0", "Enter Name"},
                {"Asha", "", "asha@example.com", "Hi", "1", "Enater Mobile"},
                {"Asha", "9876543210", "", "", "3", "Enter Message"},
                {"Asha", "9876543210", "", "Hi", "2", "Enter Email"},
                {"Asha", "9876543210", "asha.example.com", "Hi", "2", "email address is not valid"}};
        for (String[] step : steps) {
            for (int i = 0; i < ids.length; i++) {
                EditText field = dialog.findViewById(ids[i]);
                field.setText(step[i]);
                // Errors are cleared before every click, so the assertion sees only the error this
                // click set.
                field.setError(null);
            }
            send.performClick();
            assertEquals(step[5], ((EditText) dialog.findViewById(ids[Integer.parseInt(step[4])])).getError().toString());
        }

        // A mobile number under 10 digits is flagged; with no network the form says so; neither sends.
        ((EditText) dialog.findViewById(R.id.edtadd)).setText("Asha.Rao@mail.example-2.co.in");
        ((EditText) dialog.findViewById(R.id.edtmono)).setText("98765");
        send.performClick();
        assertEquals("Enter 10 digit mobile number", ((EditText) dialog.findViewById(R.id.edtmono)).getError().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.progressBar).getVisibility());
        ((EditText) dialog.findViewById(R.id.edtmono)).setText("9876543210");
        Host.network(false);
        // Offline, the form shows an alert instead of sending, shows no progress and stays open.
        assertEquals("Please Check Your Internet Connection.", alertAfter(send, "the offline alert"));
        assertEquals(View.GONE, detail.findViewById(R.id.progressBar).getVisibility());
        assertTrue(dialog.isShowing());
    }

    // Opened offline: the details are asked once when the network comes, not again on a later
    // connected broadcast, and the pager timers end with the screen.
    @Test
    public void detailsLoadOnceAndTimersEndWithTheScreen() throws Exception {
        // java.util.Timer names its threads "Timer-" followed by a number; this set is taken
        // before the screen exists, so the difference below is the screen's own timers.
        Set<Thread> timers = timers();
        Host.network(false);
        ActivityController<Project_Detail> controller = Robolectric.buildActivity(Project_Detail.class,
                new Intent().putExtra("pro_id", "9").putExtra("key_type", 3)).setup();
        Project_Detail detail = controller.get();
        Host.network(true);
        Host.idleUntil("the project's details", () -> text(detail, R.id.txtpname).length() > 0);
        Object photos = ((RecyclerView) detail.findViewById(R.id.reclist)).getAdapter();
        // A second connected broadcast after loading must not ask again: the photo adapter must
        // stay the same instance. The looper is run 600 ms ahead, then idled over about one second
        // of real time, so a second answer would have had time to arrive.
        Host.network(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (int i = 0; i < 50; i++, Thread.sleep(20)) Host.idle();
        assertSame(photos, ((RecyclerView) detail.findViewById(R.id.reclist)).getAdapter());

        Set<Thread> started = timers();
        started.removeAll(timers);
        // Exactly two new timers are expected; after destroy each gets up to 2 s to end, and none
        // may still be alive.
        assertEquals(2, started.size());
        controller.destroy();
        for (Thread timer : started) timer.join(2000);
        for (Thread timer : started) assertFalse(timer.isAlive());
    }

    private static Set<Thread> timers() {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) if (thread.getName().startsWith("Timer-")) timers.add(thread);
        return timers;
    }

    // An unknown project: the server refuses the details and the enquiry; the form stays open.
    @Test
    public void unknownProjectIsRefused() throws Exception {
        // No key_type extra is given; the refusal must be the only dialog shown and the project
        // name must stay empty.
        Project_Detail detail = Robolectric.buildActivity(Project_Detail.class,
                new Intent().putExtra("pro_id", "999")).setup().get();
        Host.idleUntil("the refusal of the details", () -> ShadowDialog.getShownDialogs().size() == 1);
        assertEquals("unknown project_id 999", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("", text(detail, R.id.txtpname));
        Dialog dialog = enquiry(detail.findViewById(R.id.txtsending), "Asha", "9876543210", "asha@example.com", "Hi");
        // The enquiry for the same project is refused with the same message, and the form stays
        // open.
        assertEquals("unknown project_id 999", alertAfter(dialog.findViewById(R.id.btnsend), "the refusal"));
        assertTrue(dialog.isShowing());
    }

    // A negotiable project measured in square yards.
    @Test
    public void negotiablePlotInSquareYards() throws Exception {
        Project_Detail detail = detail("10");
        // Both the type and the price carry "(Negotiable)" for this project, and its area is shown
        // in square yards.
        assertEquals("Plot (Negotiable)", text(detail, R.id.txtprotype1));
        assertEquals("2200000 (Negotiable)", text(detail, R.id.txtprice1));
        assertEquals("150 sq. yd.", text(detail, R.id.txtarea1));
    }
}
