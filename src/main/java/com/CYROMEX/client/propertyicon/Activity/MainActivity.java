/*
 * Hosts the main screen: a drawer menu that swaps fragments into content_frame and retitles the
 * toolbar, plus network alerts and Play in-app updates. onCreate registers
 * InternalNetworkChangeReceiver, and the first broadcast reporting a connected network calls
 * setData. setData binds the toolbar views, fills the parallel label and icon lists for the drawer
 * adapter, and loads the home fragment. Drawer taps reach onItemClick, which picks a branch by
 * label text and calls loadFragment; loadFragment records the tag in the static FRAGMENT_TAG that
 * onBackPressed switches on. checkForAppUpdate in onCreate creates the update manager that
 * onResume's checkNewAppVersionState later reuses, so that order must hold.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Adapter.Home_Adapter;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_AboutUS;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_BuyHome;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_Contact;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_Home;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_RentHome;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_Sell;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_TBI;
import com.CYROMEX.client.propertyicon.Fragment.Fragment_Testimonial;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectivityReceiver;
import com.CYROMEX.client.propertyicon.Utils.ListViewUtil;
import com.CYROMEX.client.propertyicon.Utils.MyContextWrapper;
import com.CYROMEX.client.propertyicon.Utils.sharedpreference;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;
import com.CYROMEX.client.propertyicon.Wifi_Connection.ConnectivityListener;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Network_Connection;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;

/**
 * Implements three callbacks: NavigationView item selection, Home_Adapter row clicks from the
 * drawer list, and ConnectivityListener changes from the Connectivity singleton.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, Home_Adapter.OnItemClickListener, ConnectivityListener {
    /**
     * These public static views are assigned only in setData, so they stay null until a connected
     * network has been reported. The title text in tv is also read back as state by the filter
     * button.
     */
    public static SearchView searchview;
    public static ImageView imgfilter;
    public static ImageView search_ic;
    public static ImageView proprtyimg;
    public static TextView tv;
    /**
     * Tag of the fragment last loaded through loadFragment; being static, it keeps its value
     * across instances of this activity. onBackPressed switches on it, so a tag passed to
     * loadFragment without a matching case makes back do nothing on that screen.
     */
    public static String FRAGMENT_TAG = "home";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    LinearLayout tbi_layout;

    Home_Adapter home_adapter;
    public static ImageView shareimg;
    /**
     * Created once in onCreate and reused by displayReviewdialg each time the review prompt is
     * shown.
     */
    Dialog reviewDialog = null;
    /**
     * The ActionBarDrawerToggle added on the previous menu tap, kept so the next tap can remove it
     * before adding a new one.
     */
    private DrawerLayout.DrawerListener drawerToggle;
    TextView btn_now, btn_later;
    @BindView(R.id.menu_img)
    ImageView menu_img;
    @BindView(R.id.a)
    RelativeLayout mainLayout;

    /**
     * Guard for the two-press exit on the home screen; onBackPressed sets it and a delayed
     * runnable clears it.
     */
    boolean doubleBackToExitPressedOnce = false;

    @BindView(R.id.listmenu)
    ListViewUtil listmenu;

    /**
     * Drawer labels and icon resources are parallel lists, so index i of one pairs with index i of
     * the other. onItemClick matches on the label text, so a label change must be made there as
     * well.
     */
    ArrayList<String> list = new ArrayList<>();
    ArrayList<Integer> images = new ArrayList<>();
    @BindView(R.id.relnetworkerror)
    RelativeLayout relnetworkerror;

    /**
     * Result of ConnectivityReceiver.isConnected at the last checkConnection call.
     */
    boolean isInternetPresent = false;
    private Connectivity mConnectivity;
    /**
     * Index of the last tapped drawer row, set in onItemClick.
     */
    public int pos;
    private Animation myAnim;
    /**
     * Language code read from sharedpreference and passed to MyContextWrapper.wrap.
     */
    String langauge = "";
    private AppUpdateManager appUpdateManager;
    /**
     * Request code passed to both the immediate and the flexible update flows.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 530;
    private InstallStateUpdatedListener installStateUpdatedListener;
    /**
     * True once setData has run for the current connected period. It is reset to false when the
     * receiver sees no connection, so the next connection runs setData again.
     */
    boolean apiCall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        reviewDialog = new Dialog(this);
        // setData is not called here; registering the receiver lets onReceive build the screen
        // once a connected network is reported.
        checkConnection();
        initInternetConnectivityCheckListener();
        checkForAppUpdate();
    }

    /**
     * Initialized with the instance, before onCreate runs, so checkConnection has a receiver
     * object to register and onDestroy one to unregister.
     */
    private InternalNetworkChangeReceiver internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();


    /**
     * Builds the whole screen and can run more than once. Each time the receiver sees a connection
     * after a loss, it rebinds views, reattaches listeners, reloads the home fragment and refills
     * the menu lists.
     */
    private void setData() {

        searchview = findViewById(R.id.searchview);
        imgfilter = findViewById(R.id.imgfilter);
        tv = findViewById(R.id.txttitle);
        search_ic = findViewById(R.id.search_ic);
        shareimg = findViewById(R.id.shareimg);
        proprtyimg = findViewById(R.id.proprtyimg);

        // Reassigns drawer to the same drawer_layout view that ButterKnife bound in onCreate.
        drawer = findViewById(R.id.drawer_layout);

        // Raises the menu list above its siblings in drawing order; requestLayout asks the drawer
        // to lay out again with the new order.
        listmenu.bringToFront();
        drawer.requestLayout();

        tbi_layout = findViewById(R.id.tbi_layout);


        // Each tap opens the drawer and installs a fresh toggle whose open callback hides the soft
        // keyboard.
        menu_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                drawer.openDrawer(Gravity.START);

                final DrawerLayout drawer = MainActivity.this.drawer;
                final Toolbar toolbar = MainActivity.this.toolbar;

// Creating the ActionBarDrawerToggle instance
                ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(MainActivity.this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

                    /** Called when a drawer has settled in a completely closed state. */
                    public void onDrawerClosed(View view) {
                        super.onDrawerClosed(view);

                    }

                    /** Called when a drawer has settled in a completely open state. */
                    public void onDrawerOpened(View drawerView) {
                        super.onDrawerOpened(drawerView);
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                        // When nothing has focus, a new unattached View stands in so
                        // getWindowToken can be called without a null check.
                        View  v = getCurrentFocus();
                        if (v == null)
                            v = new View(MainActivity.this);
                        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    }
                };

// false to disable the drawer indicator icon
                actionBarDrawerToggle.setDrawerIndicatorEnabled(false);

// Layer the actionBarDrawerToggle on top of our DrawerLayout, in place of the previous tap's
                drawer.removeDrawerListener(drawerToggle);
                drawerToggle = actionBarDrawerToggle;
                drawer.addDrawerListener(actionBarDrawerToggle);
                // syncState aligns the toggle's state with whether the drawer is currently open.
                actionBarDrawerToggle.syncState();

            }
        });


        NavigationView navigationView = findViewById(R.id.nav_view);

        // Items picked from the NavigationView menu go to onNavigationItemSelected, while rows in
        // listmenu go to onItemClick through the adapter.
        navigationView.setNavigationItemSelectedListener(this);


        // This replace carries no tag. loadFragment further down replaces it again under tag
        // "home", which is the tag onBackPressed looks up.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment_Home()).commit();

        // Clearing first keeps the lists at ten entries when setData runs again after a
        // reconnection; without it, a second run would give 20 labels and 20 icons.
        list.clear();



        list.add("Home");
        list.add("Buy Property (Resell)");
        list.add("Rent Property");
        list.add("Sell/Rentor");
        list.add("New Project");
        list.add("Testimonial");

        list.add("About Us");
        list.add("Contact Us");

        list.add("Share App");
        list.add("Rate Us");

        images.clear();
        images.add(R.drawable.home);
        images.add(R.drawable.buy_home);
        images.add(R.drawable.rent_home);
        images.add(R.drawable.sell_rentor);
        // New Project reuses the home icon; it must stay at index 4 to line up with its label.
        images.add(R.drawable.home);
        images.add(R.drawable.testimonial);

        images.add(R.drawable.about_us);
        images.add(R.drawable.contact);

        images.add(R.drawable.share1);
        images.add(R.drawable.rate);


        // Home_Adapter gets this activity as its click listener, so row taps arrive in
        // onItemClick.
        home_adapter = new Home_Adapter(this, list, images, this);
        listmenu.setAdapter(home_adapter);

        // The header image returns to the home fragment and resets the toolbar to its home state,
        // hiding search, filter and share.
        proprtyimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFragment(new Fragment_Home(), "home");

                search_ic.setVisibility(View.GONE);
                imgfilter.setVisibility(View.GONE);
                searchview.setVisibility(View.GONE);
                shareimg.setVisibility(View.GONE);
                tv.setText("Estate Hub");
            }
        });

        loadFragment(new Fragment_Home(), "home");
        search_ic.setVisibility(View.GONE);
        imgfilter.setVisibility(View.GONE);
        tv.setText("Estate Hub");


        // The tbi row opens Fragment_TBI under tag "tbi", closes the drawer and hides every
        // toolbar icon, the header image included; back from it returns home.
        tbi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);
                // Refreshes isInternetPresent and registers internalNetworkChangeReceiver again.
                checkConnection();
                loadFragment(new Fragment_TBI(), "tbi");
                drawer.closeDrawer(Gravity.START);
                tv.setText("Acme Softworks");
                imgfilter.setVisibility(View.GONE);
                search_ic.setVisibility(View.GONE);
                searchview.setVisibility(View.GONE);
                shareimg.setVisibility(View.GONE);
                proprtyimg.setVisibility(View.GONE);

            }
        });


        Log.d("LLLLLL_pos", String.valueOf(pos));
        // The filter screen's type comes from the current title text, which onItemClick sets.
        // After Rent Property the title is "Rent Property", so FilterPage gets "rent"; any other
        // title, such as "Testimonial", gives "all".
        imgfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                view.startAnimation(myAnim);
                Intent intent = new Intent(MainActivity.this, FilterPage.class);
                if (tv.getText().toString().equals("Buy Property")) {
                    intent.putExtra("type", "buy");
                } else if (tv.getText().toString().equals("Rent Property")) {
                    intent.putExtra("type", "rent");
                } else {
                    intent.putExtra("type", "all");
                }

                startActivity(intent);
                // Swaps in the custom slide animations for this transition.
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            }

        });


    }


    private void shareApp() {

        // Plain-text share whose body is the store listing link built from this app's package
        // name; the chooser lets the user pick the target app.
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        String playlink = "http://play.google.com/store/apps/details?id=" + this.getPackageName();
        sendIntent.putExtra("android.intent.extra.TEXT", "App Link : " + Uri.parse(playlink));
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    private void rateUsApp() {
        try {
            // The market: scheme needs a store app to handle it. Without one, startActivity throws
            // ActivityNotFoundException and the web listing is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));

        }
    }


    /**
     * Called from onCreate and from the tbi tap. Any failure while registering is printed and
     * swallowed so the screen still opens.
     */
    private void checkConnection() {
        isInternetPresent = ConnectivityReceiver.isConnected(this);

        try {

            IntentFilter intentFilter = new IntentFilter();
            // The system sends CONNECTIVITY_ACTION on network changes, and each one reaches
            // onReceive below.
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(internalNetworkChangeReceiver, intentFilter);
            Log.d("LLL_1",isInternetPresent+"");

        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner rather than static class, so it can read and set apiCall and call setData on this
     * activity.
     */
    class InternalNetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            isConnected(context);
        }
        /**
         * Returns whether the active network is connected and, as a side effect, builds the screen
         * on a new connection. A null active network counts as disconnected.
         */
        public boolean isConnected(final Context context) {

            boolean isConnected = false;
            boolean isConnecting;
            try
            { ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo  activeNetwork = manager.getActiveNetworkInfo();
                // isConnecting only feeds the log line in the disconnected branch.
                isConnecting = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
                if(activeNetwork == null){
                    isConnected = false;
                }
                else
                {
                    isConnected = activeNetwork.isConnected();
                }
                // Trace: a connected broadcast runs setData and sets apiCall; a second connected
                // broadcast is ignored; a disconnect resets apiCall; the next connect runs setData
                // again.
                if (isConnected) {
                    // Build the screen only once per regained connection
                    if(!apiCall)
                    {
                        apiCall=true;
                        setData();
                    }

                }
                else
                {
                    apiCall=false;
                    Log.d("LLL_home recv h ", "" + isConnecting);
                }
            }
            catch(Exception e)
            { e.printStackTrace(); }
            // An exception inside the try leaves isConnected at its last assigned value: false,
            // unless the active network had already been read as connected.
            return isConnected;
        }

    }



    @Override
    public void onDestroy() {
        // mConnectivity is null only if initInternetConnectivityCheckListener never ran.
        if (mConnectivity != null)
            mConnectivity.removeInternetConnectivityChangeListener(this);
        try {
            // Unregistering a receiver that is not registered throws, so the call is wrapped to
            // let onDestroy reach super.onDestroy.
            unregisterReceiver(internalNetworkChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position, View view) {

        // Every branch matches the label text at this position, so positions and labels come from
        // the lists setData filled.
        pos = position;
        if (list.get(position).equals("Home")) {
            myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            view.startAnimation(myAnim);
            tv.setText("Estate Hub");
            imgfilter.setVisibility(View.GONE);
            search_ic.setVisibility(View.GONE);
            searchview.setVisibility(View.GONE);
            shareimg.setVisibility(View.GONE);
            // Home keeps the header image visible; the filter and search icons appear only on the
            // buy and rent screens.
            proprtyimg.setVisibility(View.VISIBLE);
            loadFragment(new Fragment_Home(), "home");
        } else if (list.get(pos).equals("Buy Property (Resell)")) {
            myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            view.startAnimation(myAnim);
            imgfilter.setVisibility(View.VISIBLE);
            search_ic.setVisibility(View.VISIBLE);
            shareimg.setVisibility(View.GONE);
            searchview.setVisibility(View.GONE);
            proprtyimg.setVisibility(View.GONE);
            tv.setText("Buy Property");

            // Tag "buy_home" matches a case in onBackPressed, so back from this screen returns
            // home.
            loadFragment(new Fragment_BuyHome(), "buy_home");

        } else if (list.get(pos).equals("Sell/Rentor")) {
            myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            view.startAnimation(myAnim);
            imgfilter.setVisibility(View.GONE);
            search_ic.setVisibility(View.GONE);
            searchview.setVisibility(View.GONE);
            shareimg.setVisibility(View.GONE);
            proprtyimg.setVisibility(View.VISIBLE);
            tv.setText("Sell/Rentor");
            // The tag here is "Sell" with a capital S; onBackPressed lists both spellings.
            loadFragment(new Fragment_Sell(), "Sell");
        } else if (list.get(pos).equals("Rent Property")) {
            myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            view.startAnimation(myAnim);
            imgfilter.setVisibility(View.VISIBLE);
            shareimg.setVisibility(View.GONE);
            search_ic.setVisibility(View.VISIBLE);
            searchview.setVisibility(View.GONE);
            proprtyimg.setVisibility(View.GONE);
            tv.setText("Rent Property");
            loadFragment(new Fragment_RentHome(), "rent_home");

        } else if (list.get(pos).equals("Testimonial")) {
            myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            view.startAnimation(myAnim);
            imgfilter.setVisibility(View.GONE);
            search_ic.setVisibility(View.GONE);
            searchview.setVisibility(View.GONE);
            shareimg.setVisibility(View.GONE);
            proprtyimg.setVisibility(View.VISIBLE);
            tv.setText("Testimonial");

            loadFragment(new Fragment_Testimonial(), "testimonial");

        } else if (list.get(pos).equals("About Us")) {
            myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            view.startAnimation(myAnim);
            imgfilter.setVisibility(View.GONE);
            search_ic.setVisibility(View.GONE);
            searchview.setVisibility(View.GONE);
            shareimg.setVisibility(View.GONE);
            proprtyimg.setVisibility(View.VISIBLE);
            tv.setText("About US");
            loadFragment(new Fragment_AboutUS(), "about_us");

        } else if (list.get(pos).equals("Contact Us")) {
            myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            view.startAnimation(myAnim);
            imgfilter.setVisibility(View.GONE);
            search_ic.setVisibility(View.GONE);
            searchview.setVisibility(View.GONE);
            shareimg.setVisibility(View.GONE);
            proprtyimg.setVisibility(View.VISIBLE);
            tv.setText("Contact Us");

            loadFragment(new Fragment_Contact(), "contact us");

        } else if (list.get(pos).equals("New Project")) {
            myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            view.startAnimation(myAnim);
            // New Project opens another activity instead of a fragment, so FRAGMENT_TAG keeps the
            // tag of the fragment still showing.
            startActivity(new Intent(this, View_AllProject.class));
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            imgfilter.setVisibility(View.GONE);
            search_ic.setVisibility(View.GONE);
            searchview.setVisibility(View.GONE);
            shareimg.setVisibility(View.GONE);
            proprtyimg.setVisibility(View.GONE);

        }
        else if (list.get(pos).equals("Share App")) {
            myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            view.startAnimation(myAnim);
            // Share App and Rate Us likewise leave FRAGMENT_TAG and the title unchanged; they only
            // hide the toolbar icons.
            shareApp();
            imgfilter.setVisibility(View.GONE);
            search_ic.setVisibility(View.GONE);
            searchview.setVisibility(View.GONE);
            shareimg.setVisibility(View.GONE);
            proprtyimg.setVisibility(View.GONE);

        }

        else if (list.get(pos).equals("Rate Us")) {
            myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            view.startAnimation(myAnim);
            rateUsApp();
            imgfilter.setVisibility(View.GONE);
            search_ic.setVisibility(View.GONE);
            searchview.setVisibility(View.GONE);
            shareimg.setVisibility(View.GONE);
            proprtyimg.setVisibility(View.GONE);

        }


        // Runs after any branch, and also when no label matches, so every tap closes the drawer.
        drawer.closeDrawer(GravityCompat.START);

    }


    private void initInternetConnectivityCheckListener() {
        // Registers with the shared Connectivity instance; onDestroy removes the listener again.
        mConnectivity = Connectivity.getInstance();
        mConnectivity.addInternetConnectivityListener(this);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // On connection it closes the alert held by Network_Connection; on loss it shows that
        // alert with the fixed message.
        if (isConnected) Network_Connection.closeAlert();
        else Network_Connection.showAlert(this, "No Internet Connection Available!");
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the language preference is read through newBase rather than
        // through this activity.
        langauge = sharedpreference.getLanguagetype(newBase);
        // The wrapped context is used only above API 25 (N_MR1); older releases get the unmodified
        // base context.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1)
            super.attachBaseContext(MyContextWrapper.wrap(newBase, langauge));
        else
            super.attachBaseContext(newBase);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Keeps langauge in step with the saved preference after a configuration change.
        langauge = sharedpreference.getLanguagetype(getBaseContext());
        super.onConfigurationChanged(newConfig);
        Context context = MyContextWrapper.wrap(getBaseContext(), langauge);
    }

    /**
     * "home" asks for a review and exits on a second press; every other screen's tag goes back to
     * Home.
     */
    @Override
    public void onBackPressed() {


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        // With no default case, a tag that is not listed leaves the back press with no effect.
        switch (FRAGMENT_TAG) {

            case "home": {


                // An open drawer takes priority, so that back press only closes it.
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    // Second press within 2000 ms of the first: the default back handling runs,
                    // and finishAffinity finishes this activity and those below it in the task
                    // with the same affinity.
                    if (doubleBackToExitPressedOnce) {
                        super.onBackPressed();
                        finishAffinity();
                    }

                    // The review prompt comes back on later back presses until the user taps one
                    // of its buttons, which store "0"; displayReviewdialg itself stores "1" when
                    // shown.
                    if (!sharedpreference.getRATE(this).equals("0")) {
                        displayReviewdialg();
                    }


                    // Trace: the first press shows the snackbar and sets the flag, and a second
                    // press within 2000 ms exits. After 2000 ms the runnable clears the flag and
                    // the next press starts over.
                    this.doubleBackToExitPressedOnce = true;
                    Snackbar.make(drawer, "Please click BACK again to exit", Snackbar.LENGTH_LONG).show();

                    // The no-argument Handler uses the calling thread's Looper, the main thread
                    // here, so the reset runs on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);

                }

            }
            break;
            case "testimonial":
            case "contact us":
            case "about_us":
            case "buy_home":
            case "rent_home":
            case "Sell":
            case "sell":
            case "tbi": {
           // The other screens go back to Home rather than leaving the activity.
           loadFragment(new Fragment_Home(), "home");
           // Resets the toolbar to the same state the Home row sets in onItemClick.
           tv.setText("Estate Hub");
           imgfilter.setVisibility(View.GONE);
           search_ic.setVisibility(View.GONE);
           searchview.setVisibility(View.GONE);
           shareimg.setVisibility(View.GONE);
           proprtyimg.setVisibility(View.VISIBLE);
            }
            break;

        }


    }

    private void displayReviewdialg() {
        // Stores "1" before showing; only a button tap stores "0" and stops later prompts.
        sharedpreference.setRATE(this, "1");
        reviewDialog.show();
        // Not cancelable, so the dialog closes only through btn_now or btn_later.
        reviewDialog.setCancelable(false);
        reviewDialog.setContentView(R.layout.review_dialog);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        reviewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The buttons are looked up each time the prompt is shown, after setContentView has
        // inflated review_dialog.
        btn_now = reviewDialog.findViewById(R.id.btn_now);
        btn_later = reviewDialog.findViewById(R.id.btn_later);
        btn_later.setSelected(true);

        btn_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);

                sharedpreference.setRATE(MainActivity.this, "0");
                reviewDialog.dismiss();
            }
        });

        btn_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                v.startAnimation(myAnim);

                sharedpreference.setRATE(MainActivity.this, "0");
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // The store page opens as a separate document task that is not kept in the back
                // history.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    // The chooser says so when no app can open the link.
                    startActivity(Intent.createChooser(myAppLinkToMarket, null));
                }

                reviewDialog.dismiss();
            }
        });


    }

    @Override
    public void openOptionsMenu() {
        super.openOptionsMenu();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        // Returning true marks the tapped item as selected. No screen changes here; only the
        // drawer closes.
        return true;
    }

    public void loadFragment(Fragment fragment, String tag) {

        // FRAGMENT_TAG is set before the transaction, so onBackPressed sees the new screen's tag
        // as soon as this returns, even though commit applies the replace later.
        FRAGMENT_TAG = tag;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in content_frame and adds this one under the given
        // tag, which findFragmentByTag can later use.
        transaction.replace(R.id.content_frame, fragment, FRAGMENT_TAG);
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Relies on the appUpdateManager created in onCreate, and picks up an update downloaded or
        // started while the activity was in the background.
        checkNewAppVersionState();
        langauge = sharedpreference.getLanguagetype(getBaseContext());
        Context context = MyContextWrapper.wrap(getBaseContext(), langauge);


    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Asks Play for update info once per onCreate. When an update is available, a flexible flow is
     * preferred, and the install listener is registered only for that type.
     */
    private void checkForAppUpdate() {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Returns a task that resolves to the current update info.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Create a listener to track request state updates.
        installStateUpdatedListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState installState) {
                if (installState.installStatus() == InstallStatus.DOWNLOADED)
                    // After the update is downloaded, show a notification
                    // and request user confirmation to restart the app.
                    popupSnackbarForCompleteUpdateAndUnregister();
            }
        };

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Prefer a flexible update, fall back to an immediate one
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    // Request the update.
                    appUpdateManager.registerListener(installStateUpdatedListener);
                    // Registering before the flow starts lets the DOWNLOADED state reach the
                    // listener.
                    startAppUpdateFlexible(appUpdateInfo);

                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // Request the update.
                    startAppUpdateImmediate(appUpdateInfo);
                }
            }
        });
    }

    /**
     * LENGTH_INDEFINITE keeps the snackbar up until the user taps Restart, which calls
     * completeUpdate to install the downloaded update. The listener is removed right after
     * showing, since no later state is handled.
     */
    private void popupSnackbarForCompleteUpdateAndUnregister() {
        Snackbar snackbar = Snackbar.make(drawer, "update_downloaded", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Restart", new View.OnClickListener() {
            public void onClick(View v) {
                appUpdateManager.completeUpdate();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.black));
        snackbar.show();
        unregisterInstallStateUpdListener();
    }

    /**
     * Used for a fresh immediate update and, from checkNewAppVersionState, to resume one already
     * in progress; a failed launch is only printed.
     */
    private void startAppUpdateImmediate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    // The info returned by 'getAppUpdateInfo()'.
                    appUpdateInfo,
                    // the update type
                    AppUpdateType.IMMEDIATE,
                    //the current activity making the update request
                    this,
                    // Include a request code to later monitor this update request.
                    REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    private void startAppUpdateFlexible(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    // The info returned by 'getAppUpdateInfo()'.
                    appUpdateInfo,
                    // the update type
                    AppUpdateType.FLEXIBLE,
                    //the current activity making the update request
                    this,
                    // Include a request code to later monitor this update request.
                    REQ_CODE_VERSION_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            // The flow never started, so the listener registered in checkForAppUpdate is removed
            // again.
            unregisterInstallStateUpdListener();
        }
    }

    /**
     * Runs two independent checks on each resume: a finished flexible download gets the restart
     * snackbar, and an immediate update already in progress is resumed.
     */
    private void checkNewAppVersionState() {
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener( appUpdateInfo -> {
                            //FLEXIBLE:
                            // If the update is downloaded but not installed,
                            // notify the user to complete the update.
                            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                popupSnackbarForCompleteUpdateAndUnregister();
                            }

                            //IMMEDIATE:
                            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                // If an in-app update is already running, resume the update.
                                startAppUpdateImmediate(appUpdateInfo);
                            }
                        });
    }

    private void unregisterInstallStateUpdListener() {
        // The null checks let this be called whether or not checkForAppUpdate has set both fields.
        if (appUpdateManager != null && installStateUpdatedListener != null)
            appUpdateManager.unregisterListener(installStateUpdatedListener);
    }
}
