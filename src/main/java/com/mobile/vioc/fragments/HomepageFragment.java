/*
 * Runs a home screen that lists the three nearest stores with opening status and wait time, beside
 * a coupon tray and a guest sign-up panel. Coordinates come from the fused provider's last fix or
 * from cached preference values. refreshDashBoard hands them to getViocServiceCenter. The
 * store-info callback filters out closed stores and starts the wait-time call, whose callback
 * merges wait times into contentList and calls loadUIMap to sort by distance and build the cards.
 * contentList, mLocationModelList and the preference values are the state these asynchronous
 * callbacks share. A Timer started in onResume repeats the store fetch every 60000 ms until onStop
 * or a navigation away cancels it, and coupons are rendered from a JSON cache in preferences.
 */
package com.mobile.vioc.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.R;
import com.mobile.vioc.ValvolineApplication;
import com.mobile.vioc.common.callbacks.LocationServiceListener;
import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.common.exception.BaseException;
import com.mobile.vioc.network.services.StoreServices;
import com.mobile.vioc.network.services.ViocStoreInfoService;
import com.mobile.vioc.ui.adapter.NearByLoactionsAdapter;
import com.mobile.vioc.ui.adapter.OfferCouponsAdapter;
import com.mobile.vioc.ui.listener.MyLocationListener;
import com.mobile.vioc.ui.model.Content;
import com.mobile.vioc.ui.model.Coordinates;
import com.mobile.vioc.ui.model.Offers;
import com.mobile.vioc.ui.model.ServiceCenterRequest;
import com.mobile.vioc.ui.model.ServiceCenters;
import com.mobile.vioc.ui.model.StoreCouponsResponse;
import com.mobile.vioc.ui.model.StoreInfoResponse;
import com.mobile.vioc.ui.model.StoreTimingsModel;
import com.mobile.vioc.ui.receivers.LocalLocationServiceReceiver;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.Constants;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;
import com.mobile.vioc.utils.TimeZoneApi;
import com.urbanairship.UAirship;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

public class HomepageFragment extends CoreFragment implements OfferCouponsAdapter.OnItemCallback, NearByLoactionsAdapter.OnItemCallback, LocationServiceListener, OfferCouponsAdapter.DataReceiveCallback {

    public static final int FIFTEENHUNDRED = 1500;
    /**
     * Has two uses: the 5000 m minimum movement for GPS updates, and, as the string "5000", a
     * sentinel wait time that every card shows as CALL STORE and that the merge code in
     * mVIOCPOSStoresCallBack checks for.
     */
    public static final int FIVEK = 5000;
    public static final int HUNDRED = 100;
    /**
     * Holds 60000. It is the millisecond period of the refresh Timer and also the minimum time
     * between GPS updates requested in onCreate.
     */
    public static final int NINETYK = 60000;
    public static final int SIXTY = 60;
    /**
     * Holds 30. It is sent as the string "30", together with HUNDRED as "100", in every store-info
     * request.
     */
    public static final int TWENTYTWO = 30;
    private static final String TAG = "ValvolineHomepage";
    /**
     * Used as the toolbar title and as the page_name value passed to the adapters and to the
     * detail fragments.
     */
    public static final String HOME = "Home";
    TextView tvHeaderTitle;

    private View fragmentView;
    protected LocationManager locationManager;
    private RecyclerView servieLocationRecyclerView;
    private RecyclerView servieCouponRecyclerView;
    private OfferCouponsAdapter mOfferCouponsAdapter;
    /**
     * Latest wait-time records from the wait-time service. Each successful response replaces the
     * whole list, and records are matched to stores by comparing their id with the store code.
     */
    private List<ServiceCenters> mVIOCWaitimestoreList = new ArrayList<>();
    /**
     * Coupons parsed from the MY_COUPONS preference cache by CommonUtils.getMyCoupons. The list is
     * rebuilt before each coupon adapter is created.
     */
    private List<Offers> mCouponsModelList;
    /**
     * Card models bound to the nearby-store adapter. The list is replaced before each rebuild and
     * filled by loadMap or showStoreTime, one entry per card.
     */
    private List<Content> mLocationModelList;
    private TextView txtView;
    private NestedScrollView scrollViewObject;
    /**
     * Stores from the latest store-info response, with closed stores removed. loadUIMap sorts it
     * by distance in place, and wait times and statuses are written onto its elements, so card
     * positions and navigateToStoreInforScreen indexes refer to this list.
     */
    private List<Content> contentList = new ArrayList<>();
    private String latVal, lonVal;
    /**
     * Comma-separated store codes built by checkStoreInfoResponse and sent to the wait-time call.
     */
    private String nStores;
    /**
     * Last fix delivered through locationUpdate. onDestroyView writes it back to preferences.
     */
    private Location mLoc;
    private String city, state;
    /**
     * Zone used for hour calculations when a store carries no zone of its own. It is replaced by
     * the id from TimeZoneApi once wait times arrive and the lookup succeeds.
     */
    private String timeZone = "America/Los_Angeles";
    private boolean searchDone = false;
    private boolean isInitialCall = false;
    /**
     * Set after the first loadUIMap run, so the per-store analytics events go out only once per
     * fragment instance.
     */
    private boolean isAnalyticsPassed = false;
    private TextView mHomeCouponsTextTitle;
    private TextView mCouponsTempUnavailableTxt;
    private RelativeLayout mRelativeLayoutguest;
    private LinearLayout mLinearLayoutForOnlyCoupon;
    /**
     * Bound to the looper of the thread that constructs the fragment. The TimerTask posts through
     * it, so each refresh runs on that thread and not on the Timer's background thread.
     */
    final Handler handler = new Handler();
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Coordinates copied from preferences by refreshDashBoard and reused on every timer tick.
     * While they are still empty, a tick falls through to getDeviceLocation inside
     * getViocServiceCenter.
     */
    private String mLatitue = "";
    private String mLongitude = "";
    /**
     * Analytics screen tag. It switches to the services-on variant once getDeviceLocation gets a
     * fix, and back to services-off when permission is missing.
     */
    private String screenName = "home_screen_location_services_off";
    /**
     * Only read in this class. When true, stores with missing or stale wait data get the 5000
     * sentinel instead of being left unchanged.
     */
    private boolean isWorldCamCallFalied = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ON or OFF callback is chosen only when permission is granted; both implementations
        // just log.
        if (CommonUtils.isLocationPermissionGranted(getContext())) {
            if (CommonUtils.isLocationEnabled(getActivity())) {
                locationServicesON();
            } else {
                locationServicesOFF();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("keys.KEY_LOCATION_SERVICE_ON");
        filter.addAction("keys.KEY_LOCATION_SERVICE_OFF");
        filter.addAction("keys.KEY_LOCATION_UPDATE");
        // Receiver built with this fragment as its LocationServiceListener. onDestroy unregisters
        // it from LocalBroadcastManager.
        localLocationServiceReceiver = new LocalLocationServiceReceiver(this);
        myLocationListener = new MyLocationListener(getActivity());
        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);

        // Either fine or coarse permission passes the first check. Updates are requested only when
        // the GPS provider itself is enabled, no more often than every 60000 ms and after 5000 m
        // of movement. onPause cancels them through the listener.
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (CommonUtils.isLocationPermissionGranted(getContext())) {
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, (long) NINETYK, (float) FIVEK, myLocationListener);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Every setup step is in one try block, so an exception partway through is logged and the
        // partly wired view is still returned.
        try {
            fragmentView = inflater.inflate(R.layout.fragment_home, container, false);
            Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
            tvHeaderTitle = toolbar.findViewById(R.id.txt_toolbar_tile);
            tvHeaderTitle.setText(HOME);

            DisplayMetrics metrics = new DisplayMetrics();
            // Screen height and width in pixels are saved to preferences for use by other screens.
            mValvolineLaunchActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int height = metrics.heightPixels;
            int width = metrics.widthPixels;
            PreferenceManager.DEVICE_HEIGHT.setIntegerValue(mValvolineLaunchActivity, height);
            PreferenceManager.DEVICE_WIDTH.setIntegerValue(mValvolineLaunchActivity, width);

            IntentFilter filter = new IntentFilter();
            filter.addAction("store favorite");
            // This receiver rebuilds the nearby cards on the "store favorite" action. The
            // not-exported flag means broadcasts from other apps are not delivered to it, and
            // onDestroy unregisters it.
            mValvolineLaunchActivity.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            mHomeCouponsTextTitle = fragmentView.findViewById(R.id.txt_home_coupons);
            mCouponsTempUnavailableTxt = fragmentView.findViewById(R.id.txt_temp_no_coupon_avail);
            mRelativeLayoutguest = fragmentView.findViewById(R.id.guest_user);
            mLinearLayoutForOnlyCoupon = fragmentView.findViewById(R.id.onlyForCouponsLayout);
            // Hidden at start; loadNewCouponsList keeps it hidden for guests.
            mLinearLayoutForOnlyCoupon.setVisibility(View.GONE);

            //Sign Up Process
            TextView signIn = fragmentView.findViewById(R.id.sign_up);
            TextView logInLocation = fragmentView.findViewById(R.id.log_in);
            TextView txtView1 = fragmentView.findViewById(R.id.signup_1);
            TextView txtView2 = fragmentView.findViewById(R.id.signup_2);
            TextView txtView3 = fragmentView.findViewById(R.id.signup_3);
            ImageView imvHometopClose = fragmentView.findViewById(R.id.imvHometopClose);
            ImageView imvHometopCar = fragmentView.findViewById(R.id.imvHometopCar);
            ImageView imvHometopClock = fragmentView.findViewById(R.id.imvHometopClock);

            // Three white icons of size 30 are drawn from icon-font string resources by
            // CommonUtils.getDrawableImg.
            imvHometopClose.setImageDrawable(CommonUtils.getDrawableImg(requireActivity(), R.string.fa_times_solid, true, false, 30F, ContextCompat.getColor(requireActivity(), R.color.white), false));
            imvHometopCar.setImageDrawable(CommonUtils.getDrawableImg(requireActivity(), R.string.fa_car_solid, true, false, 30F, ContextCompat.getColor(requireActivity(), R.color.white), false));
            imvHometopClock.setImageDrawable(CommonUtils.getDrawableImg(requireActivity(), R.string.fa_clock, true, false, 30F, ContextCompat.getColor(requireActivity(), R.color.white), false));

            CommonUtils.signUpFormatText(mValvolineLaunchActivity, txtView1, txtView2, txtView3);

            //Sign Up Process END
            servieLocationRecyclerView = fragmentView.findViewById(R.id.recyclerView_homeNearByLocation);
            servieCouponRecyclerView = fragmentView.findViewById(R.id.recyclerView_homeCoupons);
            scrollViewObject = fragmentView.findViewById(R.id.homePageScroll);
            txtView = fragmentView.findViewById(R.id.txt_no_results);
            // Each RecyclerView needs its own LayoutManager instance, so two are created; both
            // lists scroll vertically.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mValvolineLaunchActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            servieLocationRecyclerView.setLayoutManager(linearLayoutManager);

            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mValvolineLaunchActivity);
            linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            servieCouponRecyclerView.setLayoutManager(linearLayoutManager1);
            mCouponsModelList = new ArrayList<>();
            mLocationModelList = new ArrayList<>();

            // The order matters. The scroll-to-top listener is attached before any data arrives,
            // then the coupon request starts, and then the location lookup drives the store fetch.
            setScrollToTop();
            getUserCoupons();

            if (!mLocationModelList.isEmpty()) {
                loadNewNearByLocationList();
            }
            getDeviceLocation();
            // Both buttons open LoginActivity. They differ only in the navigateTo extra (signup or
            // login) and in their analytics labels.
            signIn.setOnClickListener(view -> {
                FAAnalytics.onAuthenticationEvent(getContext(), screenName, "join_now", "Join Now", "Tap");
                Intent signUpIntent = new Intent(mValvolineLaunchActivity, LoginActivity.class);
                signUpIntent.putExtra("navigateTo", "signup");
                mValvolineLaunchActivity.startActivity(signUpIntent);
            });

            logInLocation.setOnClickListener(view -> {
                FAAnalytics.onAuthenticationEvent(getContext(), screenName, "sign_in", "Sign In", "Tap");
                Intent loginIntent = new Intent(mValvolineLaunchActivity, LoginActivity.class);
                loginIntent.putExtra("navigateTo", "login");
                mValvolineLaunchActivity.startActivity(loginIntent);
            });
            fragmentView.setFocusableInTouchMode(true);
            // The root view takes focus in touch mode, which keeps focus off the child text views.
            fragmentView.requestFocus();
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
        return fragmentView;
    }

    private void setScrollToTop() {
        //Scroll on top
        final ViewTreeObserver viewTreeObserver = scrollViewObject.getViewTreeObserver();
        // One-shot layout listener. It removes itself on the first layout pass and then scrolls to
        // the top, so later layouts caused by list updates do not move the scroll position.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollViewObject.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollViewObject.smoothScrollTo(0, 0);
            }
        });
    }

    /**
     * Uses the cached preference coordinates when there are any. Otherwise it asks
     * getDeviceLocation for a fix; that success stores coordinates and calls back here, and this
     * time the fetch branch is taken. isAnimationNeeded decides whether the loading overlay is
     * shown.
     */
    public void refreshDashBoard(boolean isAnimationNeeded) {
        if (!PreferenceManager.CURRENT_LATITUDE.getStringValue(mValvolineLaunchActivity).isEmpty()) {
            isInitialCall = isAnimationNeeded;
            // The timer reuses these fields, not the preference values, on each tick.
            mLatitue = PreferenceManager.CURRENT_LATITUDE.getStringValue(mValvolineLaunchActivity);
            mLongitude = PreferenceManager.CURRENT_LONGITUDE.getStringValue(mValvolineLaunchActivity);
            getViocServiceCenter(mLatitue, mLongitude, isInitialCall);
        } else {
            getDeviceLocation();
        }
    }

    private void getDeviceLocation() {
        try {
            FusedLocationProviderClient mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mValvolineLaunchActivity);
            if (CommonUtils.isLocationPermissionGranted(mValvolineLaunchActivity)) {
                // Only the last known fix is read; no new fix is requested. A failed task or a
                // null location leaves the screen as it is.
                Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
                locationResult.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Location location = task.getResult();
                        if (location != null) {
                            screenName = "home_screen_location_services_on";
                            // Coordinates are saved before refreshDashBoard runs, so it takes the
                            // fetch branch instead of calling getDeviceLocation again.
                            PreferenceManager.CURRENT_LATITUDE.setStringValue(mValvolineLaunchActivity, String.valueOf(location.getLatitude()));
                            PreferenceManager.CURRENT_LONGITUDE.setStringValue(mValvolineLaunchActivity, String.valueOf(location.getLongitude()));
                            refreshDashBoard(true);
                            FAAnalytics.screenNameTrack(mValvolineLaunchActivity, screenName, mValvolineLaunchActivity.getClass());
                        }

                    }
                });

            } else {
                // Without permission, it shows the disabled message and logs the services-off
                // screen plus a no-locations event.
                screenName = "home_screen_location_services_off";
                txtView.setVisibility(View.VISIBLE);
                txtView.setText("Location Services disabled. Please enable to see locations.");
                FAAnalytics.screenNameTrack(mValvolineLaunchActivity, screenName, mValvolineLaunchActivity.getClass());
                FAAnalytics.onAuthenticationEvent(getContext(), screenName, "no_locations_near_you", "No Locations Near You", "Success State");
            }

        } catch (SecurityException e) {
            // getLastLocation can throw SecurityException if permission is withdrawn between the
            // check and the call; the exception is only logged.
            Log.e("Exception: %s", e.getMessage());
        }
    }



    public void loadCoupons() {
        // Public entry that redraws coupons from the preference cache. When Constants reports a
        // guest session, it also reruns loadMap through refreshToOldScreen, and then clears the
        // guest flag.
        try {
            mCouponsModelList = new ArrayList<>();
            mCouponsModelList = CommonUtils.getMyCoupons(mValvolineLaunchActivity);
            if (mCouponsModelList.size() > 0) {

                mHomeCouponsTextTitle.setVisibility(View.VISIBLE);
                mCouponsTempUnavailableTxt.setVisibility(View.GONE);
                servieCouponRecyclerView.setVisibility(View.VISIBLE);
                // A Handler made with no looper argument uses the current thread's looper, so the
                // adapter is created after this method returns.
                new Handler().post(() -> {
                    mOfferCouponsAdapter = new OfferCouponsAdapter(mValvolineLaunchActivity, mCouponsModelList, HOME, this, HomepageFragment.this, screenName);
                    servieCouponRecyclerView.setAdapter(mOfferCouponsAdapter);
                });
            }
            if (Constants.getInstance().isGuestUser()) {
                refreshToOldScreen();
            }
            Constants.getInstance().setGuestUser(false);
        } catch (Exception e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    private void refreshToOldScreen() {
        // Calls loadMap for every index of the wait-time list. loadMap skips indexes past the end
        // of contentList, and each card is appended to the existing mLocationModelList.
        if (mVIOCWaitimestoreList != null && mVIOCWaitimestoreList.size() > 0) {
            for (int pos = 0; pos < mVIOCWaitimestoreList.size(); pos++) {
                loadMap(pos);
            }
        }
    }

    @Override
    public void locationServicesON() {
        Log.e(TAG, "LocationON");
    }

    @Override
    public void locationServicesOFF() {

        Log.e(TAG, "LocationOFF");
    }

    @Override
    public void locationUpdate(Location location) {
        // Keeps the newest fix in mLoc and in preferences. Later refreshes read the preferences,
        // while the timer's mLatitue and mLongitude change only in refreshDashBoard.
        mLoc = location;
        PreferenceManager.CURRENT_LATITUDE.setStringValue(mValvolineLaunchActivity, String.valueOf(location.getLatitude()));
        PreferenceManager.CURRENT_LONGITUDE.setStringValue(mValvolineLaunchActivity, String.valueOf(location.getLongitude()));
    }

    private LocalLocationServiceReceiver localLocationServiceReceiver;
    protected MyLocationListener myLocationListener;


    private void hideKeyboard() {
        // Hides the keyboard using the root view's window token. It does nothing before the view
        // exists.
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();

        tvHeaderTitle.setText(HOME);
        mValvolineLaunchActivity.checkForUpdate();
        // Each resume starts the 60000 ms refresh. onStop, onDataReceived and
        // navigateToStoreInforScreen cancel it.
        startTimer();

        mValvolineLaunchActivity.prepareListData();
        // The push opt-in dialog is offered only below API level S_V2 (32).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
            showReviewPopup();
        }
        // The SDK's banner is shown only when the SDK instance exists and isBannerShown returns 0.
        if (ValvolineApplication.getInstance().getOTPublisherSDK() != null && ValvolineApplication.getInstance().getOTPublisherSDK().isBannerShown(requireActivity()) == 0) {
            ValvolineApplication.getInstance().getOTPublisherSDK().showBannerUI(mValvolineLaunchActivity);
        }
    }

    private void showReviewPopup() {
        // Shows a push-notification opt-in dialog, despite the method name. It appears only when
        // pushes are disabled and IS_PUSH_LAUNCH is true. IS_PUSH_LAUNCH is cleared right after
        // showing, so the dialog appears at most once until that preference is set again.
        if (!PreferenceManager.IS_PUSH_NOTIFICATIONS_ENABLED.getBooleanValue(mValvolineLaunchActivity) && PreferenceManager.IS_PUSH_LAUNCH.getBooleanValue(mValvolineLaunchActivity)) {
            final Dialog mDialog = new Dialog(mValvolineLaunchActivity);
            mDialog.setContentView(R.layout.activity_iosdialog_sample);
            mDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.layout_bg));
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mDialog.setCancelable(false);
            // The width is 80% of the screen width in pixels; for example, 1080 px gives 864 px.
            mDialog.getWindow().getAttributes().width = (int) (mValvolineLaunchActivity.getDeviceMetrics(requireActivity()).widthPixels * 0.8);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationNew;
            // The view with id btn_positive gets the Don't Allow label and btn_negative gets the
            // Allow label.
            Button dontAllowPush = (Button) mDialog.findViewById(R.id.btn_positive);
            Button allowPush = (Button) mDialog.findViewById(R.id.btn_negative);
            TextView tvNotifTile = (TextView) mDialog.findViewById(R.id.tvTile);
            TextView txtPush = (TextView) mDialog.findViewById(R.id.tvMessage);
            tvNotifTile.setVisibility(View.VISIBLE);
            tvNotifTile.setText(getResources().getString(R.string.val_push));
            txtPush.setText(getResources().getString(R.string.val_push_noti));
            dontAllowPush.setText(R.string.dont_allow_cap);
            allowPush.setText(R.string.allow_cap);
            // Declining turns the push preference off and removes the user's email tag from the
            // push channel. An exception from the push SDK is logged and the dialog still closes.
            dontAllowPush.setOnClickListener(view -> {
                PreferenceManager.IS_PUSH_NOTIFICATIONS_ENABLED.setBooleanValue(mValvolineLaunchActivity, false);
                try {
                    UAirship.shared().getChannel().editTags().removeTag(PreferenceManager.EMAILID.getStringValue(mValvolineLaunchActivity)).apply();
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }

                mDialog.dismiss();
            });
            // Accepting turns the preference on and adds the user's email as a push channel tag.
            allowPush.setOnClickListener(view -> {
                PreferenceManager.IS_PUSH_NOTIFICATIONS_ENABLED.setBooleanValue(mValvolineLaunchActivity, true);
                try {
                    UAirship.shared().getChannel().editTags().addTag(PreferenceManager.EMAILID.getStringValue(mValvolineLaunchActivity)).apply();
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }

                mDialog.dismiss();
            });
            mDialog.show();
            PreferenceManager.IS_PUSH_LAUNCH.setBooleanValue(mValvolineLaunchActivity, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The GPS updates requested in onCreate are cancelled here through the listener.
        myLocationListener.cancelUpdates(locationManager);
        myLocationListener.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the refresh Timer and hides the overlay whenever the fragment is no longer
        // visible.
        stopTimerTask();
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTimerTask();
        dismissProgressDialog();
        myLocationListener.onStop();
        // Unregisters the local location receiver and the activity-level favourite receiver. The
        // try block covers the activity receiver, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(localLocationServiceReceiver);
        myLocationListener.cancelUpdates(locationManager);
        try {
            if (null != broadcastReceiver) {
                mValvolineLaunchActivity.unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            LOG.e(TAG, "Error: " + e.getMessage());
        }
    }

    private void startTimer() {
        //set a new Timer
        if (mTimer == null) {
            mTimer = new Timer();
        }
        //initialize the TimerTask's job
        initializeTimerTask();

        //schedule the timer, the TimerTask runs immediately and then every 60000ms
        mTimer.schedule(mTimerTask, 0, NINETYK);
    }


    /**
     * Creates the task that periodically refreshes the nearby stores
     */
    private void initializeTimerTask() {
        // The Timer thread only posts to handler. The guard checks the preference latitude, but
        // the request itself uses the mLatitue and mLongitude fields and runs without the loading
        // overlay.
        mTimerTask = new TimerTask() {
            public void run() {
                handler.post(() -> {
                    if (PreferenceManager.CURRENT_LATITUDE.getStringValue(mValvolineLaunchActivity) != null && !PreferenceManager.CURRENT_LATITUDE.getStringValue(mValvolineLaunchActivity).isEmpty()) {
                        getViocServiceCenter(mLatitue, mLongitude, false);
                    }
                });
            }
        };
    }

    private void stopTimerTask() {
        //stop the timer, if it's not already null
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Get the user coupons
     */

    private void getUserCoupons() {
        // Adds the user's email as a push tag and then requests coupons. Every outcome ends in
        // loadNewCouponsList, which renders from the MY_COUPONS preference rather than from the
        // response object.
        dismissProgressDialog();
        try {
            UAirship.shared().getChannel().editTags().addTag(PreferenceManager.EMAILID.getStringValue(mValvolineLaunchActivity)).apply();
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }


        try {
            ViocStoreInfoService.getInstance().getMyCoupons(mValvolineLaunchActivity, "app", "true", "true", "VIOC App - My Coupons", new RetrofitCallBack<StoreCouponsResponse>() {
                @Override
                public void onResponse(Call<StoreCouponsResponse> call, Response<StoreCouponsResponse> response) {
                    // The response is ignored when the fragment is detached, so neither the cache
                    // nor the views change.
                    if (isAdded() && getActivity() != null) {
                        if (response.isSuccessful() && response.body() != null) {
                            LOG.i(TAG, response.body().toString());
                            // The whole response is cached as JSON; CommonUtils.getMyCoupons reads
                            // it back when the tray is drawn.
                            PreferenceManager.MY_COUPONS.setStringValue(mValvolineLaunchActivity, CommonUtils.convertClassToJson(response.body()));
                            if (response.body().getContent().isEmpty()) {
                                FAAnalytics.onAuthenticationEvent(getContext(), screenName, "default_state", "No Coupons Available", "Default State");
                            } else {
                                FAAnalytics.onAuthenticationEvent(getContext(), screenName, "success_state", "Coupons Display", "Success State");
                            }

                        } else {
                            // For codes that isMatchingCode accepts, a usable cached list is kept.
                            // The unavailable message replaces the cache only when the cache is
                            // empty or already contains "temporarily". Any other code clears the
                            // cache.
                            if (CommonUtils.isMatchingCode(response.code())) {
                                String couponsResponseData = PreferenceManager.MY_COUPONS.getStringValue(mValvolineLaunchActivity);
                                if (couponsResponseData == null || couponsResponseData.isEmpty() || couponsResponseData.contains("temporarily")) {
                                    PreferenceManager.MY_COUPONS.setStringValue(mValvolineLaunchActivity, HomepageFragment.this.getResources().getString(R.string.coupons_unavailable_msg));
                                    FAAnalytics.onAuthenticationEvent(getContext(), screenName, "error_state", "Coupons Temporarily Unavailable", "Error State");
                                }
                            } else {
                                PreferenceManager.MY_COUPONS.setStringValue(mValvolineLaunchActivity, "");
                                FAAnalytics.onAuthenticationEvent(getContext(), screenName, "default_state", "No Coupons Available", "Default State");
                            }
                        }
                        // Any response reaching this point clears the API-fail flag, error codes
                        // included.
                        PreferenceManager.MY_COUPONS_API_FAIL.setBooleanValue(mValvolineLaunchActivity, false);
                        loadNewCouponsList();
                    }
                }

                @Override
                public void onFailure(Call<StoreCouponsResponse> call, Throwable t) {
                    // A network failure clears the cache and sets the API-fail flag before the
                    // tray is redrawn.
                    LOG.e(TAG, "Error: ", t.getMessage());
                    PreferenceManager.MY_COUPONS.setStringValue(mValvolineLaunchActivity, "");
                    PreferenceManager.MY_COUPONS_API_FAIL.setBooleanValue(mValvolineLaunchActivity, true);
                    FAAnalytics.onAuthenticationEvent(getContext(), screenName, "api_fail_state_discount_offer_info", "API Failure", "API Failure");
                    loadNewCouponsList();
                }
            });
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
    }

    private void loadUIMap() {
        try {
            // Posted to the UI thread because it is called from the network and time-zone
            // callbacks. It recomputes each store's distance from the cached coordinates, sorts
            // contentList nearest first, rebuilds the cards from the first three stores and
            // rebinds the adapter.
            mValvolineLaunchActivity.runOnUiThread(() -> {
                if (Constants.getInstance().isFetchedProfileInfo()) {
                    dismissProgressDialog();
                }
                for (int i = 0; i < contentList.size(); i++) {
                    // CommonUtils.distance takes the current latitude and longitude first, then
                    // the store's coordinates.
                    double calculateDistance = CommonUtils.distance(Double.parseDouble(PreferenceManager.CURRENT_LATITUDE.getStringValue(mValvolineLaunchActivity)), Double.parseDouble(PreferenceManager.CURRENT_LONGITUDE.getStringValue(mValvolineLaunchActivity)), contentList.get(i).getLatitude(), contentList.get(i).getLongitude());
                    contentList.get(i).setCalculateDistance(calculateDistance);
                }
                // Sorts in ascending distance. Positions 0 to 2 become the cards, and
                // navigateToStoreInforScreen indexes contentList in this same order.
                Collections.sort(contentList, (obj1, obj2) ->
                        // ## Ascending order
                        Double.compare(obj1.getCalculateDistance(), obj2.getCalculateDistance())
                );
                mLocationModelList = new ArrayList<>();

                Log.i(TAG, "****************** Start *****************************");
                // Builds at most three cards, fewer when fewer stores remain.
                for (int k = 0; k < 3 && k < contentList.size(); k++) {
                    loadLocationCardUI(k);
                    if (!isAnalyticsPassed) {
                        // The analytics labels number the cards 1 to 3 in distance order.
                        FAAnalytics.onPassingStoreIDEvent(getContext(), "home_screen_location_services_on", "default_state", "Location Near You " + (k + 1), "Default State", contentList.get(k).getCode());
                    }
                    Log.i(TAG, "Store Number : " + contentList.get(k).getCode() + "\nStore Name: " + contentList.get(k).getDescription() + "\nStore tEpoch : " + contentList.get(k).getStrT_EPOCH() + "\nStore WaitTime : " + contentList.get(k).getStrExceptedWaititme() + "\n");
                }
                Log.i(TAG, "******************* End ***************************\n");

                loadNewNearByLocationList();
                dismissProgressDialog();
                isAnalyticsPassed = true;
            });
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
    }

    private void loadNewNearByLocationList() {
        // A new adapter over mLocationModelList is created on every call. Turning off change
        // animations stops the rows from flashing when they are rebound.
        NearByLoactionsAdapter mNearByLoactionsAdapter = new NearByLoactionsAdapter(mValvolineLaunchActivity, mLocationModelList, this);
        servieLocationRecyclerView.setAdapter(mNearByLoactionsAdapter);

        //Prevent Recycler View Flashing List onNotifyDataSetChanged Method
        RecyclerView.ItemAnimator animator = servieLocationRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    private void loadNewCouponsList() {
        // Guests see the sign-up panel and coupons from the cache. Signed-in users go to
        // authenticatedUserCoupons.
        if (PreferenceManager.IS_GUEST_USER.getBooleanValue(mValvolineLaunchActivity)) {
            mLinearLayoutForOnlyCoupon.setVisibility(View.GONE);
            mRelativeLayoutguest.setVisibility(View.VISIBLE);
            mCouponsTempUnavailableTxt.setVisibility(View.GONE);
            mCouponsModelList = new ArrayList<>();
            mCouponsModelList = CommonUtils.getMyCoupons(mValvolineLaunchActivity);
            if (!mCouponsModelList.isEmpty()) {
                mHomeCouponsTextTitle.setVisibility(View.VISIBLE);
                servieCouponRecyclerView.setVisibility(View.VISIBLE);
                // Bottom padding of 20 is applied while the list is shown and reset to 0 when the
                // list is hidden.
                servieCouponRecyclerView.setPadding(0, 0, 0, 20);
                new Handler().post(() -> {
                    mOfferCouponsAdapter = new OfferCouponsAdapter(mValvolineLaunchActivity, mCouponsModelList, HOME, this, HomepageFragment.this, screenName);
                    servieCouponRecyclerView.setAdapter(mOfferCouponsAdapter);
                });
            } else {
                String mCouponsData = PreferenceManager.MY_COUPONS.getStringValue(mValvolineLaunchActivity);
                // A cached value containing "temporarily" shows the unavailable text. Any other
                // empty state hides both the title and the list.
                if (mCouponsData.contains("temporarily")) {
                    mCouponsTempUnavailableTxt.setVisibility(View.VISIBLE);
                    servieCouponRecyclerView.setVisibility(View.GONE);
                } else {
                    mHomeCouponsTextTitle.setVisibility(View.GONE);
                    servieCouponRecyclerView.setVisibility(View.GONE);
                    servieCouponRecyclerView.setPadding(0, 0, 0, 0);
                }
            }
        } else {
            authenticatedUserCoupons();
        }
    }

    private void authenticatedUserCoupons() {
        // Layout for signed-in users: the title always shows. With no coupons, the unavailable
        // text is shown, and it is swapped for the no-coupons text unless the cache contains
        // "temporarily".
        try {
            mHomeCouponsTextTitle.setVisibility(View.VISIBLE);
            mRelativeLayoutguest.setVisibility(View.GONE);
            servieCouponRecyclerView.setVisibility(View.VISIBLE);
            servieCouponRecyclerView.setPadding(0, 0, 0, 20);
            mCouponsModelList = new ArrayList<>();
            mCouponsModelList = CommonUtils.getMyCoupons(mValvolineLaunchActivity);
            if (!mCouponsModelList.isEmpty()) {
                //Setup offers list
                mCouponsTempUnavailableTxt.setVisibility(View.GONE);
                servieCouponRecyclerView.setVisibility(View.VISIBLE);
                new Handler().post(() -> {
                    mOfferCouponsAdapter = new OfferCouponsAdapter(mValvolineLaunchActivity, mCouponsModelList, HOME, this, HomepageFragment.this, screenName);
                    servieCouponRecyclerView.setAdapter(mOfferCouponsAdapter);
                });
            } else {
                mCouponsTempUnavailableTxt.setVisibility(View.VISIBLE);
                servieCouponRecyclerView.setVisibility(View.GONE);
                String mCouponsData = PreferenceManager.MY_COUPONS.getStringValue(mValvolineLaunchActivity);
                if (!mCouponsData.contains("temporarily")) {
                    if (mCouponsTempUnavailableTxt != null) {
                        mCouponsTempUnavailableTxt.setText(getResources().getString(R.string.no_coupons_avail));
                    }
                }
            }
        } catch (Exception e) {
            LOG.e(TAG, e.getMessage());
        }
    }

    private void getViocServiceCenter(final String mLatitude, final String mLongitutude, boolean isAnimationNeeded) {

        // Empty coordinates start a location lookup instead of a request. When offline, it shows
        // the no-results text and a connectivity alert. Otherwise the request is asynchronous and
        // viocStoreInfoCallBack continues the chain.
        if (mLatitude.isEmpty() || mLongitutude.isEmpty()) {
            getDeviceLocation();
            enableHomeButton();
        } else {
            if (CommonUtils.isConnected(mValvolineLaunchActivity)) {
                if (isAnimationNeeded)
                    showLoadingProgressDialog();
                latVal = mLatitude;
                lonVal = mLongitutude;
                try {
                    // The two count parameters go as strings: TWENTYTWO becomes "30" and HUNDRED
                    // becomes "100".
                    ViocStoreInfoService.getInstance().getStoreInfo(mValvolineLaunchActivity, latVal, lonVal, TWENTYTWO + "", HUNDRED + "", viocStoreInfoCallBack);
                    // The menu icon refresh is scheduled as soon as the request is queued, not
                    // after it completes.
                    enableHomeButton();
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
            } else {
                txtView.setVisibility(View.VISIBLE);

                dismissProgressDialog();
                CommonUtils.showNoNetworkConnectivityAlert(mValvolineLaunchActivity);
                FAAnalytics.onAuthenticationEvent(getContext(), screenName, "no_locations_near_you", "No Locations Near You", "Success State");
            }
        }
    }

    /**
     * Wait-time callback. It stores the returned list, starts a time-zone lookup for the first
     * store, merges the wait times into contentList and always ends by calling loadUIMap. The
     * lookup calls loadUIMap again when it finishes, so the cards are built twice for each
     * response.
     */
    private final RetrofitCallBack<List<ServiceCenters>> mVIOCPOSStoresCallBack = new RetrofitCallBack<List<ServiceCenters>>() {
        @Override
        public void onResponse(Call<List<ServiceCenters>> call, Response<List<ServiceCenters>> response) {
            if (response.isSuccessful() && response.body() != null) {
                // For guests the overlay is dismissed here; loadUIMap dismisses it for every user
                // later.
                if (PreferenceManager.IS_GUEST_USER.getBooleanValue(mValvolineLaunchActivity)) {
                    dismissProgressDialog();
                }
                try {
                    if (!mVIOCWaitimestoreList.isEmpty()) {
                        mVIOCWaitimestoreList = new ArrayList<>();
                    }
                    mVIOCWaitimestoreList = response.body();
                    if (!contentList.isEmpty()) {
                        // The zone comes from the first element of contentList, which is the
                        // nearest store only after an earlier loadUIMap has sorted the list.
                        TimeZoneApi.fetchTimeZone(requireContext(),
                                Double.toString(contentList.get(0).getLatitude()),
                                Double.toString(contentList.get(0).getLongitude()), new TimeZoneApi.TimeZoneCallback() {
                                    @Override
                                    public void onSuccess(String timeZoneId) {
                                        Log.d("UI_UPDATE", "Time Zone ID: " + timeZoneId);
                                        // A successful lookup replaces the fallback zone before
                                        // the rebuild. A failed lookup rebuilds with the zone
                                        // already held.
                                        timeZone = timeZoneId;
                                        loadUIMap();
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        Log.e("UI_ERROR", "API call failed", e);
                                        loadUIMap();
                                    }
                                });
                    } else {
                        if (searchDone) {
                            searchDone = false;
                        }
                    }
                    if (!contentList.isEmpty()) {
                        if (!mVIOCWaitimestoreList.isEmpty()) {
                            // Compares every store code with every wait-record id; contentList is
                            // not reordered here.
                            for (int contentIndex = 0; contentIndex < contentList.size(); contentIndex++) {
                                for (int verticalIndex = 0; verticalIndex < mVIOCWaitimestoreList.size(); verticalIndex++) {
                                    if (contentList.get(contentIndex).getCode().equals(mVIOCWaitimestoreList.get(verticalIndex).getId())) {
                                        // A store with no wait yet takes the record only if
                                        // mCalculateTEPOCH finds the epoch fresh and the wait is
                                        // not -1. Wait seconds become whole minutes by integer
                                        // division, so 900 gives 15 and 59 gives 0.
                                        if (contentList.get(contentIndex).getStrExceptedWaititme() == null) {
                                            if (mCalculateTEPOCH(mVIOCWaitimestoreList.get(verticalIndex).getT_epoch()) == 1 && mVIOCWaitimestoreList.get(verticalIndex).getExpected_wait_time() != -1) {
                                                contentList.get(contentIndex).setWaitListAvailable(true);
                                                contentList.get(contentIndex).setStrT_EPOCH(String.valueOf(mVIOCWaitimestoreList.get(verticalIndex).getT_epoch()));
                                                int nWaitTime = mVIOCWaitimestoreList.get(verticalIndex).getExpected_wait_time();
                                                nWaitTime = nWaitTime / 60;
                                                contentList.get(contentIndex).setStrExceptedWaititme(String.valueOf(nWaitTime));
                                                if (contentList.get(contentIndex).getServiceCenters() != null) {
                                                    contentList.get(contentIndex).getServiceCenters().setExpected_wait_time(nWaitTime);
                                                }
                                            } else {
                                                if (isWorldCamCallFalied) {
                                                    contentList.get(contentIndex).setWaitListAvailable(true);
                                                    contentList.get(contentIndex).setStrT_EPOCH(String.valueOf(mVIOCWaitimestoreList.get(verticalIndex).getT_epoch()));
                                                    contentList.get(contentIndex).setStrExceptedWaititme(String.valueOf(FIVEK));
                                                    if (contentList.get(contentIndex).getServiceCenters() != null) {
                                                        contentList.get(contentIndex).getServiceCenters().setExpected_wait_time(FIVEK);
                                                    }
                                                }
                                            }

                                        } else if (contentList.get(contentIndex).getStrExceptedWaititme().equals(String.valueOf(FIVEK))) {
                                            // A store holding the 5000 sentinel is reset to null
                                            // when the record reports -1. Otherwise it gets the
                                            // fresh wait in minutes. Stores that already hold a
                                            // real wait keep it.
                                            if (mVIOCWaitimestoreList.get(verticalIndex).getExpected_wait_time() == -1) {
                                                contentList.get(contentIndex).setWaitListAvailable(true);
                                                contentList.get(contentIndex).setStrT_EPOCH(String.valueOf(mVIOCWaitimestoreList.get(verticalIndex).getT_epoch()));
                                                contentList.get(contentIndex).setStrExceptedWaititme(null);
                                            } else {
                                                if (mCalculateTEPOCH(mVIOCWaitimestoreList.get(verticalIndex).getT_epoch()) == 1 && mVIOCWaitimestoreList.get(verticalIndex).getExpected_wait_time() != -1) {
                                                    contentList.get(contentIndex).setWaitListAvailable(true);
                                                    contentList.get(contentIndex).setStrT_EPOCH(String.valueOf(mVIOCWaitimestoreList.get(verticalIndex).getT_epoch()));

                                                    int nWaitTime = mVIOCWaitimestoreList.get(verticalIndex).getExpected_wait_time();
                                                    nWaitTime = nWaitTime / 60;
                                                    Log.v("NL_FOR_WC_CHECK", "nWaitTime -" + nWaitTime);
                                                    contentList.get(contentIndex).setStrExceptedWaititme(String.valueOf(nWaitTime));
                                                    if (contentList.get(contentIndex).getServiceCenters() != null) {
                                                        contentList.get(contentIndex).getServiceCenters().setExpected_wait_time(nWaitTime);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (searchDone) {
                        searchDone = false;
                    }
                    isInitialCall = false;
                } catch (Exception e) {
                    LOG.e(TAG, "Error: " + e.getMessage());
                    dismissProgressDialog();
                }
            } else {
                if (Constants.getInstance().isFetchedProfileInfo()) {
                    dismissProgressDialog();
                }
                // Codes 404 and 500 are only logged. Other error codes put the sentinel on every
                // store, but only when isWorldCamCallFalied is set.
                if (response.code() == 404 || response.code() == 500) {
                    Log.i(TAG, "NOT_FOUND");
                } else {
                    if (isWorldCamCallFalied) {
                        for (int headerIndex = 0; headerIndex < contentList.size(); headerIndex++) {
                            contentList.get(headerIndex).setWaitListAvailable(false);
                            contentList.get(headerIndex).setStrExceptedWaititme(String.valueOf(FIVEK));
                            contentList.get(headerIndex).setStrT_EPOCH("");
                        }
                    }
                }
            }
            loadUIMap();
        }

        @Override
        public void onFailure(Call<List<ServiceCenters>> call, Throwable t) {
            // On a network failure every store gets the 5000 sentinel and is marked as having no
            // wait list, so each open store's card shows CALL STORE.
            for (int headerIndex = 0; headerIndex < contentList.size(); headerIndex++) {
                contentList.get(headerIndex).setWaitListAvailable(false);
                contentList.get(headerIndex).setStrExceptedWaititme(String.valueOf(FIVEK));
                contentList.get(headerIndex).setStrT_EPOCH("");
            }
            loadUIMap();
            dismissProgressDialog();
            FAAnalytics.onAuthenticationEvent(getContext(), screenName, "api_fail_state_wait_time", "API Failure", "API Failure");
        }
    };

    private final RetrofitCallBack<StoreInfoResponse> viocStoreInfoCallBack = new RetrofitCallBack<StoreInfoResponse>() {
        @Override
        public void onResponse(Call<StoreInfoResponse> call, Response<StoreInfoResponse> response) {
            // contentList is reset first, so an error path with no cache leaves no stores. On
            // success the list is replaced, filtered and sent on to the wait-time call, and a
            // non-empty result is cached as JSON.
            contentList = new ArrayList<>();
            if (response.isSuccessful() && response.body() != null) {
                contentList = response.body().getContent();
                checkStoreInfoResponse(contentList);
                if (!contentList.isEmpty()) {
                    PreferenceManager.ARRAY_STORE_LIST_HOME.setStringValue(getContext(), CommonUtils.convertClassToJson(contentList));
                }
            } else {
                // For codes that isMatchingCode accepts, the cached store list is restored with
                // Gson and processed like a fresh response; with no cache, the maintenance dialog
                // appears. Other codes show a timeout error.
                if (CommonUtils.isMatchingCode(response.code())) {
                    String resonse = PreferenceManager.ARRAY_STORE_LIST_HOME.getStringValue(getContext());
                    if (resonse != null && !resonse.isEmpty()) {
                        Gson gson = new Gson();
                        Type dataType = new TypeToken<ArrayList<Content>>() {
                        }.getType();
                        contentList = gson.fromJson(resonse, dataType);
                        checkStoreInfoResponse(contentList);
                    } else {
                        showScheduleDialog();
                    }
                } else {
                    CommonUtils.showRequestTimeOutServiceError(mValvolineLaunchActivity);
                }
            }
        }

        @Override
        public void onFailure(Call<StoreInfoResponse> call, Throwable t) {
            // This flag is true when the cached list is the empty string, so the dialog appears
            // only when no stores are cached. The error text shows in every case.
            boolean isStoreIDAvailable = Objects.equals(PreferenceManager.ARRAY_STORE_LIST_HOME.getStringValue(getContext()), "");
            if (isStoreIDAvailable) {
                showScheduleDialog();
            }
            txtView.setVisibility(View.VISIBLE);
            txtView.setText(R.string.error_msg);
            dismissProgressDialog();
            FAAnalytics.onAuthenticationEvent(getContext(), screenName, "api_fail_state_store_info", "API Failure", "API Failure");
        }
    };

    /**
     * Limits the maintenance dialog to one showing per fragment instance.
     */
    int popupCount = 0;

    private void showScheduleDialog() {
        // The dialog is built on every call but shown only while popupCount is 0, and the overlay
        // is dismissed either way. Tapping OK shows the schedule text in the no-results view.
        try {
            AlertDialog.Builder alert = new AlertDialog.Builder(requireContext());
            alert.setTitle(R.string.scheduled_title);
            alert.setMessage(R.string.scheduled_msg);
            alert.setPositiveButton(getResources().getString(R.string.cap_ok), (dialog, whichButton) -> {
                    dialog.dismiss();
                FAAnalytics.onAuthenticationEvent(requireActivity(), screenName, "error_state", "Error Maintenance Pop-up", "Tap");
                txtView.setVisibility(View.VISIBLE);
                txtView.setText(R.string.locations_empty_schedule);
                FAAnalytics.onAuthenticationEvent(requireActivity(), screenName, "error_state", "Location Information Temporarily Unavailable", "Error State");
            });

            AlertDialog dialog = alert.create();
            if (popupCount == 0) {
                dialog.show();
                popupCount++;
            }
            dismissProgressDialog();
        } catch (Exception e) {
            LOG.e(TAG, e.getMessage());
        }
    }

    private void checkStoreInfoResponse(List<Content> contentList) {
        try {
            // The passed list becomes the contentList field itself, so removing elements changes
            // the caller's list too.
            this.contentList = contentList;
            if (!contentList.isEmpty()) {
                servieLocationRecyclerView.setVisibility(View.VISIBLE);
                txtView.setVisibility(View.GONE);
            // Stepping storeCode back after a removal checks the element that moved into that
            // slot. Without it, the second of two closed stores in a row would be skipped.
            for (int storeCode = 0; storeCode < this.contentList.size(); storeCode++) {
                    boolean isStoreClosed = CommonUtils.checkIsStoreClosed(this.contentList.get(storeCode).getStoreCloseDate());
                    if (isStoreClosed) {
                        this.contentList.remove(storeCode);
                        storeCode--;
                    }
            }
            // Codes are joined with commas and the trailing comma is cut off; for example, codes A
            // and B give "A,B," and then "A,B".
            nStores = "";
            for (int storeCode = 0; storeCode < this.contentList.size(); storeCode++) {
                nStores = nStores + this.contentList.get(storeCode).getCode() + ",";
            }

            if (!nStores.isEmpty() && nStores.contains(",")) {
                nStores = nStores.substring(0, nStores.length() - 1);
            }
            // The wait-time call continues the chain, and its callback builds the cards.
            callVIOCWaitimeAPI();
            } else {
                // An empty list hides the recycler and shows the error message with a no-locations
                // event.
                dismissProgressDialog();
                servieLocationRecyclerView.setVisibility(View.GONE);
                txtView.setText(R.string.error_msg);
                txtView.setVisibility(View.VISIBLE);
                FAAnalytics.onAuthenticationEvent(getContext(), screenName, "no_locations_near_you", "No Locations Near You", "Success State");
            }
        } catch (Exception e) {
            if (txtView != null) {
                txtView.setText(R.string.error_msg);
                txtView.setVisibility(View.VISIBLE);
            }
            LOG.e(TAG, "Error: " + e.getMessage());
            dismissProgressDialog();
        }
    }

    private void enableHomeButton() {
        // Defers enableMenuIcon by 100 ms on the current thread's queue.
        final Handler handler = new Handler();
        handler.postDelayed(this::enableMenuIcon, 100);
    }


    private void getServiceCenterList(double lat, double lon) {
        try {
            ServiceCenterRequest serviceCenterRequest = new ServiceCenterRequest();
            Coordinates coordinates = new Coordinates();
            coordinates.setLatitude(lat);
            coordinates.setLongitude(lon);
            serviceCenterRequest.setCoordinates(coordinates);
            serviceCenterRequest.setRadius(64000); //40milesFetchStoreHours
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
    }

    private void enableMenuIcon() {
        // Passes the bottom navigation menu and the home item id to the activity's updateMenuIcon.
        BottomNavigationView navigationBar = mValvolineLaunchActivity.findViewById(R.id.activity_main_bottom_navigation_view);
        Menu menu = navigationBar.getMenu();
        mValvolineLaunchActivity.updateMenuIcon(menu, R.id.navigation_home);
    }


    /******************************************************************************************************
     <summary>
     MVIOC CALLS
     </summary>
     *******************************************************************************************************/

    private void callVIOCWaitimeAPI() {
        try {
            // Sends the comma-separated codes in nStores. A BaseException is only logged, and no
            // cards are rebuilt through this chain.
            StoreServices.getInstance().getLocationBasedStores(mValvolineLaunchActivity, nStores, "YOUR_API_KEY", mVIOCPOSStoresCallBack);
        } catch (BaseException be) {
            Log.e(TAG, Objects.requireNonNull(be.getMessage()));
        }
    }

    private int mCalculateTEPOCH(long mT_epocServerTime) {
        // Returns 1 when the server epoch, in seconds, is less than 300 seconds behind the device
        // clock, and 0 otherwise; a future epoch also gives 1. For example, with now at 1,000,300,
        // an epoch of 1,000,100 gives a delta of 200 and 1, while 999,900 gives 400 and 0.
        int status = 0;
        String mCurrentTime;
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
        // Formatting and then parsing back in the same default zone drops the milliseconds, and
        // dividing by 1000 gives epoch seconds. If parsing fails, mMillis stays 0, the delta is
        // negative and the result is 1.
        mCurrentTime = sdf.format(cal.getTime());
        long mMillis = 0;
        try {
            Date mDate = sdf.parse(mCurrentTime);
            mMillis = mDate.getTime();
            mMillis = mMillis / 1000;
        } catch (ParseException e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }

        long delta = (mMillis) - mT_epocServerTime;
        if (delta >= 300)
            status = 0;
        else
            status = 1;

        return status;
    }

    // Get store hours model list to display on store card UI
    private List<StoreTimingsModel> loadLocationCardUI(int i) {

        // CommonUtils.timeForNextSevenDays builds the schedule for store i. showStoreTime uses
        // only its first entry and appends the card.
        List<StoreTimingsModel> mStoreTimingModelList = CommonUtils.timeForNextSevenDays(contentList, i);
        showStoreTime(i, mStoreTimingModelList);
        return mStoreTimingModelList;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When wait data is already present, rebuilds up to three cards with loadMap in the
        // current contentList order and rebinds the adapter.
        if (mVIOCWaitimestoreList != null && !mVIOCWaitimestoreList.isEmpty()) {
            mLocationModelList = new ArrayList<>();
            for (int pos = 0; pos < 3 && pos < mVIOCWaitimestoreList.size(); pos++) {
                loadMap(pos);
            }
            loadNewNearByLocationList();
        }
    }

    public void loadMap(int pos) {
        // Builds one card for contentList[pos] from the store's hours arrays, rather than the
        // seven-day timings that showStoreTime uses. The card holds a status (wait minutes, CALL
        // STORE or CLOSED), a time text, the remaining milliseconds and a colour, and is appended
        // to mLocationModelList. An exception is logged and adds no card.
        try {
            long mRemainingMilliseconds = 0;
            String mStrStatus = "", mStrTime = "";
            int nColorCode = 0;
            // This is 1 when findStoreisOpen places the current hour inside today's timings
            // string, and 0 otherwise.
            int nisStoreOpen = findStoreisOpen(pos);
            String mstrCurrentTime = "";

            Calendar mCalendar = Calendar.getInstance();
            mCalendar.add(Calendar.HOUR, 0);

            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the hours lists are indexed with nDay - 1.
            int nDay = mCalendar.get(Calendar.DAY_OF_WEEK);
            SimpleDateFormat mDateFormatHrs = new SimpleDateFormat("HH");
            SimpleDateFormat mDateFormater = new SimpleDateFormat("HH:mm");
            SimpleDateFormat mDateFormaterDateTime = new SimpleDateFormat("HH:mm:ss");
            // Only the hour formatter is given a zone: the store's zone if it has one, otherwise
            // timeZone. The HH:mm formatters use the device zone.
            mDateFormatHrs.setTimeZone(TimeZone.getTimeZone(timeZone));

            if (contentList.size() > pos && contentList.get(pos).getServiceCenters() != null && contentList.get(pos).getServiceCenters().getTimezone() != null) {
                mDateFormatHrs.setTimeZone(TimeZone.getTimeZone(contentList.get(pos).getServiceCenters().getTimezone()));
            }
            if (nisStoreOpen != 0 && contentList.size() > pos) {
                int mCurrentHrs = Integer.parseInt(mDateFormatHrs.format((mCalendar.getTime())));
                mstrCurrentTime = mDateFormater.format(mCalendar.getTime());
                // The local HH:mm is parsed as UTC on the formatter's base date, which gives
                // milliseconds since midnight; for example, 09:30 gives 34,200,000. This can be
                // compared directly with the store hours converted below.
                long nActualCurrentTime = getLongTimeValue(mstrCurrentTime);
                if (contentList.get(pos).getServiceCenters() != null) {
                    if (contentList.get(pos).getServiceCenters().getHours() != null) {
                        // Each day's entry holds the opening minutes at index 0 and the closing
                        // minutes at index 1, counted from midnight. For example, 480 and 1080 are
                        // 8:00 and 18:00, or 28,800,000 and 64,800,000 ms.
                        int nCloseHrs = contentList.get(pos).getServiceCenters().getHours().get(nDay - 1).get(1);
                        int nOpenHrs = contentList.get(pos).getServiceCenters().getHours().get(nDay - 1).get(0);
                        String mstrStartTime = convertMinutestoRequireTimeFormat(nOpenHrs, "h:mm");
                        String mstrEndTime = convertMinutestoRequireTimeFormat(nCloseHrs, "h:mm");
                        long mStoreStartTime = TimeUnit.MINUTES.toMillis(nOpenHrs);
                        long mStoreEndTime = TimeUnit.MINUTES.toMillis(nCloseHrs);

                        // Before opening, for example at 07:15 with an 8:00 opening, the text is
                        // "Opens today at 8:00am".
                        if (nActualCurrentTime < mStoreStartTime && mStoreEndTime > nActualCurrentTime) {
                            mStrTime = "Opens today at " + mstrStartTime + "am";
                        }

                        // Within opening hours. A close at 1080 minutes gives "Open today until
                        // 6:00pm" in green, because the h:mm pattern is 12-hour and has no am/pm
                        // marker.
                        if (mStoreStartTime <= nActualCurrentTime && mStoreEndTime > nActualCurrentTime) {
                            mStrTime = "Open today until " + mstrEndTime + "pm";
                            nColorCode = getResources().getColor(R.color.green, null);
                            String mstrEndTime24 = convertMinutestoRequireTimeFormat(nCloseHrs, "HH:mm");
                            // getRemainingTime is true when closing is 0 to 59 minutes away or
                            // exactly one hour away. In that case the card counts down in red
                            // using the remaining milliseconds.
                            boolean mIsTimeInHours = getRemainingTime(mstrEndTime24, mDateFormater.format(mCalendar.getTime()));
                            if (mIsTimeInHours) {
                                mRemainingMilliseconds = getRemainingTimeMillies(contentList.get(pos), mstrEndTime24);    //Store close time to display in hours in home screen
                                if (mRemainingMilliseconds > 0) {
                                    mStrTime = "Closes in ";
                                    nColorCode = mValvolineLaunchActivity.getResources().getColor(R.color.red_color_btn, null);
                                } else {
                                     if (mRemainingMilliseconds == 0) {
                                        mStrTime = "Opens tomorrow at " + mstrEndTime + "am";
                                        nColorCode = mValvolineLaunchActivity.getResources().getColor(R.color.black, null);
                                    }
                                }
                            } else {
                                // Otherwise the closing time and the current time are compared at
                                // second precision through getRemainingMinute, which is true when
                                // closing passed less than an hour ago. The tomorrow text then
                                // uses the next day's opening minutes.
                                String mStoreCloseTime = convertMinutestoRequireTimeFormat(nCloseHrs, "HH:mm:ss");
                                String mCurrentMinAMPMTime = mDateFormaterDateTime.format(mCalendar.getTime());
                                long mStoreCloseDate = convertStringDTtoLongValue(mStoreCloseTime, "HH:mm:ss");
                                long mNowDate = convertStringDTtoLongValue(mCurrentMinAMPMTime, "HH:mm:ss");
                                int mCurrentHrsaa = Integer.parseInt(mDateFormatHrs.format(mCalendar.getTime()));

                                boolean mIsTimeInMinutes = getRemainingMinute(mStoreCloseTime, mCurrentMinAMPMTime);
                                if (mIsTimeInMinutes) {
                                    if ((mStoreCloseDate <= mNowDate) && mCurrentHrsaa < 24) {
                                        mStrTime = "Opens tomorrow at " + convertMinutestoRequireTimeFormat(contentList.get(pos).getServiceCenters().getHours().get(nDay).get(0), "h:mm") + "am";
                                        nColorCode = mValvolineLaunchActivity.getResources().getColor(R.color.black, null);
                                    }
                                }
                            }

                            // Wait-time status: null or the 5000 sentinel shows CALL STORE and
                            // stores the sentinel. Under 20 minutes shows the number, for example
                            // "12". A wait of 20 or more shows "21".
                            if (contentList.get(pos).getStrExceptedWaititme() == null) {
                                mStrStatus = "CALL\nSTORE";
                                contentList.get(pos).setStrExceptedWaititme(String.valueOf(FIVEK));
                            } else if (!contentList.get(pos).getStrExceptedWaititme().equals(String.valueOf(FIVEK))) {
                                if (Integer.parseInt(contentList.get(pos).getStrExceptedWaititme()) < 20) {
                                    mStrStatus = "" + contentList.get(pos).getStrExceptedWaititme();
                                } else {
                                    mStrStatus = "21";
                                }
                            } else {
                                mStrStatus = "CALL\nSTORE";
                                contentList.get(pos).setStrExceptedWaititme(String.valueOf(FIVEK));
                            }
                            contentList.get(pos).setStatus(mStrStatus);
                        } else {
                            // Hours are known but the time is outside them, so the card is CLOSED.
                            // Whole hours come from integer division; for example, 510 minutes
                            // gives 8 and the text "8:00am".
                            mStrStatus = "CLOSED";
                            contentList.get(pos).setStatus("CLOSED");
                            nOpenHrs = contentList.get(pos).getServiceCenters().getHours().get(nDay - 1).get(0) / 60;
                            nCloseHrs = contentList.get(pos).getServiceCenters().getHours().get(nDay - 1).get(1) / 60;

                            // At or after the closing hour, the next opening is tomorrow. Before
                            // the opening hour, it is today. In between, mStrTime stays empty.
                            if (nCloseHrs <= mCurrentHrs && mCurrentHrs < 24) {
                                mStrTime = "Opens tomorrow at " + nOpenHrs + ":00am";
                            }

                            if (mCurrentHrs < nOpenHrs && nCloseHrs > mCurrentHrs) {
                                mStrTime = "Opens today at " + nOpenHrs + ":00am";
                            }
                            nColorCode = mValvolineLaunchActivity.getResources().getColor(R.color.black, null);
                        }
                    } else {
                        mStrStatus = "CLOSED";
                        contentList.get(pos).setStatus("CLOSED");
                        int nOpenHrs = contentList.get(pos).getServiceCenters().getHours().get(nDay - 1).get(0) / 60;
                        int nCloseHrs = contentList.get(pos).getServiceCenters().getHours().get(nDay - 1).get(1) / 60;

                        if (nCloseHrs <= mCurrentHrs && mCurrentHrs < 24) {
                            mStrTime = "Opens tomorrow at " + nOpenHrs + ":00am";
                        }

                        if (mCurrentHrs < nOpenHrs && nCloseHrs > mCurrentHrs) {
                            mStrTime = "Opens today at " + nOpenHrs + ":00am";
                        }
                        nColorCode = mValvolineLaunchActivity.getResources().getColor(R.color.black, null);
                    }
                } else {
                    // With no service-center record, the card is CLOSED with empty time text.
                    mStrStatus = "CLOSED";
                    contentList.get(pos).setStatus("CLOSED");
                }
            } else {
                // findStoreisOpen reported the store closed: the card is CLOSED, plus the
                // opens-today or opens-tomorrow text when hours are known.
                if (contentList.size() > pos) {
                    int mCurrentHrs = Integer.parseInt(mDateFormatHrs.format((mCalendar.getTime())));
                    contentList.get(pos).setStatus("CLOSED");
                    mStrStatus = "CLOSED";

                    if (contentList.get(pos).getServiceCenters() != null && contentList.get(pos).getServiceCenters().getHours() != null) {
                        int nCloseHrs = contentList.get(pos).getServiceCenters().getHours().get(nDay - 1).get(1) / 60;
                        int nOpenHrs = contentList.get(pos).getServiceCenters().getHours().get(nDay - 1).get(0) / 60;
                        if (nCloseHrs <= mCurrentHrs && mCurrentHrs < 24) {
                            mStrTime = "Opens tomorrow at " + nOpenHrs + ":00am";
                        }
                        if (mCurrentHrs < nOpenHrs && nCloseHrs > mCurrentHrs) {
                            mStrTime = "Opens today at " + nOpenHrs + ":00am";
                        }
                        nColorCode = mValvolineLaunchActivity.getResources().getColor(R.color.black, null);
                    }
                }
            }
            if (contentList.size() > pos) {
                // The card is a new Content holding display text, while contentList keeps the
                // store data and the changed wait status.
                Content mContent = new Content();
                mContent.setCode(contentList.get(pos).getCode());
                mContent.setDescription(contentList.get(pos).getDescription());
                mContent.setStrExceptedWaititme(mStrStatus);
                Log.i("RAJA_WAITTIME", "Homepage WaitTime : " + mStrStatus);
                mContent.setAddress(contentList.get(pos).getAddress());
                mContent.setCalculateDistance(contentList.get(pos).getCalculateDistance());
                mContent.setStoreOpenTime(mStrTime);
                mContent.setStoreRemainingCloseHrs(mRemainingMilliseconds);
                mContent.setnColorCode(nColorCode);
                // The favourite star shows only for signed-in users whose saved favourite code
                // matches this store's code, ignoring case.
                mContent.setStoreFav(!PreferenceManager.IS_GUEST_USER.getBooleanValue(mValvolineLaunchActivity) && contentList.get(pos).getCode().equalsIgnoreCase(PreferenceManager.STORE_FAV.getStringValue(mValvolineLaunchActivity)));
                mLocationModelList.add(mContent);
            }
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }

    }

    private boolean getRemainingMinute(String startDate, String endDate) {
        // Parses both HH:mm:ss strings on the same base date and returns true only when startDate
        // is earlier than endDate by less than an hour. loadMap passes the closing time and then
        // the current time. Closing at 18:00:00 with now at 18:30:00 gives -1,800,000 ms, 0 hours
        // and negative seconds, so true; closing at 17:00:00 gives -1 hour, so false.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
            Date date1 = dateFormat.parse(endDate);
            Date date2 = dateFormat.parse(startDate);
            long difference = date2.getTime() - date1.getTime();
            // Integer division truncates toward zero, so any gap under an hour in either
            // direction gives 0 hours.
            long hours = (difference / (1000 * 60 * 60));
            long seconds = (difference / (1000));

            if (hours == 0 && seconds < 0) {
                return true;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return false;
    }

    public static String convertMinutestoRequireTimeFormat(int timeInMinutes, String convertToFormat) {
        // Formats minutes after midnight in UTC so no zone offset shifts the result; for example,
        // 1080 gives "6:00" with h:mm and "18:00" with HH:mm.
        final TimeZone tz = TimeZone.getTimeZone("UTC");
        final SimpleDateFormat df = new SimpleDateFormat(convertToFormat);
        df.setTimeZone(tz);
        return df.format(new Date(timeInMinutes * 60 * 1000L));
    }

    public static long convertStringDTtoLongValue(String aStrDateTime, String strFormat) {
        long aLDateTime = 0;
        Date aDate;
        try {
            aDate = (new SimpleDateFormat(strFormat)).parse(aStrDateTime);
            Calendar aCal = Calendar.getInstance();
            if (aDate != null) {
                aCal.setTime(aDate);
                aLDateTime = 0;
            }
        } catch (ParseException e) {
            LOG.e("Error: ", "Error: " + e);
        }
        return aLDateTime;
    }


    /**
     * Returns the epoch millis of the parsed clock time on the formatter's base date in UTC, or 0
     * when the text does not parse.
     */
    private long getLongTimeValue(String strTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dt = sdf.parse(strTime);
            Log.i("PROPERTIME", "TIME : " + strTime + " , format to change : HH:mm");
            if (dt != null) {
                return dt.getTime();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return 0;
    }


    private boolean getRemainingTime(String startDate, String endDate) {
        // Returns true when startDate is 0 to 59 minutes after endDate, or exactly one whole hour
        // after it. The appended ":00" is ignored, because parse stops once the HH:mm pattern has
        // been read.
        try {

            long difference = 0;
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            Date date1 = dateFormat.parse(endDate);
            Date date2 = dateFormat.parse(startDate + ":00");
            if (date2 != null && date1 != null) {
                difference = date2.getTime() - date1.getTime();
            }

            // The variable named days holds whole hours, hours holds the leftover minutes and
            // minutes the leftover seconds. With closing at 18:00 and now at 17:20 the parts are
            // 00, 40, 00, giving true; at 16:30 they are 01, 30, giving false; at 17:00 they are
            // 01, 00, giving true. A negative gap produces negative parts and false.
            String days = String.format("%02d", TimeUnit.MILLISECONDS.toHours(difference));
            String hours = String.format("%02d", TimeUnit.MILLISECONDS.toMinutes(difference) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(difference)));
            String minutes = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(difference) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(difference)));
            int days1 = Integer.parseInt(days);
            int hours1 = Integer.parseInt(hours);
            int minutes1 = Integer.parseInt(minutes);

            boolean isGreaterthanHrs = (days1 == 1 && hours1 == 0 && minutes1 >= 0);
            boolean isLessthanHrs = (days1 == 0 && hours1 <= 59 && hours1 >= 0);
            if (isGreaterthanHrs || isLessthanHrs) {
                return true;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return false;
    }


    private long getRemainingTimeMillies(Content mContent, final String endDate) {
        // Returns the milliseconds from the current HH:mm to endDate when endDate is not earlier,
        // and 0 otherwise; for example, now 17:20 and end 18:00 give 2,400,000. Both times are
        // parsed on the same base date, so only the clock difference counts.
        long difference = 0;
        try {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.add(Calendar.HOUR_OF_DAY, 0);
            if (mContent.getServiceCenters() != null) {
                if (mContent.getServiceCenters().getTimezone() != null) {
                    mCalendar.setTimeZone(TimeZone.getTimeZone(mContent.getServiceCenters().getTimezone()));
                } else {
                    mCalendar.setTimeZone(TimeZone.getTimeZone(timeZone));
                }
            } else {
                mCalendar.setTimeZone(TimeZone.getTimeZone(timeZone));
            }

            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            Date date1 = dateFormat.parse(dateFormat.format(mCalendar.getTime()));
            Date date2 = dateFormat.parse(endDate);

            if (date2 != null && date2.compareTo(date1) >= 0) {
                if (date1 != null) {
                    difference = date2.getTime() - date1.getTime();
                    return Math.abs(difference);
                } else {
                    if (date2.compareTo(date1) < 0) {
                        return -1;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        return difference;
    }

    private int findStoreisOpen(int pos) {
        // Returns 1 when the current hour in timeZone falls within today's timings from
        // CommonUtils.getOpenTimings, and 0 otherwise. Only the hour before each colon is used,
        // and 12 is added to the closing hour. So "8:00 - 6:00" covers hours 8 to 18, which
        // includes 18:45 but not 19:00. Text without " - ", or any parse error, gives 0.
        int nfind = 0;
        try {
            if (contentList.size() > pos) {
                Log.i("test", "TimeZone --->" + timeZone);
                SimpleDateFormat mDateFormatHrs = new SimpleDateFormat("HH");
                mDateFormatHrs.setTimeZone(TimeZone.getTimeZone(timeZone));
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.HOUR, 0);
                int nDay = cal.get(Calendar.DAY_OF_WEEK);
                int currentHr = Integer.parseInt(mDateFormatHrs.format(cal.getTime()));
                String openTimings = CommonUtils.getOpenTimings(contentList.get(pos).getHours(), nDay);
                if (openTimings.contains(" - ")) {
                    String[] time = openTimings.split(" - ");
                    if (time.length > 0) {
                        String[] mStartTime = time[0].split(":");
                        String[] mEndTime = time[1].split(":");
                        int startTime = Integer.parseInt(mStartTime[0]);
                        int endTime = Integer.parseInt(mEndTime[0]);
                        endTime += 12;
                        if (startTime <= currentHr && endTime >= currentHr) {
                            nfind = 1;
                        }
                    }
                }
            }
        }catch (Exception e) {
            LOG.e(TAG, "Error: ",e);
        }
        return nfind;
    }

    public void showLoadingProgressDialog() {
        // The loading overlay is a view in the activity layout that is shown and hidden by
        // visibility. Nested shows are not counted, so one dismiss hides it for every caller.
        if (mValvolineLaunchActivity.findViewById(R.id.custom_loading_layout).getVisibility() != View.VISIBLE) {
            mValvolineLaunchActivity.findViewById(R.id.custom_loading_layout).setVisibility(View.VISIBLE);
        }
    }

    public void dismissProgressDialog() {
        // Catches the NullPointerException thrown when the overlay view or the activity is
        // missing.
        try {
            if (mValvolineLaunchActivity.findViewById(R.id.custom_loading_layout).getVisibility() == View.VISIBLE) {
                mValvolineLaunchActivity.findViewById(R.id.custom_loading_layout).setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            LOG.e(TAG, "Error: ", e);
        }
    }

    /**
     * Repeats loadUIMap's distance sort and card rebuild, without analytics, so a changed
     * favourite is redrawn. The star comes from the STORE_FAV preference that showStoreTime reads.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is compared ignoring case; the filter registered in onCreateView lists
            // only this one action.
            if (action.equalsIgnoreCase("store favorite")) {

                try {
                    mValvolineLaunchActivity.runOnUiThread(() -> {
                        if (Constants.getInstance().isFetchedProfileInfo()) {
                            dismissProgressDialog();
                        }
                        for (int i = 0; i < contentList.size(); i++) {
                            double calculateDistance = CommonUtils.distance(Double.parseDouble(PreferenceManager.CURRENT_LATITUDE.getStringValue(mValvolineLaunchActivity)), Double.parseDouble(PreferenceManager.CURRENT_LONGITUDE.getStringValue(mValvolineLaunchActivity)), contentList.get(i).getLatitude(), contentList.get(i).getLongitude());
                            contentList.get(i).setCalculateDistance(calculateDistance);
                        }
                        Collections.sort(contentList, (obj1, obj2) ->
                                // ## Ascending order
                                Double.compare(obj1.getCalculateDistance(), obj2.getCalculateDistance())
                        );
                        mLocationModelList = new ArrayList<>();

                        for (int k = 0; k < 3 && k < contentList.size(); k++) {
                            loadLocationCardUI(k);
                        }
                        loadNewNearByLocationList();
                        dismissProgressDialog();
                    });

                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //Store current Latitude and Longitude to update location when user change location and moves to another screen (Ex: Map Screen)
        if (mLoc != null) {
            PreferenceManager.CURRENT_LATITUDE.setStringValue(mValvolineLaunchActivity, "" + mLoc.getLatitude());
            PreferenceManager.CURRENT_LONGITUDE.setStringValue(mValvolineLaunchActivity, "" + mLoc.getLongitude());
        }
    }

    @Override
    public void refreshCouponTray() {
        // Adapter callback: shows the overlay when online and an offline alert otherwise. An
        // exception also ends with the overlay shown.
        try {
            if (CommonUtils.isConnected(getActivity())) {
                showLoadingProgressDialog();
            } else {
                CommonUtils.showNoNetworkConnectivityAlert(mValvolineLaunchActivity);
            }
        } catch (Exception e) {
            showLoadingProgressDialog();
            Log.e(TAG, e.getMessage());
        }
    }

    /*
     **Interface Implementation
     */

    @Override
    public void onDataReceived(Bundle data) {
            // Handles a coupon bundle from the adapter. Refreshes stop, page_name is set to Home,
            // and CouponDetailsFragment is added on top of this fragment with a back-stack entry.
            // commitAllowingStateLoss lets the commit go through even after state has been saved,
            // at the cost of losing it on restore.
            if (data != null) {
                stopTimerTask();
                CouponDetailsFragment couponDetailsFragment = new CouponDetailsFragment();
                data.putString("page_name", HOME);
                couponDetailsFragment.setArguments(data);
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.nav_host_fragment_activity_valvoline_launch, couponDetailsFragment, null).addToBackStack("MyCouponsFragmentNew").commitAllowingStateLoss();
            }
    }

    /*
     **CallBack Methods
     */
    @Override
    public void navigateToStoreInforScreen(int index, String fromPage) {
        // index is a position in contentList, which matches the card order after loadUIMap. A
        // store without service-center data gets a minimal record with zone, id and coordinates,
        // stored back on the store, so the detail screen always receives one.
        Bundle mBundle = new Bundle();
        mBundle.putString("id", contentList.get(index).getCode());
        mBundle.putBoolean("isWaitList", contentList.get(index).isWaitListAvailable());
        mBundle.putSerializable("status", contentList.get(index));
        if (contentList.get(index).getServiceCenters() == null) {
            ServiceCenters mServiceCenters = new ServiceCenters();
            mServiceCenters.setTimezone(timeZone);
            mServiceCenters.setId(contentList.get(index).getCode());
            mServiceCenters.setLatitude(contentList.get(index).getLatitude());
            mServiceCenters.setLongitude(contentList.get(index).getLongitude());
            contentList.get(index).setServiceCenters(mServiceCenters);
        }
        mBundle.putString("store_name", contentList.get(index).getDescription());
        mBundle.putString("store_expected_waittime", contentList.get(index).getStrExceptedWaititme());
        mBundle.putSerializable("storeserial", contentList.get(index).getServiceCenters());
        mBundle.putString("page_name", HOME);
        stopTimerTask();
        StoreDetailsFragment mStoreDetailsFragment = new StoreDetailsFragment();
        mStoreDetailsFragment.setArguments(mBundle);
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.nav_host_fragment_activity_valvoline_launch, mStoreDetailsFragment, null).addToBackStack("StoreDetailsFragment").commitAllowingStateLoss();
    }

    private void showStoreTime(int pos, List<StoreTimingsModel> mStoreTimingModelList) {
            // Builds one card from the first seven-day timing entry by comparing the current time
            // with the opening range converted by CommonUtils, then appends it to
            // mLocationModelList.
            long mRemainingMilliseconds = 0;
            int nColorCode = 0;
            String mStrTime = mStoreTimingModelList.get(0).getTime();
            String mStrStatus = "";
            boolean iSchecking = mStrTime.contains("Closed");
            // "Closed" or an "x" in the text marks the store closed today, and checkForOpenClose
            // supplies the next opening text.
            if (iSchecking || mStrTime.contains("x")) {
                mStrStatus = "CLOSED";
                contentList.get(pos).setStatus(mStrStatus);
                mStrTime = CommonUtils.checkForOpenClose(mStoreTimingModelList, true);
                nColorCode = mValvolineLaunchActivity.getResources().getColor(R.color.black, null);
            } else {
                // The text is split on " - " into opening and closing parts. The closing part is
                // always converted as afternoon; the opening part only when it contains "pm".
                String mStartTime = CommonUtils.getStorActualHour(mStrTime.split(" - ")[0]);
                String mEndTime = CommonUtils.getStorActualHour(mStrTime.split(" - ")[1]);
                long nStartTime = CommonUtils.getLongValue(mStartTime, mStrTime.split(" - ")[0].contains("pm"));
                long nEndTime = CommonUtils.getLongValue(mEndTime, true);
                long nMinTime = CommonUtils.getLongValue("24:00", false);
                long mCurrDate = CommonUtils.getCurrentDateTime();
                // At or before opening, the card is CLOSED with "Opens today at" and the opening
                // text.
                if (mCurrDate <= nStartTime) {
                    mStrStatus = "CLOSED";
                    contentList.get(pos).setStatus(mStrStatus);
                    mStrTime = "Opens today at " + mStrTime.split(" - ")[0];
                    nColorCode = mValvolineLaunchActivity.getResources().getColor(R.color.black, null);
                } else if (mCurrDate <= nEndTime) {
                    // When getTimeDifference reports that closing is near, the card counts down in
                    // red with nEndTime - mCurrDate. Otherwise it shows green open-until text.
                    boolean isTimeInHours = CommonUtils.getTimeDifference(mCurrDate, nEndTime);
                    if (isTimeInHours) {
                        mRemainingMilliseconds = nEndTime - mCurrDate;
                        if (mRemainingMilliseconds > 0) {
                            mStrTime = "Closes in ";
                            nColorCode = mValvolineLaunchActivity.getResources().getColor(R.color.red_color_btn, null);
                        } else {
                            mStrStatus = "CLOSED";
                            contentList.get(pos).setStatus(mStrStatus);
                            mStrTime = CommonUtils.checkForOpenClose(mStoreTimingModelList, true);
                            nColorCode = mValvolineLaunchActivity.getResources().getColor(R.color.black, null);

                        }
                    } else {
                        mStrTime = "Open today until " + mEndTime + "pm";
                        nColorCode = mValvolineLaunchActivity.getResources().getColor(R.color.green, null);
                    }

                    // Same wait mapping as loadMap: null or 5000 shows CALL STORE, a value below
                    // 20 shows the number, and anything else shows "21".
                    if (contentList.get(pos).getStrExceptedWaititme() == null) {
                        mStrStatus = "CALL\nSTORE";
                        contentList.get(pos).setStrExceptedWaititme(String.valueOf(FIVEK));
                    } else if (contentList.get(pos).getStrExceptedWaititme().equals(String.valueOf(FIVEK))) {
                        mStrStatus = "CALL\nSTORE";
                        contentList.get(pos).setStrExceptedWaititme(String.valueOf(FIVEK));
                    } else {
                        if (Integer.parseInt(contentList.get(pos).getStrExceptedWaititme()) < 20) {
                            mStrStatus = "" + contentList.get(pos).getStrExceptedWaititme();
                        } else {
                            mStrStatus = "21";
                        }
                    }
                    contentList.get(pos).setStatus(mStrStatus);
                } else if (mCurrDate < nMinTime) {
                    // After closing but before the 24:00 bound, the card is CLOSED with the next
                    // opening from checkForOpenClose. An exception empties the time text.
                    try {
                        mStrStatus = "CLOSED";
                        contentList.get(pos).setStatus("CLOSED");
                        mStrTime = CommonUtils.checkForOpenClose(mStoreTimingModelList, true);
                        nColorCode = mValvolineLaunchActivity.getResources().getColor(R.color.black, null);
                    } catch (Exception e) {
                        LOG.e("Error: ", e);
                        mStrTime = "";
                    }
                } else {
                    // Past the 24:00 bound, no time text is shown.
                    mStrTime = "";
                }
            }
            // The card fields match the ones loadMap sets, so the adapter treats both sources the
            // same way.
            Content mContent = new Content();
            mContent.setCode(contentList.get(pos).getCode());
            mContent.setDescription(contentList.get(pos).getDescription());
            mContent.setStrExceptedWaititme(mStrStatus);
            Log.i("RAJA_WAITTIME", "Homepage WaitTime : " + mStrStatus);
            mContent.setAddress(contentList.get(pos).getAddress());
            mContent.setCalculateDistance(contentList.get(pos).getCalculateDistance());
            mContent.setStoreOpenTime(mStrTime);
            mContent.setStoreRemainingCloseHrs(mRemainingMilliseconds);
            mContent.setnColorCode(nColorCode);
            mContent.setStoreFav(!PreferenceManager.IS_GUEST_USER.getBooleanValue(mValvolineLaunchActivity) && contentList.get(pos).getCode().equalsIgnoreCase(PreferenceManager.STORE_FAV.getStringValue(mValvolineLaunchActivity)));
            mLocationModelList.add(mContent);
    }

}
