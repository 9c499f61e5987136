/*
 * Shows the rent listing from the "rent" request in a RecyclerView, with a null entry between each
 * run of four items, and reloads it on swipe, when the search view is closed, and when the network
 * returns after a loss. onCreateView binds the views, reads whether the device is online, and
 * registers a broadcast receiver and a Connectivity listener. Only when online does it call
 * setData, which wires MainActivity's static search controls and then calls loadRentList. The
 * receiver and the load share the apiCall flag, the listener swaps the error layout with the
 * content, and onDestroy removes both registrations. The static rentarraylist is the list the
 * search screen receives.
 */
package com.CYROMEX.client.propertyicon.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Activity.MainActivity;
import com.CYROMEX.client.propertyicon.Activity.SearchActivity;
import com.CYROMEX.client.propertyicon.Adapter.RenthomeAdapter2;
import com.CYROMEX.client.propertyicon.Model.Get_Rent.Datum;
import com.CYROMEX.client.propertyicon.Model.Get_Rent.GetRent;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectivityReceiver;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;
import com.CYROMEX.client.propertyicon.Wifi_Connection.ConnectivityListener;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Network_Connection;
import com.google.gson.Gson;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_RentHome extends Fragment implements ConnectivityListener {

    View view;
    private FragmentActivity activity;
    private ProgressBar progressBar;
    /**
     * Only rentarraylist is initialised, so finaldata stays null until the first successful load.
     * Both lists are static: they outlive this instance and the replacement the receiver creates,
     * and the search icon passes on whatever the last load stored.
     */
    public static List<Datum> finaldata, rentarraylist = new ArrayList<>();
    RenthomeAdapter2 renthomeAdapter2;
    public RecyclerView listrenthome;
    Context mContext;
    private SwipeRefreshLayout refreshLayout;

    Banner adView;
    private int bannerPlacementId = -1;
    private Animation myAnim;
    private Connectivity mConnectivity;
    /**
     * isInternetPresent is read once, in checkConnection. apiCall becomes true once a load has
     * started while connected, and the receiver clears it on disconnect so that the next connected
     * broadcast rebuilds the screen.
     */
    boolean isInternetPresent = false, apiCall = false;
    /**
     * Registered on mContext in checkConnection and unregistered there in onDestroy.
     */
    private InternalNetworkChangeReceiver internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();

    @BindView(R.id.relnetworkerror)
    RelativeLayout relnetworkerror;
    @BindView(R.id.a)
    RelativeLayout layoutContent;

    /**
     * Builds a Fragment_Home with an empty arguments Bundle; neither parameter is read.
     */
    public static Fragment_Home newInstance(String param1, String param2) {
        Fragment_Home fragment = new Fragment_Home();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_renthome, container, false);
        // Binding must follow inflation and come before the Connectivity listener is added,
        // because onInternetConnectivityChanged writes to relnetworkerror and layoutContent.
        ButterKnife.bind(this, view);
        //Banner ad
        StartAppSDK.setTestAdsEnabled(false);
        StartAppSDK.init(getContext(), this.getResources().getString(R.string.appid1), true);

        // mContext has to be set before checkConnection, which reads the network state through it
        // and registers the receiver on it.
        mContext = getActivity();
        activity = getActivity();
        listrenthome = view.findViewById(R.id.listrenthome);
        refreshLayout = view.findViewById(R.id.swiperefresh);
        progressBar = view.findViewById(R.id.progressBar);
        adView = view.findViewById(R.id.adView);

        // When offline, setData is skipped, so no search listeners are set and nothing loads until
        // the receiver sees a connection and replaces this fragment.
        checkConnection();
        initInternetConnectivityCheckListener();

        if(isInternetPresent){
            apiCall=true;
            setData();
        }else {
            ValidationUtils.showAlert(getActivity(), "Please Check Your Internet Connection.");
        }
        return view;
    }

    private void initInternetConnectivityCheckListener() {
        mConnectivity = Connectivity.getInstance();
        mConnectivity.addInternetConnectivityListener(this);
    }

    /**
     * Leaves exactly one of the error layout and the content layout visible. It does not reload
     * data; the receiver does that.
     */
    @Override
    public void onInternetConnectivityChanged(boolean state) {
        if (state) {
            Network_Connection.closeAlert();

            relnetworkerror.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
        } else {
            relnetworkerror.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);
        }
    }


    /**
     * Dereferences MainActivity.searchview and search_ic directly, so MainActivity must have set
     * them first. setOnClickListener keeps one listener per view, so each new rent screen replaces
     * the listeners left by an earlier one.
     */
    private void setData() {
        progressBar.setVisibility(View.VISIBLE);

        ImageView closeButton = MainActivity.searchview.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                v.startAnimation(myAnim);
                // Hides the search view and empties its query without submitting it (false), then
                // fetches the full list again.
                MainActivity.searchview.setVisibility(View.GONE);
                MainActivity.searchview.setQuery("", false);
                loadRentList();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as the close button; loadRentList stops the refresh spinner itself.
                MainActivity.searchview.setVisibility(View.GONE);
                MainActivity.searchview.setQuery("", false);
                loadRentList();
            }
        });

        MainActivity.search_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
                v.startAnimation(myAnim);

                Intent i = new Intent(mContext, SearchActivity.class);
                // Hands over the list from the last successful load, which is empty before any
                // load. The cast throws ClassCastException if the stored list type is not
                // Serializable.
                i.putExtra("search_list", (Serializable) rentarraylist);
                i.putExtra("list_type","1"); //rent
                startActivity(i);
                // Called right after startActivity so the slide applies to this launch; 0 gives
                // the current screen no exit animation.
                getActivity().overridePendingTransition(R.anim.left_to_right, 0);
            }
        });
        loadRentList();
    }

    /**
     * Reads the state before registering. A registration failure is logged and swallowed, which
     * leaves isInternetPresent as read but no receiver active.
     */
    private void checkConnection() {
        isInternetPresent = ConnectivityReceiver.isConnected(mContext);
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(internalNetworkChangeReceiver, intentFilter);
            Log.d("LLL_1",""+isInternetPresent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The catch covers unregistering a receiver that was never registered, which throws
     * IllegalArgumentException.
     */
    @Override
    public void onDestroy() {
        if (mConnectivity != null) {
            mConnectivity.removeInternetConnectivityChangeListener(this);
        }
        try {
            mContext.unregisterReceiver(internalNetworkChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Handles connectivity broadcasts. On a connected network with apiCall false, it sets apiCall,
     * resets MainActivity's header and rebuilds this screen; on disconnect it clears apiCall.
     * Example: starting offline (apiCall false), the first connected broadcast causes one rebuild;
     * a later drop and return causes another.
     */
    class InternalNetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            isConnected(context);
        }

        public boolean isConnected(Context context) {
            boolean isConnected = false;
            try {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();
                // isConnecting is only logged.
                boolean isConnecting = ni != null && ni.isConnectedOrConnecting();
                isConnected = ni != null
                        && ni.isConnected();
                if (isConnected) {
                    if (!apiCall) {
                        apiCall = true;
                        MainActivity.imgfilter.setVisibility(View.VISIBLE);
                        MainActivity.search_ic.setVisibility(View.VISIBLE);
                        MainActivity.searchview.setVisibility(View.GONE);
                        MainActivity.tv.setText("Rent Property");
                        loadFragment(new Fragment_RentHome(), "rent_home");
                    }

                } else {
                    apiCall = false;
                    Log.d("LLL_home recv h ",""+isConnecting);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isConnected;
        }

    }


    /**
     * Records the tag in MainActivity.FRAGMENT_TAG and swaps content_frame.
     * commitAllowingStateLoss avoids the exception commit throws after the activity has saved its
     * state, since the receiver can fire while the activity is in the background.
     */
    private void loadFragment(Fragment fragment, String fragment_TAG) {
        MainActivity.FRAGMENT_TAG = fragment_TAG;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = null;
        fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(R.id.content_frame, fragment, fragment_TAG);
        fragmentTransaction.commitAllowingStateLoss(); // save the changes
    }
    /**
     * Stops the swipe spinner at once and shows the progress bar until the callback, sending an
     * empty parameter list under "rent". The list updates only for a JSON object with status 1.
     * Another status shows the reply's msg, and output that fails to parse shows the generic
     * alert; in both cases the previous adapter stays in place.
     */
    private void loadRentList() {
        refreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.VISIBLE);
        ArrayList<param> mParam = new ArrayList<>();
        new geturl().getdata(activity, new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String output) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(output);
                    // A reply with no status field reads as 0 and takes the alert branch.
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    if (status == 1) {
                        Gson gson = new Gson();
                        // A reply without data gives an empty list, which the search icon passes on.
                        rentarraylist = gson.fromJson(output, GetRent.class).getData();
                        if (rentarraylist == null) rentarraylist = new ArrayList<>();

                        // insert a null placeholder at every fifth position
                        finaldata = new ArrayList<>();
                        finaldata.clear();
                        finaldata.addAll(rentarraylist);
                        // size() grows with each insertion, so indexes count positions in the
                        // final list. With 9 items a null goes in at index 4 (size 10), then at
                        // index 9 (size 11): a0–a3, null, a4–a7, null, a8. With 8 items the loop
                        // ends before index 9, so no trailing null is added.
                        for (int i=0; i<finaldata.size();i++) {
                            if (i % 5 == 4) {
                                finaldata.add(i, null);
                            }
                        }
                        Log.e("TAG", "loadData: "+finaldata.size() );
                        // Each load builds a new adapter and layout manager over finaldata, so the
                        // adapter's null entries reach RenthomeAdapter2 as given.
                        renthomeAdapter2 = new RenthomeAdapter2(activity, finaldata);
                        listrenthome.setHasFixedSize(true);
                        listrenthome.setLayoutManager(new LinearLayoutManager(getContext()));
                        listrenthome.setAdapter(renthomeAdapter2);


                    } else {
                        ValidationUtils.showAlert(getActivity(), msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ValidationUtils.showAlert(activity, "Something went wrong, please try again.");
                }
            }
        }, mParam, "rent");
    }




    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
