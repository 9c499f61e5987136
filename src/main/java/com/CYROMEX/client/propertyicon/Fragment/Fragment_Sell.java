/*
 * Collects a property listing from a form and posts it to the server's "sell" endpoint as a
 * multipart upload. The listing has an owner name, mobile, location, price, area, property type
 * and age, a negotiable flag, an area unit and one photo. When the device is online, onCreateView
 * binds the views and setData wires the listeners, fills the age spinner and calls
 * get_project_type, whose response fills the type spinner. A camera or gallery photo reaches
 * onActivityResult, which writes it to disk and sets file and selectedimage. The submit button
 * validates the form and calls sell, which uploads file and, on success, deletes its folder and
 * shows a result dialog. The apiCall flag is shared with the inner network receiver, which reloads
 * the screen once when a connection is seen while the flag is false.
 */
package com.CYROMEX.client.propertyicon.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.CYROMEX.client.propertyicon.Activity.MainActivity;
import com.CYROMEX.client.propertyicon.Adapter.SpinnerAdapter;
import com.CYROMEX.client.propertyicon.Model.Filterr.get_project_type.Datum;
import com.CYROMEX.client.propertyicon.Model.Filterr.get_project_type.GetPropertyType;
import com.CYROMEX.client.propertyicon.Model.Filterr.get_project_type.SubFilter;
import com.CYROMEX.client.propertyicon.R;
import com.CYROMEX.client.propertyicon.Utils.ConnectionDetector;
import com.CYROMEX.client.propertyicon.Utils.ConnectivityReceiver;
import com.CYROMEX.client.propertyicon.Utils.MyAsyncTaskCallback;
import com.CYROMEX.client.propertyicon.Utils.ValidationUtils;
import com.CYROMEX.client.propertyicon.Utils.allcontrols;
import com.CYROMEX.client.propertyicon.Utils.geturl;
import com.CYROMEX.client.propertyicon.Utils.param;
import com.CYROMEX.client.propertyicon.Utils.sharedpreference;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Connectivity;
import com.CYROMEX.client.propertyicon.Wifi_Connection.ConnectivityListener;
import com.CYROMEX.client.propertyicon.Wifi_Connection.Network_Connection;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

public class Fragment_Sell extends Fragment implements ConnectivityListener {
    /**
     * Folder appended to the external storage root for the second JPEG copy; the camera path puts
     * a millisecond timestamp in front of it, so each capture gets its own folder.
     */
    private static final String IMAGE_DIRECTORY = "/Property";
    /**
     * Request code for the storage, internet and camera permission batch requested from txt12.
     */
    public static final int PERMISSION_ALL = 200;
    @BindView(R.id.a)
    RelativeLayout layoutContent;
    Banner adView;
    @BindView(R.id.agespin)
    Spinner agespin;
    TextView btn_ok;
    @BindView(R.id.btnsubmit)
    Button btnsubmit;
    ConnectionDetector cd;
    Dialog dialog;
    @BindView(R.id.edtadd)
    EditText edtadd;
    @BindView(R.id.edtarea)
    EditText edtarea;
    @BindView(R.id.edtcomment)
    EditText edtcomment;
    @BindView(R.id.edtloc)
    EditText edtloc;
    @BindView(R.id.edtmono)
    EditText edtmono;
    @BindView(R.id.edtname)
    EditText edtname;
    @BindView(R.id.edtprice)
    EditText edtprice;
    /**
     * Quality-100 JPEG written by createDirectoryAndSaveFile; this file, not selectedimage, is
     * what sell attaches as the "image" part.
     */
    private File file;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.ft)
    RadioButton ft;
    KProgressHUD hud;
    @BindView(R.id.image)
    ImageView image;
    private Connectivity mConnectivity;
    Context mContext;
    private Animation myAnim;
    /**
     * Label of the chosen age range, such as "6 to 10 years", sent as property_age.
     */
    String pro_age;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.relnetworkerror)
    RelativeLayout relnetworkerror;
    /**
     * Set once a picked or captured image has been written to disk; the submit handler will not
     * call sell while it is null, and sell reads only its name, for the log.
     */
    File selectedimage;
    /**
     * Type id of the chosen sub filter, kept as a string and sent as property_type.
     */
    String selectedtype;
    TextView text_toast;
    @BindView(R.id.txt12)
    TextView txt12;
    TextView txtcamera;
    TextView txtcancle;
    TextView txtgallery;
    @BindView(R.id.txtnofile)
    TextView txtnofile;
    @BindView(R.id.typespin)
    Spinner typespin;
    View view;
    @BindView(R.id.yes)
    RadioButton yes;
    private int bannerPlacementId = -1;
    /**
     * "1" while the yes radio is checked and "0" otherwise; sent as price_negotiable.
     */
    String negotiable = "0";
    /**
     * "0" while ft is checked and "1" otherwise; sent as area_type.
     */
    String area_type = "0";
    /**
     * Set by checkConnection in onCreateView; it decides whether setData runs at all.
     */
    boolean isInternetPresent = false;
    /**
     * Set true when an image file is written; sell only logs it.
     */
    boolean userflag = false;
    /**
     * Display names of the sub filters, in the same order as subFilterArrayList, so one spinner
     * position indexes both lists.
     */
    ArrayList<String> typearrayList = new ArrayList<>();
    ArrayList<String> agearrayList = new ArrayList<>();
    /**
     * Request codes that let onActivityResult tell a gallery pick (1) from a camera capture (2).
     */
    private int GALLERY = 1;
    private int CAMERA = 2;
    List<Datum> propertyTypeList = new ArrayList();
    List<SubFilter> subFilterArrayList = new ArrayList();
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<File> imageFiles = new ArrayList<>();
    /**
     * True once loading has started for this instance. The network receiver reloads the fragment
     * only while it is false, and resets it to false when the connection drops.
     */
    boolean apiCall = false;
    boolean nativepopupFlag = false;
    /**
     * Created in setData and reused by nativePopup, so nativePopup depends on setData having run
     * first.
     */
    Dialog ToastDialog = null;
    /**
     * Registered in checkConnection and unregistered in onDestroy.
     */
    private InternalNetworkChangeReceiver internalNetworkChangeReceiver = new InternalNetworkChangeReceiver();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_sell, container, false);
        // Binding has to follow inflation because it looks up the @BindView ids inside this view;
        // every bound field is null before this call.
        ButterKnife.bind(this, this.view);
        this.relative.requestFocus();
        // mContext must be set before checkConnection, which registers the receiver through it.
        this.mContext = getActivity();
        StartAppSDK.setTestAdsEnabled(false);
        // Initialises the banner ad SDK with the app id from resources, with test ads turned off.
        StartAppSDK.init(getContext(), getResources().getString(R.string.appid1), true);
        this.adView = this.view.findViewById(R.id.adView);
        // Fills isInternetPresent, which the branch below reads, so this call has to come before
        // that branch.
        checkConnection();
        initInternetConnectivityCheckListener();
        // The initialisation result is ignored; the callback body is empty.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // When offline, nothing is loaded and apiCall stays false, so the network receiver reloads
        // the fragment as soon as it sees a connection.
        if (this.isInternetPresent) {
            this.apiCall = true;
            setData();
        } else {
            ValidationUtils.showAlert(getActivity(), "Please Check Your Internet Connection.");
        }
        return this.view;
    }

    private void initInternetConnectivityCheckListener() {
        // Connectivity is a shared singleton; onDestroy removes this fragment from its listeners
        // so callbacks stop after destruction.
        this.mConnectivity = Connectivity.getInstance();
        this.mConnectivity.addInternetConnectivityListener(this);
    }

    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        // Online hides the error panel and shows the form, offline does the reverse; the form data
        // itself is not reloaded here.
        if (isConnected) {
            Network_Connection.closeAlert();
            this.relnetworkerror.setVisibility(View.GONE);
            this.layoutContent.setVisibility(View.VISIBLE);
            return;
        }
        this.relnetworkerror.setVisibility(View.VISIBLE);
        this.layoutContent.setVisibility(View.GONE);
    }

    private void setData() {
        // Stays visible until the get_project_type callback hides it.
        this.progressBar.setVisibility(View.VISIBLE);
        this.ToastDialog = new Dialog(this.mContext);
        // The age choices are fixed, and the age listener reads this list by spinner position.
        this.agearrayList.add("1 to 5 years");
        this.agearrayList.add("6 to 10 years");
        this.agearrayList.add("11 or above");
        this.agespin.setAdapter(new SpinnerAdapter(getActivity(), this.agearrayList));
        this.typespin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                Fragment_Sell.this.myAnim = AnimationUtils.loadAnimation(Fragment_Sell.this.mContext, R.anim.bounce);
                arg1.startAnimation(Fragment_Sell.this.myAnim);
                // pos indexes subFilterArrayList, which matches the order of typearrayList; the ""
                // prefix turns the id into a string whatever its type.
                Fragment_Sell.this.selectedtype = "" + Fragment_Sell.this.subFilterArrayList.get(pos).getTypeId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        this.agespin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                Fragment_Sell.this.myAnim = AnimationUtils.loadAnimation(Fragment_Sell.this.mContext, R.anim.bounce);
                arg1.startAnimation(Fragment_Sell.this.myAnim);
                Fragment_Sell.this.pro_age = Fragment_Sell.this.agearrayList.get(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Each change is also written to shared preferences, besides the field sent with the
        // upload.
        this.yes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Fragment_Sell.this.negotiable = "1";
                } else {
                    Fragment_Sell.this.negotiable = "0";
                }
                sharedpreference.setNegotiable(Fragment_Sell.this.getActivity(), Fragment_Sell.this.negotiable);
            }
        });
        // Checked ft gives area_type "0" and unchecked gives "1"; the value is also saved to
        // preferences.
        this.ft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Fragment_Sell.this.area_type = "0";
                } else {
                    Fragment_Sell.this.area_type = "1";
                }
                sharedpreference.setArea_type(Fragment_Sell.this.getActivity(), Fragment_Sell.this.area_type);
            }
        });
        this.btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Sell.this.myAnim = AnimationUtils.loadAnimation(Fragment_Sell.this.mContext, R.anim.bounce);
                v.startAnimation(Fragment_Sell.this.myAnim);
                // Connectivity is checked at the time of the tap, not taken from the cached
                // isInternetPresent.
                if (allcontrols.isInternetConnected(Fragment_Sell.this.mContext)) {
                    // The checks run in order and stop at the first failure, so each tap flags
                    // only one field; address and comment are never required.
                    if (Fragment_Sell.this.edtname.getText().toString().trim().equals("")) {
                        Fragment_Sell.this.edtname.setError("Required");
                        Fragment_Sell.this.edtname.requestFocus();
                    } else if (Fragment_Sell.this.edtmono.getText().toString().trim().equals("")) {
                        Fragment_Sell.this.edtmono.setError("Required");
                        Fragment_Sell.this.edtmono.requestFocus();
                    } else if (Fragment_Sell.this.edtloc.getText().toString().trim().equals("")) {
                        Fragment_Sell.this.edtloc.setError("Required");
                        Fragment_Sell.this.edtloc.requestFocus();
                    } else if (Fragment_Sell.this.edtprice.getText().toString().trim().equals("")) {
                        Fragment_Sell.this.edtprice.setError("Required");
                        Fragment_Sell.this.edtprice.requestFocus();
                    } else if (Fragment_Sell.this.edtarea.getText().toString().trim().equals("")) {
                        Fragment_Sell.this.edtarea.setError("Required");
                        Fragment_Sell.this.edtarea.requestFocus();
                    } else if (Fragment_Sell.this.edtmono.getText().length() < 10) {
                        Fragment_Sell.this.edtmono.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                        Fragment_Sell.this.edtmono.setError("Enter 10 digit mobile number");
                        Fragment_Sell.this.edtmono.requestFocus();
                    } else if (Fragment_Sell.this.selectedimage == null) {
                        ValidationUtils.showAlert(Fragment_Sell.this.getActivity(), "Please select a picture.");
                    } else {
                        Fragment_Sell.this.sell();
                    }
                } else {
                    ValidationUtils.showAlert(Fragment_Sell.this.getActivity(), "Please Cheak Your Internet Connection");
                }
            }
        });
        this.txt12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Sell.this.myAnim = AnimationUtils.loadAnimation(Fragment_Sell.this.mContext, R.anim.bounce);
                v.startAnimation(Fragment_Sell.this.myAnim);
                // All four permissions are requested together, and only when at least one of them
                // is missing.
                String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET", "android.permission.CAMERA"};
                if (!allcontrols.hasPermissions(Fragment_Sell.this.getActivity(), PERMISSIONS)) {
                    // The picker opens from onRequestPermissionsResult
                    // once the first permission is granted.
                    Fragment_Sell.this.requestPermissions(PERMISSIONS, PERMISSION_ALL);
                    return;
                }
                // With permissions already held, the picker dialog opens straight away.
                Fragment_Sell.this.txt12.setVisibility(View.VISIBLE);
                Fragment_Sell.this.selectImage();
            }
        });
        // The type request starts only after every listener is wired, so the spinner it fills
        // already has its selection listener.
        get_project_type();
    }

    private void nativePopup(final boolean nativepopupFlag) {
        // Shown here and hidden by sell's callback right after this method returns.
        this.progressBar.setVisibility(View.VISIBLE);
        // The dialog is shown before its content is set, and its views are looked up from the
        // dialog afterwards.
        this.ToastDialog.show();
        // Not cancelable, so only the OK button closes it.
        this.ToastDialog.setCancelable(false);
        this.ToastDialog.setContentView(R.layout.toast_popup);
        this.ToastDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        this.btn_ok = this.ToastDialog.findViewById(R.id.btn_ok);
        this.text_toast = this.ToastDialog.findViewById(R.id.text1);
        // The flag selects the message; sell passes true after a successful upload.
        if (nativepopupFlag) {
            this.text_toast.setText("Inquiry Submitted Successfully");
        } else {
            this.text_toast.setText("Inquiry Didn't Submitted");
        }
        this.btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Sell.this.myAnim = AnimationUtils.loadAnimation(Fragment_Sell.this.mContext, R.anim.bounce);
                v.startAnimation(Fragment_Sell.this.myAnim);
                // On success OK dismisses the dialog and opens MainActivity with a slide
                // transition; otherwise it only dismisses, leaving the form as filled.
                if (nativepopupFlag) {
                    Fragment_Sell.this.ToastDialog.dismiss();
                    Intent intent = new Intent(Fragment_Sell.this.getActivity(), MainActivity.class);
                    Fragment_Sell.this.startActivity(intent);
                    Fragment_Sell.this.getActivity().overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                    return;
                }
                Fragment_Sell.this.ToastDialog.dismiss();
            }
        });
    }

    private void checkConnection() {
        // A snapshot of connectivity at creation; later changes arrive through the receiver and
        // the listener.
        this.isInternetPresent = ConnectivityReceiver.isConnected(getContext());
        try {
            IntentFilter filter = new IntentFilter();
            // Listens for system connectivity broadcasts. A failure here is caught and logged so
            // the fragment still opens, and onDestroy tolerates a receiver that was never
            // registered.
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            this.mContext.registerReceiver(this.internalNetworkChangeReceiver, filter);
            Log.d("LLL_1", "" + this.isInternetPresent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void get_project_type() {
        this.progressBar.setVisibility(View.VISIBLE);
        // Empty parameter list; the request is told apart only by the "get_project_type" name
        // passed to getdata.
        ArrayList<param> params = new ArrayList<>();
        new geturl().getdata(getActivity(), new MyAsyncTaskCallback() {
            @Override
            public void onAsyncTaskComplete(String output) {
                // Hidden first so that success, a server error and a parse failure all clear the
                // indicator.
                Fragment_Sell.this.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObj = new JSONObject(output);
                    int status = jsonObj.optInt("status");
                    String msg = jsonObj.optString("msg");
                    // Only the first Datum's sub filters are used; an empty data list throws
                    // inside the try and ends in the catch below.
                    if (status == 1) {
                        Fragment_Sell.this.propertyTypeList = new Gson().fromJson(output, GetPropertyType.class).getData();
                        Fragment_Sell.this.subFilterArrayList = Fragment_Sell.this.propertyTypeList.get(0).getSubFilters();
                        for (int i = 0; i < Fragment_Sell.this.subFilterArrayList.size(); i++) {
                            // Names are appended in sub filter order, keeping typearrayList
                            // positions aligned with subFilterArrayList.
                            Fragment_Sell.this.typearrayList.add(Fragment_Sell.this.subFilterArrayList.get(i).getTypeName());
                        }
                        Fragment_Sell.this.typespin.setAdapter(new SpinnerAdapter(Fragment_Sell.this.getActivity(), Fragment_Sell.this.typearrayList));
                        Log.d("mn13array:", Fragment_Sell.this.propertyTypeList.toString());
                    } else {
                        // Non-1 status: the server's msg text is shown as an alert.
                        ValidationUtils.showAlert(Fragment_Sell.this.getActivity(), msg);
                    }
                } catch (Exception e) {
                    Fragment_Sell.this.progressBar.setVisibility(View.GONE);
                    Log.d("mn13exc", e.getMessage());
                    e.printStackTrace();
                }
            }
        }, params, "get_project_type");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Reads only the first entry of grantResults, which belongs to the first permission of the
        // batch requested from txt12.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectImage();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void selectImage() {
        // A new dialog is built on each call, so the listeners below always act on the current
        // one.
        this.dialog = new Dialog(this.mContext);
        this.dialog.setContentView(R.layout.camera_dailog);
        this.txtcamera = this.dialog.findViewById(R.id.txtcamera);
        this.txtgallery = this.dialog.findViewById(R.id.txtgallery);
        this.txtcancle = this.dialog.findViewById(R.id.txtcancle);
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        this.txtcamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Sell.this.myAnim = AnimationUtils.loadAnimation(Fragment_Sell.this.mContext, R.anim.bounce);
                v.startAnimation(Fragment_Sell.this.myAnim);
                Fragment_Sell.this.dialog.dismiss();
                // With no output location given, the camera app returns a small bitmap in the
                // "data" extra, which the CAMERA branch of onActivityResult reads.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                Fragment_Sell.this.startActivityForResult(intent, Fragment_Sell.this.CAMERA);
            }
        });
        this.txtgallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Sell.this.myAnim = AnimationUtils.loadAnimation(Fragment_Sell.this.mContext, R.anim.bounce);
                v.startAnimation(Fragment_Sell.this.myAnim);
                Fragment_Sell.this.dialog.dismiss();
                Intent galleryIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                galleryIntent.setType("image/*");
                galleryIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                galleryIntent.setAction("android.intent.action.GET_CONTENT");
                Fragment_Sell.this.startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), Fragment_Sell.this.GALLERY);
            }
        });
        this.txtcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Sell.this.myAnim = AnimationUtils.loadAnimation(Fragment_Sell.this.mContext, R.anim.bounce);
                v.startAnimation(Fragment_Sell.this.myAnim);
                Fragment_Sell.this.dialog.dismiss();
            }
        });
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result from either picker returns before data is touched.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (requestCode == this.GALLERY) {
            if (resultCode == Activity.RESULT_OK) {
                // A single pick arrives through getData. The image is decoded, shown, saved at
                // quality 100 by createDirectoryAndSaveFile, then re-encoded at 90 into the
                // Property folder.
                if (data.getData() != null) {
                    Uri someUri = data.getData();
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.mContext.getApplicationContext().getContentResolver(), someUri);
                        this.image.setVisibility(View.VISIBLE);
                        this.txtnofile.setVisibility(View.GONE);
                        this.image.setImageBitmap(bitmap);
                        // Sets file, which is what sell will upload.
                        createDirectoryAndSaveFile(bitmap);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                        File wallpaperDirectory = new File(Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY);
                        if (!wallpaperDirectory.exists()) {
                            wallpaperDirectory.mkdirs();
                        }
                        try {
                            // The file is named after the current time in milliseconds plus .jpg.
                            File f = new File(wallpaperDirectory, Calendar.getInstance().getTimeInMillis() + ".jpg");
                            f.createNewFile();
                            f.getAbsoluteFile();
                            this.selectedimage = f;
                            this.userflag = true;
                            Log.e("selectedfile", "" + f);
                            FileOutputStream fo = new FileOutputStream(f);
                            fo.write(bytes.toByteArray());
                            // Tells the media scanner about the new JPEG so media apps can list
                            // it; the camera branch does not do this.
                            MediaScannerConnection.scanFile(this.mContext, new String[]{f.getPath()}, new String[]{"image/jpeg"}, null);
                            fo.close();
                            this.txtnofile.setText("Images Selected");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (data.getClipData() != null) {
                    ClipData mClipData = data.getClipData();
                    ArrayList<Uri> mArrayUri = new ArrayList<>();
                    for (int i = 0; i < mClipData.getItemCount(); i++) {
                        ClipData.Item item = mClipData.getItemAt(i);
                        Uri uri = item.getUri();
                        mArrayUri.add(uri);
                    }
                    Log.v("LOG_TAG", "Images Selected" + mArrayUri.size());
                }
            }
        } else if (requestCode == this.CAMERA) {
            // The "data" extra holds the camera's bitmap. The same save steps follow as for the
            // gallery, but into a folder whose name starts with the current milliseconds.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            this.image.setVisibility(View.VISIBLE);
            this.txtnofile.setVisibility(View.GONE);
            this.image.setImageBitmap(bitmap);
            createDirectoryAndSaveFile(bitmap);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            File wallpaperDirectory = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + IMAGE_DIRECTORY);
            if (!wallpaperDirectory.exists()) {
                wallpaperDirectory.mkdirs();
            }
            try {
                File f = new File(wallpaperDirectory, Calendar.getInstance().getTimeInMillis() + ".jpg");
                f.createNewFile();
                f.getAbsoluteFile();
                this.selectedimage = f;
                this.userflag = true;
                Log.e("selectedfile", "" + f);
                FileOutputStream fo = new FileOutputStream(f);
                this.txtnofile.setText("Images Selected");
                fo.write(bytes.toByteArray());
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void createDirectoryAndSaveFile(Bitmap imageToSave) {
        // mkdir creates only the last path level, which is enough because the storage root already
        // exists.
        String rootpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        File direct = new File(rootpath + "AquaBi" + File.separator);
        if (!direct.exists()) {
            direct.mkdir();
        }
        // Each call points file at a new timestamped name, so the most recent pick or capture is
        // the one sell uploads.
        String fileName = "AquaBi_" + Calendar.getInstance().getTimeInMillis() + ".JPG";
        this.file = new File(direct, fileName);
        try {
            FileOutputStream out = new FileOutputStream(this.file);
            // Saved at full JPEG quality 100; any failure is caught and only logged.
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sell() {
        // Every callback path and the outer catch hide this again.
        this.progressBar.setVisibility(View.VISIBLE);
        try {
            Log.d("LLL_Image sell else ", "" + this.userflag);
            // selectedimage is dereferenced here; the submit checks call this only once a picture
            // was chosen.
            Log.e("TAVVSD", getString(R.string.url) + "sell\nimage : " + this.selectedimage.getName() + "\nname : " + this.edtname.getText().toString() + "\nmobile : " + this.edtmono.getText().toString() + "\naddress : " + this.edtadd.getText().toString() + "\nsitelocation : " + this.edtloc.getText().toString() + "\ncomment : " + this.edtcomment.getText().toString() + "\nproperty_type : " + this.selectedtype + "\nprice : " + this.edtprice.getText().toString() + "\nprice_negotiable : " + this.negotiable + "\nproperty_age : " + this.pro_age + "\narea : " + this.edtarea.getText().toString() + "\narea_type : " + this.area_type);
            // A dedicated client with 60-second connect, read and write timeouts, longer than
            // OkHttp's 10-second defaults, so the photo upload has more time.
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).build();
            // The body carries file under "image" plus eleven text parts; the form fields are read
            // at call time and sent as typed, and the keys must match what the server's sell
            // endpoint expects.
            AndroidNetworking.upload(getString(R.string.url) + "sell").addMultipartFile("image", this.file).addMultipartParameter("name", this.edtname.getText().toString()).addMultipartParameter("mobile", this.edtmono.getText().toString()).addMultipartParameter("address", this.edtadd.getText().toString()).addMultipartParameter("sitelocation", this.edtloc.getText().toString()).addMultipartParameter("comment", this.edtcomment.getText().toString()).addMultipartParameter("property_type", this.selectedtype).addMultipartParameter("price", this.edtprice.getText().toString()).addMultipartParameter("price_negotiable", this.negotiable).addMultipartParameter("property_age", this.pro_age).addMultipartParameter("area", this.edtarea.getText().toString()).addMultipartParameter("area_type", this.area_type).setOkHttpClient(okHttpClient).setPriority(Priority.IMMEDIATE).build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // On status 1 the local photo folder is deleted before the success dialog
                        // opens; a missing status key throws and is reported through the catch
                        // below.
                        if (response.getInt("status") == 1) {
                            Fragment_Sell.this.deleteFolder();
                            Fragment_Sell.this.nativepopupFlag = true;
                            Fragment_Sell.this.nativePopup(Fragment_Sell.this.nativepopupFlag);
                            Fragment_Sell.this.progressBar.setVisibility(View.GONE);
                            Log.e("success", "Success  : " + response.toString());
                        } else {
                            Fragment_Sell.this.progressBar.setVisibility(View.GONE);
                            ValidationUtils.showAlert(Fragment_Sell.this.getActivity(), response.getString("msg"));
                        }
                    } catch (Exception e) {
                        Fragment_Sell.this.progressBar.setVisibility(View.GONE);
                        ValidationUtils.showAlert(Fragment_Sell.this.getActivity(), e.getMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    Fragment_Sell.this.progressBar.setVisibility(View.GONE);
                    Log.e("ANError", "ANError : " + anError.getMessage());
                    ValidationUtils.showAlert(Fragment_Sell.this.mContext, "Something went wrong, please try again.");
                }
            });
        } catch (Exception e) {
            // Covers failures while building the request, such as a null field, and clears the
            // progress bar.
            e.printStackTrace();
            this.progressBar.setVisibility(View.GONE);
            Log.e("LLL_Image sell catch ", e.getMessage());
        }
    }

    private void deleteFolder() {
        // Same folder as createDirectoryAndSaveFile. Deleting it removes every quality-100 copy,
        // including the one just uploaded, while the copies under Property are kept.
        String rootpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        File dir = new File(rootpath + "AquaBi" + File.separator);
        try {
            // Apache Commons IO removes the folder and its contents recursively; an IOException is
            // only logged.
            FileUtils.deleteDirectory(dir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the listener and the receiver. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, and the catch absorbs
        // that, for example when registration in checkConnection failed.
        if (this.mConnectivity != null) {
            this.mConnectivity.removeInternetConnectivityChangeListener(this);
        }
        try {
            this.mContext.unregisterReceiver(this.internalNetworkChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void loadFragment(Fragment fragment, String tag) {
        // The tag goes into MainActivity's static field and is also used as the tag of the
        // replacing fragment.
        MainActivity.FRAGMENT_TAG = tag;
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, fragment, tag);
        // commitAllowingStateLoss lets the commit run even after the activity has saved its state,
        // since a broadcast can arrive at any time; that change may then be lost on restore.
        transaction.commitAllowingStateLoss();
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
     * Inner, not static, so it can read and write apiCall and call loadFragment on the enclosing
     * fragment.
     */
    class InternalNetworkChangeReceiver extends BroadcastReceiver {
        InternalNetworkChangeReceiver() {
        }

        public boolean isConnected(Context context) {
            boolean isConnectedOrConnecting;
            boolean res = false;
            try {
                // res is true only for an active network that is fully connected;
                // isConnectedOrConnecting is used only in the log below.
                ConnectivityManager connManager = (ConnectivityManager) context.getSystemService("connectivity");
                NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                isConnectedOrConnecting = networkInfo != null && networkInfo.isConnectedOrConnecting();
                res = networkInfo == null ? false : networkInfo.isConnected();
            } catch (Exception e) {
                e.printStackTrace();
                return res;
            }
            try {
                if (res) {
                    // Reload this screen once when the connection comes back
                    if (!Fragment_Sell.this.apiCall) {
                        // Set before the replace so that further connected broadcasts to this
                        // instance do not load again; the new instance starts with its own flag.
                        Fragment_Sell.this.apiCall = true;
                        // Hides MainActivity's static filter and search views and sets its title,
                        // then swaps in a fresh Fragment_Sell under the tag "sell".
                        MainActivity.imgfilter.setVisibility(View.GONE);
                        MainActivity.search_ic.setVisibility(View.GONE);
                        MainActivity.searchview.setVisibility(View.GONE);
                        MainActivity.tv.setText("Sell/Rentor");
                        Fragment_Sell.this.loadFragment(new Fragment_Sell(), "sell");
                    }
                } else {
                    // A lost connection clears the flag, so the next connected broadcast reloads
                    // the screen.
                    Fragment_Sell.this.apiCall = false;
                    Log.d("LLL_home recv h ", "" + isConnectedOrConnecting);
                }
                return res;
            } catch (Exception e) {
                e.printStackTrace();
                return res;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The result is ignored; all the work happens in the side effects of isConnected.
            isConnected(context);
        }
    }
}
