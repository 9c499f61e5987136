/*
 * Shows a contact screen that loads the office address from the "get_address" endpoint into text
 * views and posts a five-field enquiry form to "get_in_touch". onCreateView binds the views,
 * registers a connectivity broadcast receiver and subscribes to the Connectivity singleton. Only
 * if the network is up at that moment does it wire the submit button and request the address. The
 * apiCall flag is shared between that first load and the inner receiver: while it is set, a
 * "connected" broadcast does nothing; a "not connected" broadcast clears it, and the next
 * "connected" one replaces this screen with a fresh instance. onDestroy undoes both subscriptions.
 */
package com.CYROMEX.client.propertyicon.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Activity.MainActivity;
import com.CYROMEX.client.propertyicon.Model.Get_Address.Datum;
import com.CYROMEX.client.propertyicon.Model.Get_Address.GetAddress;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectionDetector;
import com.CYROMEX.client.propertyicon.Utils.ConnectivityReceiver;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;
import com.CYROMEX.client.propertyicon.Wifi_Connection.ConnectivityListener;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Network_Connection;
import com.google.gson.Gson;
import com.intentsoftware.addapptr.AATKit;
import com.intentsoftware.addapptr.PlacementSize;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Fragment_Contact extends Fragment implements ConnectivityListener {
    View view;
    /**
     * Host activity, set in onCreateView; it stays null until then, and the receiver is registered
     * and unregistered through it.
     */
    Context mContext;
    Banner adView;
    ConnectionDetector cd;
    private Animation myAnim;
    private Connectivity mConnectivity;
    /**
     * Stays -1 unless the network was up when the view was created.
     */
    private int bannerPlacementId = -1;

    @BindView(R.id.edtfname)
    EditText edtfname;
    @BindView(R.id.edtlname)
    EditText edtlname;
    @BindView(R.id.edtcontmono)
    EditText edtcontmono;
    @BindView(R.id.edtcontadd)
    EditText edtcontadd;
    @BindView(R.id.edtcontmessgae)
    EditText edtcontmessgae;
    @BindView(R.id.btncontsubmit)
    Button btncontsubmit;
    @BindView(R.id.txtouradd1)
    TextView txtouradd1;
    @BindView(R.id.txtcontnum)
    TextView txtcontnum;
    @BindView(R.id.txtcontnum1)
    TextView txtcontnum1;
    @BindView(R.id.txtemail)
    TextView txtemail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtcontinfo)
    TextView txtcontinfo;
    @BindView(R.id.relnetworkerror)
    RelativeLayout relnetworkerror;
    /**
     * Bound to the view with id "a"; it is always shown or hidden opposite relnetworkerror.
     */
    @BindView(R.id.a)
    RelativeLayout layoutContent;


    /**
     * Replaced wholesale by each successful address response; only element 0 is ever read.
     */
    List<Datum> adrsList = new ArrayList<>();
    /**
     * Written only in checkConnection, so it holds the state at view creation; the receiver never
     * updates it.
     */
    boolean isInternetPresent = false;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    /**
     * While true, a "connected" broadcast is ignored; it is set by the first successful load and
     * by each reload, and cleared on any "not connected" broadcast.
     */
    boolean apiCall = false;


    /**
     * The fragment manager needs a public no-argument constructor to recreate the fragment.
     */
    public Fragment_Contact() {
        // Required empty public constructor
    }

    /**
     * Builds a Fragment_Home with an empty Bundle; both parameters are ignored.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_contact, container, false);

        // Must run before any bound field is touched; every view field is null until then.
        ButterKnife.bind(this, view);

        mContext = getActivity();
        txtcontinfo.setSelected(true);
        StartAppSDK.setTestAdsEnabled(false);
        // Starts the ad SDK with the app id from resources; test ads are switched off on the line
        // above.
        StartAppSDK.init(getContext(),getResources().getString(R.string.appid1),true);
        adView = view.findViewById(R.id.adView);

        // mContext must be set first, since checkConnection registers the receiver through it and
        // sets isInternetPresent for the branch below.
        checkConnection();

        initInternetConnectivityCheckListener();
        if (isInternetPresent) {
            // Set before the load so a "connected" broadcast arriving now does not reload the
            // screen a second time.
            apiCall = true;
            bannerPlacementId = AATKit.createPlacement("Banner", PlacementSize.Banner320x53);
            setData();
            get_address();

        } else {
            // Offline path: the submit button gets no listener and no address is requested;
            // recovery comes from the receiver reloading the fragment once a connection appears.
            ValidationUtils.showAlert(getActivity(), "Please Check Your Internet Connection");
        }
        return view;
    }

    /**
     * Takes a one-off connectivity snapshot, then registers the receiver; a registration failure
     * is printed and swallowed, and the snapshot stays set.
     */
    private void checkConnection() {
        isInternetPresent = ConnectivityReceiver.isConnected(mContext);
        try {
            IntentFilter filter = new IntentFilter();
            // The system connectivity broadcast that drives
            // InternalNetworkChangeReceiver.onReceive.
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            mContext.registerReceiver(internalNetworkChangeReceiver, filter);
            Log.d("LLL_1", "" + isInternetPresent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Subscribes to the Connectivity singleton.
     */
    private void initInternetConnectivityCheckListener() {
        mConnectivity = Connectivity.getInstance();
        // Removed again in onDestroy; until then this fragment receives callbacks from the shared
        // singleton.
        mConnectivity.addInternetConnectivityListener(this);
    }

    /**
     * Only swaps the error panel and the content; it reloads no data, which is left to the
     * receiver.
     */
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            Network_Connection.closeAlert();
            relnetworkerror.setVisibility(View.GONE);
            layoutContent.setVisibility(View.VISIBLE);
        } else {
            relnetworkerror.setVisibility(View.VISIBLE);
            layoutContent.setVisibility(View.GONE);

        }
    }

    /**
     * Installs the submit handler; checks run in order and stop at the first failure, so with an
     * empty first name and a bad email only the first name is flagged.
     */
    private void setData() {


        btncontsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The bounce animation is reloaded from resources on every click.
                myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);

                view.startAnimation(myAnim);

                if (edtfname.getText().toString().equals("")) {
                    edtfname.setError("Required");
                    edtfname.requestFocus();
                } else if (edtlname.getText().toString().equals("")) {
                    edtlname.setError("Required");
                    edtlname.requestFocus();
                } else if (edtcontmono.getText().toString().equals("")) {
                    edtcontmono.setError("Required");
                    edtcontmono.requestFocus();
                } else if (edtcontadd.getText().toString().equals("") || !edtcontadd.getText().toString().trim().matches(emailPattern)) {
                    edtcontadd.setError("email address is empty or invalid");
                    edtcontadd.requestFocus();
                } else if (edtcontmessgae.getText().toString().equals("")) {
                    edtcontmessgae.setError("Required");
                    edtcontmessgae.requestFocus();
                } else if (edtcontmono.getText().length() < 10) {
                    edtcontmono.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    edtcontmono.setError("Enter 10 digit mobile number");
                    edtcontmono.requestFocus();
                } else if (isInternetPresent) {

                    sendContactForm();
                }
            }
        });
    }

    /**
     * Records the tag in MainActivity's static field, then replaces content_frame.
     */
    private void loadFragment(Fragment_Contact fragment, String tag) {

        MainActivity.FRAGMENT_TAG = tag;
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment, tag);
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after the
        // activity has saved its state, which can happen when a broadcast arrives in the
        // background.
        transaction.commitAllowingStateLoss();

    }

    /**
     * Shows the spinner, sends the five form fields and, on status 1, shows the server message and
     * starts MainActivity with a slide transition; any other status only hides the spinner, and
     * parse errors are printed.
     */
    public void sendContactForm() {

        progressBar.setVisibility(View.VISIBLE);
        final ArrayList<param> paramlist;
        paramlist = new ArrayList<>();
        paramlist.add(new param("fname", edtfname.getText().toString()));
        paramlist.add(new param("lname", edtlname.getText().toString()));
        paramlist.add(new param("email", edtcontadd.getText().toString()));
        paramlist.add(new param("mobile", edtcontmono.getText().toString()));
        paramlist.add(new param("message", edtcontmessgae.getText().toString()));

        new geturl().getdata(getActivity(), new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String data) {
                progressBar.setVisibility(View.GONE);

                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optInt yields 0 when "status" is absent, so a missing status counts as
                    // failure.
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");

                    if (status == 1) {

                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, paramlist, "get_in_touch");
    }

    /**
     * Sends no parameters; on status 1 the whole reply is parsed with Gson and its first entry
     * fills the address, phone and email views, otherwise the server's msg is shown.
     */
    public void get_address() {

        progressBar.setVisibility(View.VISIBLE);
        final ArrayList<param> paramlist;
        paramlist = new ArrayList<>();

        new geturl().getdata(getActivity(), new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String data) {
                progressBar.setVisibility(View.GONE);

                try {
                    // The reply is parsed twice: as a JSONObject for status and msg, and through
                    // Gson for the typed data.
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");

                    if (status == 1) {

                        GetAddress addressData = new Gson().fromJson(data, GetAddress.class);

                        adrsList = addressData.getData();


                        // An empty data list throws here and the catch below shows an alert; the
                        // text views keep their layout values. Null parts are printed as "null".
                        txtouradd1.setText(adrsList.get(0).getAddress1() + ", " + adrsList.get(0).getAddress2() + ", " + adrsList.get(0).getCity() + ", " + adrsList.get(0).getState() + ", " + adrsList.get(0).getCountry());
                        txtcontnum.setText("" + adrsList.get(0).getPhone1());
                        txtcontnum1.setText("" + adrsList.get(0).getPhone2());
                        txtemail.setText((adrsList.get(0).getEmail()));


                    } else {


                        ValidationUtils.showAlert(getActivity(), msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in parsing or filling the views ends here, including a null
                    // data list from Gson.
                    ValidationUtils.showAlert(mContext, "Something went wrong, please try again.");
                }
            }
        }, paramlist, "get_address");
    }


    /**
     * unregisterReceiver throws if the receiver was never registered, for example after a failed
     * registration or when onCreateView never ran, so it is wrapped.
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


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    /**
     * One instance per fragment, so the object registered in checkConnection is the same one
     * unregistered in onDestroy.
     */
    private InternalNetworkChangeReceiver internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();

    /**
     * Inner rather than static so it can read and write apiCall and call loadFragment on the
     * enclosing fragment.
     */
    class InternalNetworkChangeReceiver extends BroadcastReceiver {

        /**
         * Only a fully connected network counts; "connecting" is treated as not connected and
         * clears apiCall, so the reload waits for the real connection.
         */
        public boolean isConnected(Context context) {
            boolean connected = false;  // Initial Value
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Computed only for the log line in the not-connected branch.
                boolean isConnectedOrConnecting = (networkInfo != null && networkInfo.isConnectedOrConnecting());

                connected = (networkInfo != null && networkInfo.isConnected());

                if (connected) {
                    // Connected: reload this screen once after the connection comes back
                    if (!apiCall) {
                        apiCall = true;
                        // Puts MainActivity's shared toolbar into the contact-screen state before
                        // the swap: search, filter and search icon hidden, title "Contact".
                        MainActivity.searchview.setVisibility(View.GONE);
                        MainActivity.imgfilter.setVisibility(View.GONE);
                        MainActivity.search_ic.setVisibility(View.GONE);
                        MainActivity.tv.setText("Contact");
                        // The new instance repeats the whole onCreateView sequence, including its
                        // own connectivity check and address load.
                        loadFragment(new Fragment_Contact(), "contact us");


                    }

                } else {
                    //Not Connected

                    apiCall = false;
                    Log.d("LLL_home recv h ", "" + isConnectedOrConnecting);
                }

            } catch (Exception e) {
                // Failures such as a missing activity after detach are printed, and the connected
                // value computed so far is still returned.
                e.printStackTrace();
            }
            return connected;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The return value is ignored; all the work is done by isConnected's side effects.
            isConnected(context);
        }
    }
}
