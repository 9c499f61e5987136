package com.CYROMEX.client.propertyicon;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.CYROMEX.client.propertyicon.Activity.FilterPage;
import com.CYROMEX.client.propertyicon.Activity.FilteredProjectsActivity;
import com.CYROMEX.client.propertyicon.Activity.MainActivity;
import com.CYROMEX.client.propertyicon.Activity.SearchActivity;
import com.CYROMEX.client.propertyicon.Activity.View_AllProject;
import com.CYROMEX.client.propertyicon.Adapter.Filtered_Project_Adapter;
import com.CYROMEX.client.propertyicon.Model.Filterr.Filter;
import com.CYROMEX.client.propertyicon.Utils.sharedpreference;
import com.google.android.material.tabs.TabLayout;
import com.intentsoftware.addapptr.AATKit;
import com.intentsoftware.addapptr.PlacementSize;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 5 to 10: Buy Property, Rent Property, New Project, Search, Filter and the search in the
 * filter results, run as a user runs them against the stand-in server (stubs/data.json).
 */
@RunWith(RobolectricTestRunner.class)
public class ListingsTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        Host.network(true);
        // FilterPage keeps its choices in this static between screens.
        sharedpreference.filter = new Filter();
    }

    // ---- jobs ----

    /** Job 5: the drawer's Buy Property lists the resale projects; its search icon searches resale. */
    @Test
    public void buyProperty() throws Exception {
        MainActivity main = main();
        drawer(main, "Buy Property (Resell)");
        RecyclerView list = main.findViewById(R.id.listbuyhome);
        Host.idleUntil("the resale list", () -> list.getAdapter() != null);
        assertEquals("Buy Property", ((TextView) main.findViewById(R.id.txttitle)).getText().toString());
        assertEquals(asList("Palm Grove Villa", "Riverside Apartments", "Hilltop Plot"), rows(list, R.id.txtbuyname));

        Intent search = click(main, MainActivity.search_ic);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("2", search.getStringExtra("list_type"));
        assertEquals(3, ((List<?>) search.getSerializableExtra("search_list")).size());
    }

    /** Job 6: the drawer's Rent Property lists the rent projects with an ad slot; search over rent. */
    @Test
    public void rentProperty() throws Exception {
        MainActivity main = main();
        int placement = AATKit.createPlacement("probe", PlacementSize.Fullscreen);
        drawer(main, "Rent Property");
        RecyclerView list = main.findViewById(R.id.listrenthome);
        Host.idleUntil("the rent list", () -> list.getAdapter() != null);
        assertEquals(asList("Lakeview Residency", "Green Acres Villa", "Sunrise Heights", "Maple Court", "ad",
                "Rosewood Bungalow"), rows(list, R.id.txtrentname));
        // The list makes its fullscreen and native ad placements once, not once per row.
        assertEquals(placement + 3, AATKit.createPlacement("probe", PlacementSize.Fullscreen));

        Intent search = click(main, MainActivity.search_ic);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("1", search.getStringExtra("list_type"));
        assertEquals(5, ((List<?>) search.getSerializableExtra("search_list")).size());
    }

    /** Job 7: New Project lists the new projects with an ad slot; its search (type 3) and filter icons. */
    @Test
    public void newProject() throws Exception {
        MainActivity main = main();
        drawer(main, "New Project");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(View_AllProject.class.getName(), started.getComponent().getClassName());
        View_AllProject all = Robolectric.buildActivity(View_AllProject.class, started).setup().get();
        RecyclerView list = all.findViewById(R.id.listhome);
        Host.idleUntil("the new projects", () -> list.getAdapter() != null);
        assertEquals(asList("Skyline Towers", "Orchid Meadows", "Emerald Enclave", "Cedar Park", "ad", "Willow Square"),
                rows(list, R.id.txtbuyname));

        Intent search = click(all, all.findViewById(R.id.search_ic));
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("3", search.getStringExtra("list_type"));
        Intent filter = click(all, all.findViewById(R.id.filter_ic));
        assertEquals(FilterPage.class.getName(), filter.getComponent().getClassName());
        assertEquals("all", filter.getStringExtra("type"));
    }

    /** Job 8: the search screen over resale (list type 2) shows the matching resale projects only. */
    @Test
    public void search() throws Exception {
        SearchActivity search = search("2");
        RecyclerView list = search.findViewById(R.id.srch_list);
        submit(search, "kothrud", () -> list.getAdapter() != null);
        assertEquals(asList("Riverside Apartments"), rows(list, R.id.txtbuyname));
    }

    /** Job 9: a checked type is sent to filter and its projects are listed in FilteredProjectsActivity. */
    @Test
    public void filter() throws Exception {
        FilterPage page = filterPage("all");
        assertEquals(asList("Property Type", "Price", "Sq. Ft.", "Area", "Pincode"), tabs(page));
        assertEquals(asList("Apartment", "Villa", "Plot", "Shop"), rows(page.findViewById(R.id.lstprotype), R.id.txttitl));
        check(page, R.id.lstprotype, "Villa");
        FilteredProjectsActivity results = apply(page);
        assertEquals("Projects", ((TextView) results.findViewById(R.id.title_txt)).getText().toString());
        assertEquals(asList("Green Acres Villa", "Rosewood Bungalow", "Palm Grove Villa", "Emerald Enclave"),
                rows(results.findViewById(R.id.listhome), R.id.txtbuyname));
    }

    /** Job 10: the search icon of the filter results opens the search view; a query lists `search`'s rows. */
    @Test
    public void searchInFilterResults() throws Exception {
        FilterPage page = filterPage("all");
        check(page, R.id.lstprotype, "Villa");
        FilteredProjectsActivity results = apply(page);
        RecyclerView list = results.findViewById(R.id.listhome);
        SearchView searchView = results.findViewById(R.id.search);
        View icon = results.findViewById(R.id.search_ic);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        assertEquals(View.VISIBLE, searchView.getVisibility());
        searchView.setQuery("aundh", true);
        Host.idleUntil("the search rows", () -> list.getAdapter() instanceof Filtered_Project_Adapter);
        assertEquals(asList("Maple Court", "Palm Grove Villa"), rows(list, R.id.txtbuyname));

        // A search the server can't answer hides the progress bar and says so.
        Host.stopServer();
        searchView.setQuery("baner", true);
        Host.idleUntil("the failed search", () -> results.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        Host.startServer();
        assertEquals("Something went wrong, please try again.", alert());
    }

    // ---- rules the jobs rest on ----

    /** Rent (1) and new-project (3) searches each show their own list; no match says "Data not available". */
    @Test
    public void searchPerListTypeAndNoMatch() throws Exception {
        SearchActivity rent = search("1");
        RecyclerView rentList = rent.findViewById(R.id.srch_list);
        submit(rent, "baner", () -> rentList.getAdapter() != null);
        assertEquals(asList("Lakeview Residency", "Rosewood Bungalow"), rows(rentList, R.id.txtrentname));

        SearchActivity news = search("3");
        RecyclerView newList = news.findViewById(R.id.srch_list);
        submit(news, "zzz", () -> news.findViewById(R.id.view1).getVisibility() == View.VISIBLE);
        assertEquals("Data not available", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, newList.getVisibility());
        submit(news, "hinjewadi", () -> newList.getVisibility() == View.VISIBLE);
        assertEquals(asList("Skyline Towers", "Willow Square"), rows(newList, R.id.txtbuyname));
        assertEquals(View.GONE, news.findViewById(R.id.view1).getVisibility());

        // The clear icon searches the empty text, which every new project matches.
        ShadowToast.reset();
        news.findViewById(R.id.ivCancel).performClick();
        Host.idleUntil("every new project", () -> newList.getAdapter().getItemCount() == 5);
        assertEquals(asList("Skyline Towers", "Orchid Meadows", "Emerald Enclave", "Cedar Park", "Willow Square"),
                rows(newList, R.id.txtbuyname));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /** Price, sq. ft., area and the page's type are all sent; a pincode with no project lists none. */
    @Test
    public void filterSendsEveryCriterion() throws Exception {
        FilterPage page = filterPage("rent");
        page.findViewById(R.id.filter_btn).performClick();
        assertEquals("Please Select Type.", alert());

        ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(1).select();
        assertEquals(View.VISIBLE, page.findViewById(R.id.lnprice).getVisibility());
        ((EditText) page.findViewById(R.id.edtrs)).setText("20000");
        ((EditText) page.findViewById(R.id.edtrs1)).setText("62000");
        ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(2).select();
        check(page, R.id.lstprosqft, "1200");
        check(page, R.id.lstprosqft, "2400");
        ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(3).select();
        check(page, R.id.lstarea, "Baner");
        FilteredProjectsActivity results = apply(page);
        assertEquals(asList("Lakeview Residency"), rows(results.findViewById(R.id.listhome), R.id.txtbuyname));

        FilterPage pin = filterPage("all");
        ((EditText) pin.findViewById(R.id.edtpincode)).setText("999999");
        FilteredProjectsActivity none = apply(pin);
        assertEquals(View.VISIBLE, none.findViewById(R.id.tvEmpty).getVisibility());
    }

    /** Only one price bound, an unchecked box, or a cleared page sends nothing: "Please Select Type.". */
    @Test
    public void filterNothingChosenAndClear() throws Exception {
        FilterPage page = filterPage("all");
        ((EditText) page.findViewById(R.id.edtrs)).setText("1000");
        check(page, R.id.lstprotype, "Plot");
        check(page, R.id.lstprotype, "Plot");
        page.findViewById(R.id.filter_btn).performClick();
        assertEquals("Please Select Type.", alert());

        check(page, R.id.lstprotype, "Shop");
        ((EditText) page.findViewById(R.id.edtrs1)).setText("9000000");
        ((EditText) page.findViewById(R.id.edtpincode)).setText("411045");
        page.findViewById(R.id.txtclear).performClick();
        // Unticking a row the clear has emptied, before the lists come again, takes out nothing.
        check(page, R.id.lstprotype, "Shop");
        Host.idleUntil("the tabs again", () -> tabs(page).size() == 5);
        assertEquals("", ((EditText) page.findViewById(R.id.edtrs)).getText().toString());
        assertEquals("", ((EditText) page.findViewById(R.id.edtpincode)).getText().toString());
        assertEquals(asList("Apartment", "Villa", "Plot", "Shop"), rows(page.findViewById(R.id.lstprotype), R.id.txttitl));
        page.findViewById(R.id.filter_btn).performClick();
        assertEquals("Please Select Type.", alert());

        // The network dropping and coming back loads the page again with its five tabs.
        Host.network(false);
        Host.network(true);
        Host.idleUntil("the reload", () -> page.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(asList("Property Type", "Price", "Sq. Ft.", "Area", "Pincode"), tabs(page));
    }

    /** A filter row reused for another entry shows that entry's own choice. */
    @Test
    public void filterRowsReusedShowTheirOwnChoice() throws Exception {
        FilterPage page = filterPage("all");
        for (int id : new int[]{R.id.lstprotype, R.id.lstprosqft, R.id.lstarea}) {
            ListView list = page.findViewById(id);
            View row = list.getAdapter().getView(0, null, list);
            CheckBox box = row.findViewById(R.id.check);
            box.performClick();
            assertFalse(((CheckBox) list.getAdapter().getView(1, row, list).findViewById(R.id.check)).isChecked());
            box.performClick();
            box.performClick();
            assertTrue(((CheckBox) list.getAdapter().getView(0, row, list).findViewById(R.id.check)).isChecked());
        }
        Filter filter = sharedpreference.filter;
        assertEquals(asList(1, 1, 1), asList(filter.getProjectType().size(), filter.getSqrFT().size(), filter.getArea().size()));
    }

    /** Closing the search of the filter results brings the filtered rows back; no match hides the list. */
    @Test
    public void filterResultSearchCloseAndNoMatch() throws Exception {
        FilterPage page = filterPage("all");
        check(page, R.id.lstprotype, "Villa");
        FilteredProjectsActivity results = apply(page);
        RecyclerView list = results.findViewById(R.id.listhome);
        SearchView searchView = results.findViewById(R.id.search);
        View icon = results.findViewById(R.id.search_ic);
        List<String> villas = asList("Green Acres Villa", "Rosewood Bungalow", "Palm Grove Villa", "Emerald Enclave");
        // A search that matches nothing hides the list; closing it, by its close button or by
        // BACK, shows the filtered rows again.
        for (boolean byBack : new boolean[]{false, true}) {
            icon.performClick();
            searchView.setQuery("zzz", true);
            Host.idleUntil("no search rows", () -> list.getVisibility() == View.GONE);
            assertEquals(0, list.getAdapter().getItemCount());
            if (byBack) results.onBackPressed();
            else searchView.findViewById(R.id.search_close_btn).performClick();
            assertEquals(View.GONE, searchView.getVisibility());
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(villas, rows(list, R.id.txtbuyname));
        }
        assertFalse(results.isFinishing());

        // Opened offline, the results screen searches once the network is back.
        Host.network(false);
        FilteredProjectsActivity offline = Robolectric.buildActivity(FilteredProjectsActivity.class, results.getIntent()).setup().get();
        Host.network(true);
        ((SearchView) offline.findViewById(R.id.search)).setQuery("aundh", true);
        Host.idleUntil("the search rows", () -> ((RecyclerView) offline.findViewById(R.id.listhome)).getAdapter() instanceof Filtered_Project_Adapter);
    }

    // ---- the user's steps ----

    private static MainActivity main() throws Exception {
        MainActivity main = Host.launch().get();
        RecyclerView home = main.findViewById(R.id.listhome);
        Host.idleUntil("the Home list", () -> home.getAdapter() != null);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    /** Taps the drawer entry with this label. */
    private static void drawer(MainActivity main, String entry) {
        ListView menu = main.findViewById(R.id.listmenu);
        lay(menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (entry.equals(((TextView) row.findViewById(R.id.txttitl)).getText().toString())) {
                row.findViewById(R.id.llmain).performClick();
                Host.idle();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + entry);
    }

    private static Intent click(Activity activity, View icon) {
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();
        Host.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The search screen with the extras its callers put. */
    private static SearchActivity search(String listType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("search_list", new ArrayList<>()).putExtra("list_type", listType);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static void submit(SearchActivity search, String text, java.util.concurrent.Callable<Boolean> shown) throws Exception {
        EditText box = search.findViewById(R.id.etSearch);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Host.idleUntil("the search answer", shown);
    }

    /** FilterPage as the filter icons start it, once its tabs have come from the server. */
    private static FilterPage filterPage(String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterPage.class).putExtra("type", type);
        FilterPage page = Robolectric.buildActivity(FilterPage.class, intent).setup().get();
        Host.idleUntil("the filter tabs", () -> tabs(page).size() == 5);
        return page;
    }

    private static List<String> tabs(FilterPage page) {
        TabLayout tabs = page.findViewById(R.id.tabs);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.valueOf(tabs.getTabAt(i).getText()));
        return names;
    }

    /** Taps the check box of the row with this label in one of the filter lists. */
    private static void check(FilterPage page, int listId, String label) {
        ViewGroup list = page.findViewById(listId);
        lay(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.txttitl)).getText().toString())) {
                ((CheckBox) row.findViewById(R.id.check)).performClick();
                return;
            }
        }
        throw new AssertionError("no filter row " + label);
    }

    /** Taps the filter button and follows FilterPage to the results screen it starts. */
    private static FilteredProjectsActivity apply(FilterPage page) throws Exception {
        page.findViewById(R.id.filter_btn).performClick();
        Host.idleUntil("the filter answer", page::isFinishing);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(FilteredProjectsActivity.class.getName(), intent.getComponent().getClassName());
        FilteredProjectsActivity results = Robolectric.buildActivity(FilteredProjectsActivity.class, intent).setup().get();
        Host.idle();
        return results;
    }

    private static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    private static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The text of this view in each row shown, "ad" for an ad slot. */
    private static List<String> rows(ViewGroup list, int id) {
        lay(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(id);
            texts.add(text != null ? text.getText().toString() : row.findViewById(R.id.ad_headline) != null ? "ad" : "?");
        }
        return texts;
    }
}
