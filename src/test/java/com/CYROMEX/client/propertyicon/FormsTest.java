/*
 * Robolectric tests that launch MainActivity, open screens by tapping drawer rows, type into
 * fields and press buttons as a user would. They then check titles, field errors, dialogs, toasts
 * and the next started activity. Each action is followed by Host.idle, and anything that waits on
 * a network reply is polled with Host.idleUntil and a named condition. sellScreen turns on real
 * spinner selection through a system property that the @After method clears. Dialogs are read as
 * the latest one shown, and picker results are fed back with receiveResult.
 */
package com.CYROMEX.client.propertyicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.CYROMEX.client.propertyicon.Activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * Sell/Rentor, Contact Us, About Us, Testimonial and the maker's page, reached from the drawer of
 * MainActivity as a user does, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {
    /**
     * These are the four permissions the Sell photo picker asks for. The camera test compares the
     * request's length with this array, and the other Sell test grants them all up front so that
     * tapping the picker opens its dialog at once.
     */
    private static final String[] PHOTO_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.CAMERA};

    /**
     * Set anew by launch in every test; all the view helpers read from it, so launch must come
     * first.
     */
    private MainActivity activity;

    private void launch() throws Exception {
        activity = Host.launch().get();
    }

    /** Taps the drawer entry with this label. */
    private void drawer(String entry) {
        ListView menu = activity.findViewById(R.id.listmenu);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Rows are matched by equals on the adapter item, so the label must be exact. No match
            // clicks nothing, and a label listed twice would be clicked twice.
            if (entry.equals(menu.getAdapter().getItem(i))) {
                // A fresh row is built with getView(i, null, menu), and its llmain child is
                // clicked, which runs whatever listener the adapter put on that row.
                menu.getAdapter().getView(i, null, menu).findViewById(R.id.llmain).performClick();
            }
        }
        // Idling once after the loop lets the click's posted work run before the caller looks up
        // the new screen's views.
        Host.idle();
    }

    /**
     * The return type is inferred at the call site, so asking for the wrong view type fails there
     * with ClassCastException.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
        Host.idle();
    }

    private static void clickInDialog(int id) {
        // This uses the most recent dialog; with no dialog shown yet it throws
        // NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Host.idle();
    }

    /**
     * Collects text depth-first. Any TextView, which covers buttons and edit fields, gives its
     * text plus a newline and is not searched further. A ViewGroup gives its children's texts in
     * order, and any other view gives nothing. A group holding TextViews "A" and "B" yields
     * "A\nB\n".
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private String title() {
        return ((TextView) view(R.id.txttitle)).getText().toString();
    }

    @After
    public void realSpinnerSelectionOff() {
        // sellScreen sets a JVM-wide property, and clearing it after each test keeps later tests
        // on Robolectric's default spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Opens Sell/Rentor and waits for its types. */
    private Spinner sellScreen() throws Exception {
        // A spinner tells its listener of a selection after its layout, with the selected row,
        // as on a device (Robolectric's default calls it at once, with no row).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The property is set before launch so the spinners are built with it.
        launch();
        drawer("Sell/Rentor");
        Spinner types = view(R.id.typespin);
        // The types arrive from a request, so the spinner's adapter is null or empty until then.
        Host.idleUntil("the property types", () -> types.getAdapter() != null && types.getAdapter().getCount() > 0);
        return types;
    }

    /**
     * Fills every text field but leaves the spinners alone; only the mobile number varies between
     * callers.
     */
    private void fillSell(String mobile) {
        type(R.id.edtname, "Asha Kulkarni");
        type(R.id.edtmono, mobile);
        type(R.id.edtadd, "12 Lake Road");
        type(R.id.edtloc, "Baner");
        type(R.id.edtprice, "4500000");
        type(R.id.edtarea, "1150");
        type(R.id.edtcomment, "Corner flat");
    }

    /** The gallery answers with a picture file, as a device's picker would. */
    private void pickFromGallery() throws Exception {
        click(R.id.txt12);
        clickInDialog(R.id.txtgallery);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The gallery goes through a chooser intent, so its action is checked before the result is
        // sent back to that intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A real 40x30 PNG is written to a temp folder so the screen has a file to decode from the
        // returned file Uri.
        File picture = new File(Files.createTempDirectory("gallery").toFile(), "house.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Host.idle();
    }

    @Test
    public void sellRentorSendsTheListingWithItsPhoto() throws Exception {
        Spinner types = sellScreen();
        assertEquals("Sell/Rentor", title());
        assertEquals("Apartment", types.getAdapter().getItem(0));
        // There are four types with Apartment first, and index 2 of the age spinner is the top
        // band.
        assertEquals(4, types.getAdapter().getCount());
        Spinner ages = view(R.id.agespin);
        assertEquals("11 or above", ages.getAdapter().getItem(2));
        types.setSelection(1);
        ages.setSelection(2);
        // With real selection on, the spinner listeners run only after layout, so this idle comes
        // before any field is typed.
        Host.idle();
        fillSell("9876543210");
        click(R.id.yes);
        click(R.id.yd);
        // The permissions are granted before the tap so that txt12 opens the picker dialog instead
        // of asking for them.
        shadowOf(activity.getApplication()).grantPermissions(PHOTO_PERMISSIONS);
        pickFromGallery();
        assertEquals(View.VISIBLE, view(R.id.image).getVisibility());
        assertEquals("Images Selected", ((TextView) view(R.id.txtnofile)).getText().toString());

        click(R.id.btnsubmit);
        // The picker dialog stays the latest until the popup appears, so the wait needs a dialog
        // that holds text1.
        Host.idleUntil("the success popup", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.text1) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("Inquiry Submitted Successfully", ((TextView) popup.findViewById(R.id.text1)).getText().toString());
        popup.findViewById(R.id.btn_ok).performClick();
        Host.idle();
        // Tapping OK starts MainActivity anew.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sellChecksItsFieldsAndNeedsAPhoto() throws Exception {
        sellScreen();
        // The progress bar stays GONE while each check fails, which shows that no upload began.
        View progress = view(R.id.progressBar);
        // Fields are checked one at a time in the order name, mobile, location, price, area.
        // edtadd and edtcomment are never filled here, so they are not required.
        click(R.id.btnsubmit);
        assertEquals("Required", ((EditText) view(R.id.edtname)).getError());
        type(R.id.edtname, "Asha Kulkarni");
        click(R.id.btnsubmit);
        assertEquals("Required", ((EditText) view(R.id.edtmono)).getError());
        type(R.id.edtmono, "98765");
        click(R.id.btnsubmit);
        assertEquals("Required", ((EditText) view(R.id.edtloc)).getError());
        type(R.id.edtloc, "Baner");
        click(R.id.btnsubmit);
        assertEquals("Required", ((EditText) view(R.id.edtprice)).getError());
        type(R.id.edtprice, "4500000");
        click(R.id.btnsubmit);
        assertEquals("Required", ((EditText) view(R.id.edtarea)).getError());
        type(R.id.edtarea, "1150");
        // A short mobile number is marked; nothing is sent.
        click(R.id.btnsubmit);
        // The length check runs only once every required field is present: "98765" has 5 digits,
        // not 10.
        assertEquals("Enter 10 digit mobile number", ((EditText) view(R.id.edtmono)).getError());
        assertEquals(View.GONE, progress.getVisibility());
        // Without a picture the upload is not started and the user is asked for one.
        type(R.id.edtmono, "9876543210");
        click(R.id.btnsubmit);
        assertEquals(View.GONE, progress.getVisibility());
        // The picture check comes after the mobile check, so only an otherwise valid form reaches
        // it.
        assertEquals("Please select a picture.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void sellAsksForThePermissionsThenTakesACameraPhoto() throws Exception {
        sellScreen();
        click(R.id.txt12);
        // Without granted permissions, the tap asks for them rather than opening the picker.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PHOTO_PERMISSIONS.length, request.requestedPermissions.length);
        // The user allows them; the platform answers the request.
        shadowOf(activity.getApplication()).grantPermissions(PHOTO_PERMISSIONS);
        // Robolectric does not answer a permission request itself, so the result is delivered by
        // hand; each 0 is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, 0, 0});
        Host.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A cancelled camera leaves the form as it was.
        clickInDialog(R.id.txtcamera);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A cancelled capture returns no data, and the file label keeps its text.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, null);
        Host.idle();
        assertEquals("No file chosen", ((TextView) view(R.id.txtnofile)).getText().toString());
        click(R.id.txt12);
        clickInDialog(R.id.txtcamera);
        camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The camera hands back its picture as a Bitmap in the "data" extra, the thumbnail form of
        // ACTION_IMAGE_CAPTURE when no output Uri is given.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        Host.idle();
        assertEquals(View.VISIBLE, view(R.id.image).getVisibility());
        assertEquals("Images Selected", ((TextView) view(R.id.txtnofile)).getText().toString());
        fillSell("9876543210");
        click(R.id.btnsubmit);
        // A dialog has been shown earlier, so the latest one is not null here and only text1 needs
        // to be awaited.
        Host.idleUntil("the success popup", () -> ShadowDialog.getLatestDialog().findViewById(R.id.text1) != null);
        assertEquals("Inquiry Submitted Successfully",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text1)).getText().toString());
    }

    @Test
    public void contactUsShowsTheOfficeAndSendsTheMessage() throws Exception {
        launch();
        drawer("Contact Us");
        assertEquals("Contact Us", title());
        TextView address = view(R.id.txtouradd1);
        // The address comes from a request after the screen opens, so the test waits for non-empty
        // text before reading the contact lines.
        Host.idleUntil("the office address", () -> address.getText().length() > 0);
        assertEquals("Office 204, Prime Plaza, FC Road, Pune, Maharashtra, India", address.getText().toString());
        assertEquals("+91 20 2553 0101", ((TextView) view(R.id.txtcontnum)).getText().toString());
        assertEquals("+91 98220 40404", ((TextView) view(R.id.txtcontnum1)).getText().toString());
        assertEquals("info@estatehub.example", ((TextView) view(R.id.txtemail)).getText().toString());

        type(R.id.edtfname, "Rohan");
        type(R.id.edtlname, "Mehta");
        type(R.id.edtcontmono, "9822012345");
        type(R.id.edtcontadd, "rohan@mail.example");
        type(R.id.edtcontmessgae, "Please call me about a 2 BHK.");
        click(R.id.btncontsubmit);
        // The toast appears once the reply arrives, and the screen then starts MainActivity.
        Host.idleUntil("the confirmation", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Thank you for getting in touch, we will contact you soon.", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactUsChecksItsFields() throws Exception {
        launch();
        drawer("Contact Us");
        View progress = view(R.id.progressBar);
        // The address load must finish first, since the last assertion needs the progress bar
        // GONE.
        Host.idleUntil("the office address", () -> progress.getVisibility() == View.GONE);
        click(R.id.btncontsubmit);
        assertEquals("Required", ((EditText) view(R.id.edtfname)).getError());
        type(R.id.edtfname, "Rohan");
        click(R.id.btncontsubmit);
        assertEquals("Required", ((EditText) view(R.id.edtlname)).getError());
        type(R.id.edtlname, "Mehta");
        click(R.id.btncontsubmit);
        assertEquals("Required", ((EditText) view(R.id.edtcontmono)).getError());
        type(R.id.edtcontmono, "98220");
        type(R.id.edtcontadd, "rohan@mail");
        // A 5-digit mobile passes the Required check, and "rohan@mail" then fails the email check,
        // so email is checked before the mobile's length.
        click(R.id.btncontsubmit);
        assertEquals("email address is empty or invalid", ((EditText) view(R.id.edtcontadd)).getError());
        // A valid address with a subdomain and capitals passes.
        type(R.id.edtcontadd, "Rohan@Mail.Office.example");
        click(R.id.btncontsubmit);
        // The message field is checked after the email.
        assertEquals("Required", ((EditText) view(R.id.edtcontmessgae)).getError());
        type(R.id.edtcontmessgae, "Please call me.");
        // A short mobile number is marked and focused; nothing is sent.
        click(R.id.btncontsubmit);
        assertEquals("Enter 10 digit mobile number", ((EditText) view(R.id.edtcontmono)).getError());
        // The failing field also takes focus.
        assertTrue(view(R.id.edtcontmono).isFocused());
        assertEquals(View.GONE, progress.getVisibility());
        // No toast means the message was not sent.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsTestimonialAndTheMakersPage() throws Exception {
        launch();
        drawer("About Us");
        // The screen sets the title as "About US" with a capital S, and the match is exact.
        assertEquals("About US", title());
        assertTrue(texts(view(R.id.content_frame)).contains("We list new projects, resale homes and properties for rent"));
        drawer("Testimonial");
        assertEquals("Testimonial", title());
        assertTrue(texts(view(R.id.content_frame)).contains("- Priya"));
        // Tapping tbi_layout opens the maker's page in a WebView of the same activity, which
        // changes the title and loads the page's URL.
        click(R.id.tbi_layout);
        WebView web = view(R.id.web);
        assertEquals("Acme Softworks", title());
        assertEquals("https://appmaker.example", shadowOf(web).getLastLoadedUrl());
    }
}
