/*
 * Runs a property search screen. Typed text is sent to a server endpoint on Enter, IME Done or
 * swipe-to-refresh, and the JSON reply is shown in a RecyclerView or an empty-state view. The
 * "list_type" intent extra picks the route: 3 posts to "search_new" and fills All_Project_Adapter,
 * while other values post to "search" with that type, where 1 gives rent results and 2 gives buy
 * results. setData wires views and listeners, and it runs from onCreate when online or from the
 * internal broadcast receiver when the network returns. The apiCall flag stops a rerun while the
 * connection stays up. A Connectivity singleton listener separately swaps the main layout and a
 * network error layout, and onDestroy releases both the listener and the receiver.
 */
package com.CYROMEX.client.propertyicon.Activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Adapter.All_Project_Adapter;
import com.CYROMEX.client.propertyicon.Adapter.PropertyAdapter;
import com.CYROMEX.client.propertyicon.Adapter.RenthomeAdapter;
import com.CYROMEX.client.propertyicon.Model.Get_Buy.Datum;
import com.CYROMEX.client.propertyicon.Model.Get_Buy.GetBuy;
import com.CYROMEX.client.propertyicon.Model.Get_Rent.GetRent;
import com.CYROMEX.client.propertyicon.Model.get_view_all.GetViewAll;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectivityReceiver;
import com.CYROMEX.client.propertyicon.Utils.Hide;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;
import com.CYROMEX.client.propertyicon.Wifi_Connection.ConnectivityListener;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Network_Connection;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity implements ConnectivityListener {

    /**
     * Each setData call sets them to this activity's views.
     */
    private SwipeRefreshLayout refreshLayout;
    public EditText etSearch;
    public SearchView searchView;
    private Animation myAnim;
    /**
     * listType holds the raw "list_type" extra and is also sent as the "type" search parameter.
     * search holds the trimmed query from the last swipe-to-refresh.
     */
    String listType, search, title;
    List<Datum> searchArrayList = new ArrayList<>();
    List<com.CYROMEX.client.propertyicon.Model.Get_Rent.Datum> searchArrayListRent = new ArrayList<>();
    List<com.CYROMEX.client.propertyicon.Model.get_view_all.Datum> searchViewAll = new ArrayList<>();
    private KProgressHUD hud;
    private List buylist = new ArrayList<>();
    /**
     * Numeric form of listType, parsed in setData and read by both search triggers: 3 routes to
     * viewALLSearch, anything else to Do_Search.
     */
    int keyFlag;
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.srch_list)
    RecyclerView srch_list;
    @BindView(R.id.backimg)
    ImageView backimg;
    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.relnetworkerror)
    RelativeLayout relnetworkerror;
    @BindView(R.id.a)
    RelativeLayout mainLayout;
    private Connectivity mConnectivity;
    /**
     * Snapshot of connectivity taken once in checkConnection; only onCreate reads it.
     */
    boolean isInternetPresent = false;
    /**
     * True while setData has run for the current connected period. The receiver sets it false on
     * disconnect and back to true when it reruns setData on reconnect.
     */
    boolean apiCall = false;

    /**
     * Created with the activity so the same instance can be registered in checkConnection and
     * unregistered in onDestroy.
     */
    private InternalNetworkChangeReceiver internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actrivity_search);
        ButterKnife.bind(this);
        // checkConnection must run before the isInternetPresent test below, because it is what
        // fills that flag.
        checkConnection();
        initInternetConnectivityCheckListener();
        if (isInternetPresent) {
            // Set before setData so that a later connected broadcast does not run setData a second
            // time. Receiver callbacks arrive on the main thread after onCreate returns, so they
            // cannot run before this line.
            apiCall = true;
            setData();
        } else {
            ValidationUtils.showAlert(SearchActivity.this, "Please check your internet connection");
        }
    }

    /*This is for initialisng listener*/
    private void initInternetConnectivityCheckListener() {
        mConnectivity = Connectivity.getInstance();
        mConnectivity.addInternetConnectivityListener(this);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isInternetConnected) {
        // Only toggles layouts and closes the shared alert; the data reload on reconnect is done
        // by InternalNetworkChangeReceiver, not here.
        if (isInternetConnected) {
            Network_Connection.closeAlert();
            relnetworkerror.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
        } else {
            relnetworkerror.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Can run more than once, from onCreate and again after each reconnect, and each run re-reads
     * the intent extras and installs fresh listeners, replacing the earlier ones.
     */
    private void setData() {
        refreshLayout = findViewById(R.id.swiperefresh);
        etSearch = findViewById(R.id.etSearch);
        ivCancel = findViewById(R.id.ivCancel);
        listType = getIntent().getStringExtra("list_type");
        // Precondition: "list_type" must be a numeric string. A missing or non-numeric extra makes
        // parseInt throw NumberFormatException here.
        keyFlag = Integer.parseInt(listType);
        // Replaces the list on every setData call, including reruns after a
        // reconnect.
        buylist = (List) getIntent().getSerializableExtra("search_list");
        Log.e("TEst", "Search : listType : " + listType + "\n" +
                "buylist : " + buylist);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stores the trimmed query in the search field. Example: "  Pune " is sent as
                // "Pune".
                search = etSearch.getText().toString().trim();
                if (search != null) {
                    // Same routing as the Enter/Done handler: with list_type "3" this takes the
                    // "search_new" path, and "1" or "2" go to Do_Search.
                    if (keyFlag == 3) {
                        progressBar.setVisibility(View.VISIBLE);
                        viewALLSearch(search);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        Do_Search(search);
                    }
                } else {
                    refreshLayout.setRefreshing(false);
                }

            }
        });


        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bounce animation starts on the tapped view, but finish() follows at once,
                // and the exit transition is set to right_to_left with no enter animation.
                myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
                view.startAnimation(myAnim);
                finish();
                overridePendingTransition(0, R.anim.right_to_left);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including clearing to empty, shows the cancel icon.
                ivCancel.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Order matters here: setText("") fires onTextChanged, which makes ivCancel visible again,
        // so it is hidden only after the text is cleared. The synthetic IME_ACTION_DONE then runs
        // the editor listener, which searches with an empty string.
        ivCancel.setOnClickListener(v -> {
            etSearch.setText("");
            etSearch.clearFocus();
            ivCancel.setVisibility(View.GONE);
            etSearch.onEditorAction(EditorInfo.IME_ACTION_DONE);
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either a hardware Enter key (on key down only) or the IME Done action starts a
                // search. Returning false leaves the event unconsumed, so default IME handling
                // still runs.
                if ((event != null && event.getAction() == KeyEvent.ACTION_DOWN && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    // keyFlag 3 uses the unfiltered "search_new" endpoint; all other values go
                    // through Do_Search, which sends listType as the type.
                    if (keyFlag == 3) {
                        progressBar.setVisibility(View.VISIBLE);
                        viewALLSearch(etSearch.getText().toString().trim());
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        Do_Search(etSearch.getText().toString().trim());
                    }
                    // Clearing focus after starting the request means the keyboard is hidden later
                    // by the success path (Hide.hideKeyboard), not here.
                    etSearch.clearFocus();
                }
                return false;
            }
        });
    }

    /**
     * Hides the soft keyboard for whatever view has focus in the given activity. It returns early
     * when nothing is focused, because the window token comes from the focused view.
     */
    public void hide(Activity activity) {
        if (activity.getCurrentFocus() == null)
            return;

        InputMethodManager imm = (InputMethodManager)
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0);

    }

    /*Register connection status Listener*/
    private void checkConnection() {
        // Reads the current state once for onCreate's decision; later changes reach the activity
        // through the receiver registered below.
        isInternetPresent = ConnectivityReceiver.isConnected(this);
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registering can throw, and the catch only logs, so the activity continues without
            // reconnect-driven reloads in that case.
            registerReceiver(internalNetworkChangeReceiver, filter);
            Log.d("LLL_1", "" + isInternetPresent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the query as "search" to the "search_new" endpoint. The reply is parsed as GetViewAll
     * and shown with All_Project_Adapter, or the empty view when the data list is empty.
     */
    private void viewALLSearch(String search) {
        // Stops the swipe spinner at once; progressBar, shown by the caller, is what stays up
        // until the reply arrives.
        refreshLayout.setRefreshing(false);
        final ArrayList<param> params = new ArrayList<param>();
        params.add(new param("search", search.toString()));
        new geturl().getdata(this, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String result) {
                // Hidden before parsing so it disappears on every reply, whether it is a success,
                // a status error or a parse failure.
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int status;
                    // optInt returns 0 when "status" is missing or not numeric, and optString
                    // returns "" for a missing "msg". Such a reply takes the else branch and shows
                    // that message.
                    status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    if (status == 1) {

                        Hide.hideKeyboard(SearchActivity.this);
                        Gson gson = new Gson();
                        GetViewAll viewAll = gson.fromJson(result, GetViewAll.class);
                        searchViewAll = viewAll.getData();
                        // An empty list hides srch_list and shows view1 as the empty state; the
                        // previous adapter stays attached but hidden.
                        if (searchViewAll.isEmpty()) {
                            Toast.makeText(SearchActivity.this, "Data not available", Toast.LENGTH_SHORT).show();
                            srch_list.setVisibility(View.GONE);
                            view1.setVisibility(View.VISIBLE);
                        } else {
                            LinearLayoutManager llm = new LinearLayoutManager(SearchActivity.this);
                            srch_list.setLayoutManager(llm);
                            srch_list.setAdapter(new All_Project_Adapter(SearchActivity.this, searchViewAll));
                            srch_list.setVisibility(View.VISIBLE);
                            view1.setVisibility(View.GONE);
                        }
                        Log.d("LLL_mn13array:", searchViewAll.toString());


                    } else {
                        Toast.makeText(SearchActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                    Toast.makeText(SearchActivity.this, "Something went wrong, please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        }, params, "search_new");
    }

    /**
     * Posts "search" and "type" to the "search" endpoint and picks the model and adapter from
     * listType. Example: listType "1" parses GetRent into RenthomeAdapter, and "2" parses GetBuy
     * into PropertyAdapter. A status-1 reply with any other type only hides the keyboard, and the
     * list is left as it was.
     */
    public void Do_Search(String data) {
        refreshLayout.setRefreshing(false);
        final ArrayList<param> params = new ArrayList<param>();
        params.add(new param("search", data));
        // listType is sent as given; with keyFlag 3 the call never reaches here, so this carries
        // the rent or buy type.
        params.add(new param("type", listType));
        Log.e("search Request", "search Pera search : " + data + "\n" +
                "listType : " + listType);

        new geturl().getdata(this, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String result) {
                try {
                    // Inside the try, so a reply that fails JSON parsing still has its progress
                    // bar hidden first.
                    progressBar.setVisibility(View.GONE);
                    JSONObject jsonObject = new JSONObject(result);
                    int status;
                    status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    if (status == 1) {

                        Hide.hideKeyboard(SearchActivity.this);
                        // Parses listType again rather than reading keyFlag; both come from the
                        // same string, so the values match.
                        int flag = Integer.parseInt(listType);
                        Log.d("LLL_flag ", "" + flag);
                        if (flag == 1) {
                            Gson gson = new Gson();
                            GetRent getRent = gson.fromJson(result, GetRent.class);
                            searchArrayListRent = getRent.getData();
                            Log.d("LLL_mn13array:", searchArrayListRent.toString());
                            if (searchArrayListRent.isEmpty()) {
                                Toast.makeText(SearchActivity.this, "Data not available", Toast.LENGTH_SHORT).show();
                                srch_list.setVisibility(View.GONE);
                                view1.setVisibility(View.VISIBLE);
                            } else {
                                srch_list.setVisibility(View.VISIBLE);
                                view1.setVisibility(View.GONE);
                                LinearLayoutManager llm = new LinearLayoutManager(SearchActivity.this);
                                llm.setOrientation(RecyclerView.VERTICAL);
                                srch_list.setLayoutManager(llm);
                                srch_list.setAdapter(new RenthomeAdapter(SearchActivity.this, searchArrayListRent));

                            }


                        } else if (flag == 2) {
                            // Buy replies use the Get_Buy model, whose Datum type is the one
                            // imported unqualified at the top of the file.
                            Gson gson = new Gson();
                            GetBuy getBuy = gson.fromJson(result, GetBuy.class);
                            searchArrayList = getBuy.getData();
                            Log.d("LLL_mn13array:", searchArrayList.toString());
                            if (searchArrayList.isEmpty()) {
                                Toast.makeText(SearchActivity.this, "Data not available", Toast.LENGTH_SHORT).show();
                                srch_list.setVisibility(View.GONE);
                                view1.setVisibility(View.VISIBLE);

                            } else {

                                LinearLayoutManager llm = new LinearLayoutManager(SearchActivity.this);
                                llm.setOrientation(RecyclerView.VERTICAL);
                                srch_list.setLayoutManager(llm);
                                srch_list.setAdapter(new PropertyAdapter(SearchActivity.this, searchArrayList));
                                srch_list.setVisibility(View.VISIBLE);
                                view1.setVisibility(View.GONE);
                            }

                        }

                    } else {
                        // Non-success replies leave the current list and visibility untouched and
                        // only show the server's msg.
                        Toast.makeText(SearchActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SearchActivity.this, "Something went wrong, please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        }, params, "search");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default close animation: no enter animation for the screen below, and
        // right_to_left for the one leaving.
        overridePendingTransition(0, R.anim.right_to_left);

    }

    @Override
    public void onDestroy() {
        // mConnectivity is null only if onCreate did not reach
        // initInternetConnectivityCheckListener; the null check avoids an exception in that case.
        if (mConnectivity != null)
            mConnectivity.removeInternetConnectivityChangeListener(this);
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // which can happen if registration in checkConnection failed, so it is caught and logged.
        try {
            unregisterReceiver(internalNetworkChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /*This Class for Network Change listener*/
    class InternalNetworkChangeReceiver extends BroadcastReceiver {
        /**
         * isConnected requires a fully connected network. isConnectedOrConnecting also accepts "connecting" and
         * is only logged.
         */
        public boolean isConnected(Context context) {

            boolean isConnected = false, isConnectedOrConnecting = false;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                isConnectedOrConnecting = activeNetInfo != null
                        && activeNetInfo.isConnectedOrConnecting();
                isConnected = activeNetInfo != null && activeNetInfo.isConnected();

                // Example: offline at launch leaves apiCall false, so the first connected
                // broadcast runs setData once. A later disconnect resets the flag, and the next
                // reconnect runs setData again.
                if (isConnected) {
                    if (!apiCall) {
                        apiCall = true;
                        setData();
                    }
                } else {
                    apiCall = false;
                    Log.d("LLL_home recv h ", "" + isConnectedOrConnecting);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isConnected;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The intent's extras are ignored; the active network is queried again on every
            // broadcast.
            isConnected(context);
        }
    }
}
