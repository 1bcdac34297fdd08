/*
 * Shows one store's details in a dialog pinned to the bottom of the screen: its name, a wait-time
 * label, address, phone, rating, a seven-day hours list with holiday closures, and a pager with
 * Details, Coupons and Reviews tabs. onCreateView reads the argument bundle, writes parts of it to
 * PreferenceManager and computes the wait label from it. It then starts the store-details and
 * reviews requests, and their callbacks fill the remaining views and build the pager. The fetched
 * StoreInformation is shared state that favorite, tab, click and analytics code read from its
 * first result. Favoriting writes or clears a group of preference keys and schedules a broadcast
 * limited to the app package; guests go through sign-up first, and onResume finishes that path.
 */
package com.mobile.vioc.fragments;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.R;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.network.services.ReviewServices;
import com.mobile.vioc.network.services.StoreServices;
import com.mobile.vioc.ui.adapter.TimingsAdapter;
import com.mobile.vioc.ui.model.ReviewListModel;
import com.mobile.vioc.ui.model.ReviewsModel;
import com.mobile.vioc.ui.model.ServiceCenters;
import com.mobile.vioc.ui.model.StoreDetails;
import com.mobile.vioc.ui.model.StoreHolidays;
import com.mobile.vioc.ui.model.StoreInformation;
import com.mobile.vioc.ui.model.StoreServicesModel;
import com.mobile.vioc.ui.model.StoreTimingsModel;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.Constants;
import com.mobile.vioc.utils.FCMAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;
import com.urbanairship.UAirship;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The lifecycle order matters here. onCreateDialog builds the window, onCreateView inflates the
 * layout, fills it and fires the requests, onViewCreated adjusts the host's bottom navigation, and
 * onStart sizes the window. fragmentView has to be inflated before showLoadingProgressDialog or
 * dismissProgressDialog run, because both find the loading overlay through it.
 */
public class StoreInfoFragmentNew extends BottomSheetDialogFragment implements View.OnClickListener {

    private static final String TAG = "StoreInfoFragmentNew";

    private TabLayout mTablayout;

    private ViewPager viewpagerStore;
    private TextView mTextAddress, mTextPhoneno, mTextStateZip, mTextReviewNo;
    private TextView mTextTiming;
    /**
     * Holds whether this store is the saved favorite. onCreateView sets it to true when STORE_FAV
     * matches id, and each setFavourite call reads it to choose between adding and removing, then
     * flips it.
     */
    private boolean isFav = false;
    private View fragmentView;
    /**
     * id is the key for both network requests and for the favorite comparison. storeWaitTime is
     * the raw wait text from the arguments and is parsed as an int wherever a wait label is
     * computed.
     */
    private String id, storeName, storeWaitTime;
    private ImageView mImgDetailClose;
    /**
     * Comes from the "status" argument. Its status string drives the wait label, and the object is
     * serialized into FAV_STORE_DETAILS when the store is favorited.
     */
    private StoreDetails storeDetailsModel;
    /**
     * Assigned only in onViewCreated, and only when the host is the launch activity. The close
     * handler uses it to find the NavController and update the title.
     */
    private ValvolineLaunchActivity activity;
    /**
     * Request code sent with the CALL_PHONE prompt in checkPermission and matched in
     * onRequestPermissionsResult, so that result can be recognized.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1000;
    /**
     * Replaced with an empty list by each getStoreDetails call, then filled by the details
     * callback with seven rows, today first.
     */
    private List<StoreTimingsModel> listStoreTiming;
    private RecyclerView mRecyclerTiming;
    private RatingBar mRatingBar;
    /**
     * Comes from the "storeserial" argument. It supplies the store's time zone and the per-day
     * opening values used for the open-or-closed test, and it is serialized into preferences both
     * here and on favoriting.
     */
    private ServiceCenters serviceCentersInfo;
    private boolean isWaitListEnabled;
    private ImageView mImgStoreFavorite;
    /**
     * Null until a successful details response arrives. The favorite toggle, tab selection, close,
     * hours toggle and call paths all read getResults().get(0) from it, so their analytics depend
     * on that response having come in.
     */
    private StoreInformation storeInformation;
    /**
     * Kept so onStart can set the window size and the close button can dismiss the dialog.
     */
    private Dialog storeInfoDialog;
    /**
     * Controls when the Details-tab analytics event is sent. The first time the pager creates page
     * 0, it sends the event and sets this to true. After that, selecting tab 0 sends the event
     * instead, so the first display is reported once and is not doubled by the tab listener.
     */
    private Boolean detailsValue = false;
    /**
     * The last tab chosen by the user. The details callback restores it after rebuilding the
     * pager, for example after the delayed refetch in onResume.
     */
    private int selectedIndex = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Returns a plain Dialog themed with MyCustomTheme, not the sheet dialog the superclass
        // would build. It has no title bar and its gravity is bottom; onStart sets the actual size
        // once the window is showing.
        storeInfoDialog = new Dialog(getActivity(), R.style.MyCustomTheme);
        storeInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        storeInfoDialog.getWindow().setGravity(Gravity.BOTTOM);
        return storeInfoDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (storeInfoDialog != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            // The width is the full screen width and the height is the screen height less 80
            // pixels. For example, a 1080x2340 display gives a 1080x2260 window, which leaves a
            // strip uncovered at the top.
            int dialogHeight = displayMetrics.heightPixels - 80;
            // A transparent window background lets the inflated layout's own background and
            // corners show instead of the theme's window fill.
            storeInfoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            storeInfoDialog.getWindow().setLayout(screenWidth, dialogHeight);
        }
    }

    /**
     * onCreateView takes all of its data from getArguments(). The returned fragment therefore
     * needs a bundle with "id", "isWaitList", "status", "storeserial", "store_expected_waittime"
     * and "store_name" set before it is shown; without one, those fields stay at their defaults.
     */
    public static StoreInfoFragmentNew newInstance() {
        StoreInfoFragmentNew fragment = new StoreInfoFragmentNew();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof ValvolineLaunchActivity) {
            activity = (ValvolineLaunchActivity) getActivity();
            // Looks up the NavController of the host's nav host and passes the current destination
            // id and true to showBottomNav. requireNonNull throws if the graph has no current
            // destination.
            NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_valvoline_launch);
            activity.showBottomNav(Objects.requireNonNull(navController.getCurrentDestination()).getId(),true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The whole body runs inside one try. If any step fails, it is logged and the partly
        // filled view is still returned, and every later step in the method is skipped.
        try {
            fragmentView = inflater.inflate(R.layout.activity_store_locator_new, container, false);
            // Screen-view events go to both FCMAnalytics and UAirship. The second UAirship event
            // below adds the store id to the screen name, so each store is tracked separately.
            FCMAnalytics.screenNameTrack(getActivity(), "Store DetailView", requireActivity().getClass());
            UAirship.shared().getAnalytics().trackScreen("Store DetailView");
            Bundle bundle = getArguments();
            if (bundle != null) {
                id = bundle.getString("id");
                UAirship.shared().getAnalytics().trackScreen("Store DetailView_" + id);
                isWaitListEnabled = bundle.getBoolean("isWaitList");
                // These casts assume the extras were stored with these Serializable types. A
                // different type throws ClassCastException, which the outer catch logs, and the
                // rest of the setup is then skipped.
                storeDetailsModel = (StoreDetails) bundle.getSerializable("status");
                serviceCentersInfo = (ServiceCenters) bundle.getSerializable("storeserial");
                storeWaitTime = bundle.getString("store_expected_waittime");
                storeName = bundle.getString("store_name");
                // The service-center model is converted to JSON and written with the raw wait time
                // before any views are touched, so the values are stored even if a later view step
                // fails.
                PreferenceManager.SERVICE_CENTER_INFO.setStringValue(getContext(), CommonUtils.convertClassToJson(serviceCentersInfo));
                PreferenceManager.CURRENT_STORE_WAITTIME.setStringValue(getContext(), storeWaitTime);
                if (storeDetailsModel != null) {
                    // Stores the raw status first. The label computation below overwrites
                    // STORE_STATUS with a derived value when the status is non-null and no
                    // exception occurs there.
                    PreferenceManager.STORE_STATUS.setStringValue(getContext(), storeDetailsModel.getStatus());

                    // The details analytics event is posted to run 1.5 seconds later on the looper
                    // of the creating thread. Any exception inside it, such as a missing field, is
                    // only logged.
                    new Handler().postDelayed(() -> {
                        try {
                            FCMAnalytics.storeResultsLocationON(getContext(), "StoreDetail",
                                    "vStrdetailview",
                                    storeDetailsModel.getName(),
                                    storeDetailsModel.getCity(),
                                    storeDetailsModel.getState(),
                                    storeDetailsModel.getFranchiseName(),
                                    storeDetailsModel.getStoreNumber(),
                                    storeDetailsModel.getZip(),
                                    storeDetailsModel.getStatus());
                        } catch (Exception e) {
                            LOG.e(TAG, "Error: ", e);
                        }
                    }, 1500);
                }
            }
            TextView mTextStoreName = fragmentView.findViewById(R.id.txt_store_name);
            mTextTiming = fragmentView.findViewById(R.id.txt_timings);
            mTextAddress = fragmentView.findViewById(R.id.txt_store_address);
            mTextStateZip = fragmentView.findViewById(R.id.txt_store_state_zip);
            mTextPhoneno = fragmentView.findViewById(R.id.txt_store_phone);
            mTextReviewNo = fragmentView.findViewById(R.id.txt_store_reviewno);
            TextView mTextWaitTime = fragmentView.findViewById(R.id.txt_store_waitlist_time);
            mImgDetailClose = fragmentView.findViewById(R.id.img_detail_close);
            ImageView mImgClose = fragmentView.findViewById(R.id.img_store_close);

            mImgStoreFavorite = fragmentView.findViewById(R.id.img_store_favorite);
            TextView mTxtPopularTimes = fragmentView.findViewById(R.id.txt_popular_times);
            mTxtPopularTimes.setOnClickListener(this);
            // The popular-times link is visible only when GITHUB_CHART_SDK_VAL equals 1; every
            // other value hides it.
            if (PreferenceManager.GITHUB_CHART_SDK_VAL.getIntegerValue(requireContext()) == 1) {
                mTxtPopularTimes.setVisibility(View.VISIBLE);
            } else {
                mTxtPopularTimes.setVisibility(View.GONE);
            }
            mTextStoreName.setText(storeName);
            mImgStoreFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guests are asked to sign up instead of having the favorite toggled.
                    // Registered users toggle the favorite right away, and the host activity is
                    // then asked to rebuild its list data.
                    if (PreferenceManager.IS_GUEST_USER.getBooleanValue(getContext())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                                .setMessage(R.string.to_add_this_store)
                                .setCancelable(false);
                        builder.setPositiveButton(R.string.cap_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    FCMAnalytics.signUpLandForGuestFlow(getContext(), "Registration_Screen1",
                                            "vStoreSignuplanding", getString(R.string.cap_ok), "StoreDetails");

                                    // Sets a pending-favorite flag before the user leaves.
                                    // onResume checks it when the user comes back confirmed, calls
                                    // setFavourite for this store, and clears it, so the favorite
                                    // is applied exactly once.
                                    Constants.getInstance().setSetFavForGuest(true);
                                    // Opens the login screen on its sign-up path, tagged with
                                    // StoreDetails as the source screen.
                                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                                    intent.putExtra("navigateTo", "signup");
                                    intent.putExtra("screenFrom", "StoreDetails");
                                    startActivity(intent);
                                } catch (Exception e) {
                                    LOG.e(TAG, "Error: ", e);
                                }
                            }
                        });
                        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The cancel path only records analytics; the dialog closes and no
                                // flag is set.
                                FCMAnalytics.signUpLandForGuestFlow(getContext(), "", "vStoreSignuplanding", getString(R.string.cancel), "StoreDetails");
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();

                        // Colors and text case are adjusted after show(), because
                        // AlertDialog.getButton returns null before the dialog has been created
                        // and shown.
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                .setTextColor(getResources().getColor(R.color.button_login));
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                                .setTextColor(getResources().getColor(R.color.button_login));

                        // A null transformation method shows the button labels with their own
                        // capitalization instead of the button style's all-caps.
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTransformationMethod(null);
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTransformationMethod(null);
                        // The guest favorite analytics event is sent only once the details
                        // response has filled storeInformation with results; before that it is
                        // skipped without an error.
                        if (storeInformation != null && storeInformation.getResults() != null) {
                            FCMAnalytics.guestFavorite(getContext(), "StoreDetails",
                                    "vGuestStrfvticnEvent", "Favorite", storeInformation.getResults().get(0).getName(),
                                    storeInformation.getResults().get(0).getCity(), storeInformation.getResults().get(0).getState(),
                                    storeInformation.getResults().get(0).getFranchiseName(), storeInformation.getResults().get(0).getStoreNumber(),
                                    storeInformation.getResults().get(0).getZip());
                        }
                    } else {
                        setFavourite();
                        ((ValvolineLaunchActivity) (requireActivity())).prepareListData();
                    }
                }
            });
            // Shows a filled star when the saved favorite id equals this store's id, ignoring
            // case. A null id never matches, because equalsIgnoreCase(null) returns false.
            if (PreferenceManager.STORE_FAV.getStringValue(requireContext()).equalsIgnoreCase(id)) {
                mImgStoreFavorite.setImageDrawable( getResources().getDrawable( R.drawable.star_favorate_act ));
                isFav = true;
            }
            RelativeLayout mRelTiming = fragmentView.findViewById(R.id.rel_timings);
            mRatingBar = fragmentView.findViewById(R.id.ratingBar);
            mRecyclerTiming = fragmentView.findViewById(R.id.recyler_timings);
            // Vertical list for the seven hours rows. It starts with the visibility set in the
            // layout, and the header row and arrow toggle it.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
            mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerTiming.setLayoutManager(mLinearLayoutManager);

            // The hours header, both close icons and the phone number all share onClick, which
            // chooses its action by view id.
            mRelTiming.setOnClickListener(this);
            mImgClose.setOnClickListener(this);
            mImgDetailClose.setOnClickListener(this);
            mTextPhoneno.setOnClickListener(this);


            // Computes the wait label. A status of "closed" shows Closed. Otherwise, when hours
            // data exists, the store counts as open only while the current hour in its own time
            // zone lies within the day's opening and closing hours, and only then is the wait time
            // grouped into a range.
            try {
                // The format holds only the hour of day, taken in the store's time zone, so it can
                // be compared with the whole hours derived from the stored values. A null
                // time-zone id throws here and skips the whole label block.
                SimpleDateFormat dateFormatLocal = new SimpleDateFormat("HH");
                dateFormatLocal.setTimeZone(TimeZone.getTimeZone(serviceCentersInfo.getTimezone()));
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.HOUR, 0);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so today - 1 indexes a
                // hours list that starts with Sunday. The day comes from the device's time zone,
                // while the hour comes from the store's.
                int today = cal.get(Calendar.DAY_OF_WEEK);
                String storeStatus = "";
                try {
                    if (storeDetailsModel.getStatus() != null) {
                        // The comparison ignores case, so "Closed", "CLOSED" and "closed" all take
                        // this branch, and each one is shown as "Closed".
                        if (storeDetailsModel.getStatus().equalsIgnoreCase("closed")) {
                            storeStatus = storeDetailsModel.getStatus();
                            LOG.e(TAG + "wait", storeStatus);
                            if (storeDetailsModel.getStatus().equalsIgnoreCase("CALL\nSTORE")) {
                                mTextWaitTime.setText("");
                            } else if (storeStatus.equalsIgnoreCase("Closed")) {
                                mTextWaitTime.setText("Closed");
                            } else {
                                mTextWaitTime.setText(storeStatus);
                            }
                        } else {
                            // An empty status shows no label and writes an empty STORE_STATUS.
                            if (storeDetailsModel.getStatus().length() == 0) {
                                storeStatus = "";
                                mTextWaitTime.setText("");
                            } else if ((serviceCentersInfo != null) && (serviceCentersInfo.getHours() != null)) {
                                // Each day entry is read as an opening value at index 0 and a
                                // closing value at index 1, and integer division by 60 turns them
                                // into hours. For example, 480 and 1080 give 8 and 18, so a local
                                // hour of 12 counts as open and 19 as closed. Both ends are
                                // inclusive and compared by the hour only, so a close value of
                                // 1110 (18 after division) still counts as open at 18:45.
                                if (serviceCentersInfo.getHours().get(today - 1).get(0) / 60 <= Integer.parseInt(dateFormatLocal.format(cal.getTime()))
                                        && serviceCentersInfo.getHours().get(today - 1).get(1) / 60 >= Integer.parseInt(dateFormatLocal.format(cal.getTime()))) {
                                    if (storeWaitTime != null) {
                                        // Non-numeric wait text throws NumberFormatException here.
                                        // The inner catch logs it, and the STORE_STATUS write is
                                        // then skipped.
                                        int nwaitT = Integer.parseInt(storeWaitTime);
                                        {
                                            int Maxtime = 20;
                                            // Exactly 5000 blanks the label and sets the status to
                                            // "CALL STORE". Values from 0 to 10 show "0-10" and
                                            // values from 11 to 19 show "10-20"; for example, 14
                                            // shows the estimate text and then "10-20 Mins". A
                                            // negative value gets an empty range, and 20 or more
                                            // shows "20+ Mins".
                                            if (nwaitT == 5000) {
                                                storeStatus = "CALL STORE";
                                                mTextWaitTime.setText("");
                                            } else if (nwaitT < Maxtime) {
                                                String range = "";
                                                if (nwaitT >= 0 && nwaitT <= 10) {
                                                    storeStatus = nwaitT + "";
                                                    range = "0-10";
                                                } else if (nwaitT >= 11 && nwaitT <= 20) {
                                                    storeStatus = nwaitT + "";
                                                    range = "10-20";
                                                }
                                                // The label is the estimate string resource, a line
                                                // break, then the range with " Mins"; the status
                                                // written to preferences is the bare number.
                                                mTextWaitTime.setText(getResources().getString(R.string.estimate_wt_time) + "\n" + range + " Mins");
                                                LOG.e(TAG, getResources().getString(R.string.estimate_wt_time) + "\n" + range);
                                            } else {
                                                storeStatus = "20+";
                                                mTextWaitTime.setText(getResources().getString(R.string.estimate_wt_time) + "\n20+ Mins");
                                            }
                                        }
                                    } else {
                                        storeStatus = "";
                                        mTextWaitTime.setText("");
                                    }
                                } else {
                                    // Outside the day's hours the label is Closed, even when a
                                    // wait time was supplied.
                                    storeStatus = "Closed";
                                    mTextWaitTime.setText("Closed");
                                }
                            } else {
                                // Without hours data, the open-hours check is skipped and the wait
                                // time alone chooses the label. The label rules match the branch
                                // above, but the stored statuses differ: "call\nstore" for 5000
                                // and "21" for 20 or more, instead of "CALL STORE" and "20+".
                                storeStatus = "";
                                if (storeWaitTime != null) {
                                    int nwaitT = Integer.parseInt(storeWaitTime);

                                    Log.i("NEW_LOGIC", "nwaitT : " + nwaitT);
                                    {
                                        int Maxtime = 20;
                                        if (nwaitT == 5000) {
                                            storeStatus = "call\nstore";
                                            mTextWaitTime.setText("");
                                        } else if (nwaitT < Maxtime) {
                                            String range = "";
                                            if (nwaitT >= 0 && nwaitT <= 10) {
                                                storeStatus = nwaitT + "";
                                                range = "0-10";
                                            } else if (nwaitT >= 11 && nwaitT <= 20) {
                                                storeStatus = nwaitT + "";
                                                range = "10-20";
                                            }
                                            mTextWaitTime.setText(getResources().getString(R.string.estimate_wt_time) + "\n" + range + " Mins");
                                            LOG.e(TAG, getResources().getString(R.string.estimate_wt_time) + "\n" + storeStatus);
                                        } else {
                                            storeStatus = "21";
                                            mTextWaitTime.setText(getResources().getString(R.string.estimate_wt_time) + "\n20+ Mins");
                                        }
                                    }
                                } else {
                                    mTextWaitTime.setText("");
                                }
                            }
                        }
                        // The computed status replaces the raw one stored earlier, which lets
                        // readers of STORE_STATUS see the derived open, closed or wait value.
                        PreferenceManager.STORE_STATUS.setStringValue(getContext(), storeStatus);
                    }
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);

                }
            } catch (Exception e) {
                LOG.e(TAG, "Error: ", e);
            }

            // The three tabs are added here, but the pager adapter is created only in the details
            // callback, using the tab count. Until that response arrives, the pager has no pages.
            try {
                //  setting up the tab layout
                mTablayout = fragmentView.findViewById(R.id.tab_layout);
                mTablayout.addTab(mTablayout.newTab().setText("DETAILS"));
                mTablayout.addTab(mTablayout.newTab().setText("COUPONS"));
                mTablayout.addTab(mTablayout.newTab().setText("REVIEWS"));
                mTablayout.setTabGravity(TabLayout.GRAVITY_FILL);
                mTablayout.setSelectedTabIndicatorColor(Color.parseColor("#ed0023"));
                // 3dp is converted to pixels and truncated to an int. For example, a density of
                // 2.75 gives 8.25, which becomes 8.
                mTablayout.setSelectedTabIndicatorHeight((int)(3 * getResources().getDisplayMetrics().density));
                mTablayout.setTabTextColors(Color.parseColor("#565656"), Color.parseColor("#ed0023"));
                viewpagerStore = fragmentView.findViewById(R.id.viewpager_store);
                // Both requests start only when a connection is available. Otherwise an alert is
                // shown and the views keep the contents taken from the arguments.
                if (CommonUtils.isConnected(getContext())) {
                    getStoreDetails();
                    getStoreReviews();
                } else {
                    CommonUtils.showNoNetworkConnectivityAlert(getActivity());
                }

            } catch (Exception e) {
                LOG.e(TAG, "Error: ", e);
            }
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
        // May be null if inflation itself failed, because that exception is caught and logged, not
        // rethrown.
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finishes the guest sign-up path once the user comes back flagged as guest and confirmed.
        // It clears the guest preference, rebuilds the host's list data, asks for user details,
        // refetches store details 2 seconds later, and applies a favorite chosen before sign-up.
        // Both casts require the launch activity as host.
        if (Constants.getInstance().isGuestUser() && Constants.getInstance().isGuestUserConfirmation()) {
            PreferenceManager.IS_GUEST_USER.setBooleanValue(getContext(), false);
            ValvolineLaunchActivity valvolineLaunchActivity = (ValvolineLaunchActivity) requireActivity();
            valvolineLaunchActivity.prepareListData();
            if (CommonUtils.isConnected(getContext())) {
                valvolineLaunchActivity.getUserDetails();
                // The delayed refetch rebuilds the hours list and the pager; selectedIndex keeps
                // the tab the user was on.
                new Handler().postDelayed(this::getStoreDetails, 2000);
            } else {
                CommonUtils.showNoNetworkConnectivityAlert(getContext());
            }
            if (Constants.getInstance().isSetFavForGuest()) {
                // Runs before the delayed refetch completes, so it reads the storeInformation
                // already loaded by the first response. Clearing the flag afterwards stops a later
                // resume from toggling the favorite again.
                setFavourite();
                Constants.getInstance().setSetFavForGuest(false);
            }
        }
        ((ValvolineLaunchActivity) requireActivity()).onSetDefaultBrightness();
    }

    //for marking or unmarking the store as favourite
    public void setFavourite() {
        // Works from isFav. Adding fills the star, saves this id as STORE_FAV and stores JSON of
        // the details and service-center models together with the wait flag and wait time.
        // Removing empties the star and clears those five keys to empty or false. Only one
        // favorite id is kept, so adding this store replaces any earlier favorite.
        try {
            // The overlay shown here is hidden by createLocalCast's 5-second timer or by the catch
            // below.
            showLoadingProgressDialog();
            if (!isFav) {
                mImgStoreFavorite.setImageDrawable(getResources().getDrawable(R.drawable.star_favorate_act, null));
                // The analytics reads storeInformation's first result. An exception there skips
                // the remaining steps, including the preference writes, and goes to the catch.
                FCMAnalytics.onCallLinkEvent(getContext(), "StoreDetails",
                        "vStrfvticonEvent",
                        "Favorite",
                        storeInformation.getResults().get(0).getName(),
                        storeInformation.getResults().get(0).getCity(),
                        storeInformation.getResults().get(0).getState(),
                        storeInformation.getResults().get(0).getFranchiseName(),
                        storeInformation.getResults().get(0).getStoreNumber(),
                        storeInformation.getResults().get(0).getZip(),
                        storeInformation.getResults().get(0).getStatus());
                isFav = true;

                // The broadcast is scheduled only when the saved favorite actually changes; if
                // this id is already saved, it is skipped.
                if (!PreferenceManager.STORE_FAV.getStringValue(requireContext()).equalsIgnoreCase(id)) {
                    createLocalCast();
                }
                PreferenceManager.STORE_FAV.setStringValue(getContext(), id);
                // Both models are serialized as they came from the arguments, so the favorite
                // keeps the status and hours this dialog was opened with.
                String storeDetailsModelJson = CommonUtils.convertClassToJson(storeDetailsModel);
                String serviceCentersJsonString = CommonUtils.convertClassToJson(serviceCentersInfo);

                PreferenceManager.FAV_SERVICE_CENTER.setStringValue(getContext(), serviceCentersJsonString);
                PreferenceManager.FAV_STORE_DETAILS.setStringValue(getContext(), storeDetailsModelJson);
                PreferenceManager.FAV_WAIT_TIME.setBooleanValue(getContext(), isWaitListEnabled);
                PreferenceManager.FAV_STORE_WAITTIME.setStringValue(getContext(), storeWaitTime);
            } else {
                mImgStoreFavorite.setImageDrawable(getResources().getDrawable(R.drawable.star_favorate, null));
                FCMAnalytics.favIconDeSelectEvent(getContext(), "StoreDetails",
                        "vStrfvticondselctEvent",
                        "Favorite",
                        storeInformation.getResults().get(0).getName(),
                        storeInformation.getResults().get(0).getCity(),
                        storeInformation.getResults().get(0).getState(),
                        storeInformation.getResults().get(0).getFranchiseName(),
                        storeInformation.getResults().get(0).getStoreNumber(),
                        storeInformation.getResults().get(0).getZip(),
                        storeInformation.getResults().get(0).getStatus());
                isFav = false;

                // On removal, the broadcast is scheduled only if this store was the saved
                // favorite; the keys are cleared either way.
                if (PreferenceManager.STORE_FAV.getStringValue(requireContext()).equalsIgnoreCase(id)) {
                    createLocalCast();
                }
                PreferenceManager.STORE_FAV.setStringValue(getContext(), "");
                PreferenceManager.FAV_SERVICE_CENTER.setStringValue(getContext(), "");
                PreferenceManager.FAV_STORE_DETAILS.setStringValue(getContext(), "");
                PreferenceManager.FAV_WAIT_TIME.setBooleanValue(getContext(), false);
                PreferenceManager.FAV_STORE_WAITTIME.setStringValue(getContext(), "");
            }
        } catch (Exception e) {
            // The overlay is hidden here only on failure; on success it waits for
            // createLocalCast's timer.
            dismissProgressDialog();
            Log.e(TAG, e.getMessage());
        }
    }

    private void createLocalCast() {
        // Sends a broadcast with action "store favorite", limited to this app's package, by asking
        // AlarmManager to fire it at the current elapsed-realtime instant, so it fires as soon as
        // possible. ELAPSED_REALTIME does not wake a sleeping device, so delivery can wait until
        // the device next wakes.
        Intent mIntent = new Intent();
        mIntent.setAction("store favorite");
        mIntent.setPackage("com.mobile.vioc");
        // Request code 0 with an equal intent gives back the same PendingIntent on each call. An
        // explicit mutability flag is required for PendingIntents on Android 12 and later.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(requireContext(), 0, mIntent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mAlarmManager = (AlarmManager) requireContext().getSystemService(Context.ALARM_SERVICE);
        if (mAlarmManager != null) {
            mAlarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), mPendingIntent);
        }
        // The loading overlay is hidden 5 seconds after scheduling, whether or not the broadcast
        // has been delivered.
        new Handler().postDelayed(this::dismissProgressDialog, 5000);
    }


    //Requests the store details
    private void getStoreDetails() {
        try {
            // Shows the overlay, which stays up until the end of the details callback.
            // listStoreTiming is replaced before each request, so a refetch builds a fresh week
            // instead of adding seven more rows. "ALL" is passed to the service as it is written.
            showLoadingProgressDialog();
            listStoreTiming = new ArrayList<>();
            StoreServices.getInstance().getStoresDetails(getContext(), id, "ALL", storesServiceCallBack);
        } catch (Exception e) {
            dismissProgressDialog();
            LOG.e(TAG, "Error: ", e);
        }
    }

    //true when the row already shows a holiday closure
    private boolean isHolidayClosed(StoreTimingsModel model) {
        // Depends on the exact "Closed (" prefix written by the holiday loop. Once a row shows a
        // holiday closure, later holiday checks leave it alone instead of putting the regular
        // hours back. A null time counts as not closed.
        return model.getTime() != null && model.getTime().startsWith("Closed (");
    }

    //to get the day of the string Date eg "28/05/2021"
    private String getDayOfWeek(String inputdate) {
        // Parses day/month/year text with the default lenient SimpleDateFormat, so out-of-range
        // values roll over; for example, 31/02 becomes a date in March. The result is the full
        // English weekday name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date1 = null;
        try {
            date1 = simpleDateFormat.parse(inputdate);
        } catch (ParseException e) {

            Log.e(TAG, e.getMessage());
        }
        // Day names are in English to match the names callers compare them with.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        return simpleDateFormat1.format(date1);
    }

    private final RetrofitCallBack<StoreInformation> storesServiceCallBack = new RetrofitCallBack<StoreInformation>() {
        //call response
        @Override
        public void onResponse(@NonNull Call<StoreInformation> call, @NonNull Response<StoreInformation> response) {
            // Fills the address and phone from the first result, builds the seven-day hours list,
            // writes the raw response as JSON, shows today's hours and builds the pager with its
            // tab listener. All of this sits in one try, so a failure part-way leaves every later
            // step undone.
            if (response.isSuccessful()) {
                try {
                    storeInformation = response.body();
                    if (storeInformation != null) {
                        // Every read here uses getResults().get(0), so the response has to carry
                        // this store as its first result. An empty results list throws and is
                        // caught below.
                        mTextAddress.setText(storeInformation.getResults().get(0).getAddress() + " ");
                        mTextStateZip.setText(storeInformation.getResults().get(0).getCity() + ", "
                                + storeInformation.getResults().get(0).getState() + " " + storeInformation.getResults().get(0).getZip());
                        String phoneno = storeInformation.getResults().get(0).getPhone();
                        // Keeps the first three characters, then everything from index 4, which
                        // drops the character at index 3. For example, "800-555-0100" becomes
                        // "(800)-555-0100". A phone number shorter than 4 characters throws.
                        String phoneNumber = "(" + phoneno.substring(0, 3)
                                + ")-" + phoneno.substring(4);
                        // Wraps the number in an underline tag and parses it with Html.fromHtml,
                        // so the text is shown underlined.
                        String underlinedPhone = "<u>" + phoneNumber + "</u>";
                        mTextPhoneno.setText(Html.fromHtml(underlinedPhone));
                    }
                    // Builds the coming week starting today: seven dates (today plus six more) as
                    // dd/MM in dateList1, and the matching English weekday names at the same
                    // indexes in dateList2.
                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd/MM");
                    SimpleDateFormat dateFormat2 = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                    Calendar startDate = Calendar.getInstance();
                    Calendar endDate = Calendar.getInstance();
                    Date date1 = startDate.getTime();
                    endDate.setTime(startDate.getTime());
                    endDate.add(Calendar.DATE, 6);
                    List<String> dateList1 = new ArrayList<>();
                    List<String> dateList2 = new ArrayList<>();
                    // The bound is inclusive: the loop runs while startDate is not after endDate,
                    // and both share today's time of day, so it adds exactly 7 entries.
                    while ((!startDate.after(endDate))) {
                        date1 = startDate.getTime();
                        String getdate = dateFormat1.format(date1);
                        String verifydate = dateFormat2.format(date1);
                        dateList1.add(getdate);
                        dateList2.add(verifydate);
                        startDate.add(Calendar.DATE, 1);
                    }
                    // Creates one row per day, in calendar order from today. Each row starts with
                    // the store's regular hours for that weekday and is then checked against every
                    // holiday. Only one of the six weekday blocks below can match a given name; a
                    // Thursday row is built in the Thursday block.
                    for (int i = 0; i < dateList2.size(); i++) {

                        StoreTimingsModel storeTimingsModel = new StoreTimingsModel();
                        if (dateList2.get(i).equalsIgnoreCase("Sunday")) {
                            storeTimingsModel.setDay("Sunday: ");
                            storeTimingsModel.setTime(storeInformation.getResults().get(0).getSundayHours());

                            // A null or empty holiday list leaves the row at its regular Sunday
                            // hours.
                            if (storeInformation.getResults().get(0).getHolidays() != null && storeInformation.getResults().get(0).getHolidays().size() > 0) {
                                for (int j = 0; j < storeInformation.getResults().get(0).getHolidays().size(); j++) {

                                    // Joins the holiday's day and month with the current year as
                                    // d/M/yyyy, for example day 10 and month 3 give "10/3/"
                                    // followed by the year. The match below compares only the day
                                    // and month numbers.
                                    String date = storeInformation.getResults().get(0).getHolidays().get(j).getDay() + "/" + storeInformation.getResults().get(0).getHolidays().get(j).getMonth() + "/" + currentYear;
                                    Date date2 = dateFormat.parse(date);
                                    Calendar holidays = Calendar.getInstance();
                                    holidays.setTime(date2);

                                    // Checks each date of the week that falls in the holiday's
                                    // month. If its day also matches and that date is this row's
                                    // weekday, the row becomes "Closed (name)". Otherwise the row
                                    // is set back to regular hours, unless a holiday closure is
                                    // already there, so a closure set by an earlier holiday
                                    // survives later ones. Example: today is a Tuesday dated 08/03
                                    // and holiday X has day 10, month 3, so 10/03 is this week's
                                    // Thursday and the Thursday row reads "Closed (X)".
                                    for (int k = 0; k < dateList1.size(); k++) {//Summary of the week

                                        if (Integer.parseInt(dateList1.get(k).substring(3, 5)) == storeInformation.getResults().get(0).getHolidays().get(j).getMonth()) {
                                            String dateStr = dateList1.get(k).substring(0, 2) + "/" + dateList1.get(k).substring(3, 5) + "/" + currentYear;
                                            // The weekday is worked out again from the dd/MM text
                                            // plus the current year, and is compared with this
                                            // block's day name.
                                            String dayOfweek = getDayOfWeek(dateStr);

                                            if (Integer.parseInt(dateList1.get(k).substring(0, 2)) == storeInformation.getResults().get(0).getHolidays().get(j).getDay()) {
                                                if (dayOfweek.equalsIgnoreCase("Sunday"))
                                                    storeTimingsModel.setTime("Closed (" + storeInformation.getResults().get(0).getHolidays().get(j).getName() + ")");
                                                else if (!isHolidayClosed(storeTimingsModel))
                                                    storeTimingsModel.setTime(storeInformation.getResults().get(0).getSundayHours());
                                            } else if (dayOfweek.equalsIgnoreCase("Sunday") && !isHolidayClosed(storeTimingsModel)) {
                                                storeTimingsModel.setTime(storeInformation.getResults().get(0).getSundayHours());
                                            }
                                        }
                                    }
                                }
                            }
                            // Each row is added once, after all holidays have been checked.
                            listStoreTiming.add(storeTimingsModel);
                        }

                        // Uses the same holiday logic as the Sunday block, with the Monday hours
                        // and name. The Tuesday to Saturday blocks below repeat it, each with its
                        // own hours getter and day name.
                        if (dateList2.get(i).equalsIgnoreCase("Monday")) {
                            storeTimingsModel.setDay("Monday: ");
                            storeTimingsModel.setTime(storeInformation.getResults().get(0).getMondayHours());
                            if (storeInformation.getResults().get(0).getHolidays() != null && storeInformation.getResults().get(0).getHolidays().size() > 0) {
                                for (int j = 0; j < storeInformation.getResults().get(0).getHolidays().size(); j++) {

                                    String date = storeInformation.getResults().get(0).getHolidays().get(j).getDay() + "/" + storeInformation.getResults().get(0).getHolidays().get(j).getMonth() + "/" + currentYear;
                                    Date date2 = dateFormat.parse(date);
                                    Calendar holidays = Calendar.getInstance();
                                    holidays.setTime(date2);
                                    for (int k = 0; k < dateList1.size(); k++) {//Summary of the week
                                        if (Integer.parseInt(dateList1.get(k).substring(3, 5)) == storeInformation.getResults().get(0).getHolidays().get(j).getMonth()) {

                                            String dateStr = dateList1.get(k).substring(0, 2) + "/" + dateList1.get(k).substring(3, 5) + "/" + currentYear;
                                            String dayOfweek = getDayOfWeek(dateStr);

                                            if (Integer.parseInt(dateList1.get(k).substring(0, 2)) == storeInformation.getResults().get(0).getHolidays().get(j).getDay()) {
                                                if (dayOfweek.equalsIgnoreCase("Monday"))
                                                    storeTimingsModel.setTime("Closed (" + storeInformation.getResults().get(0).getHolidays().get(j).getName() + ")");
                                                else if (!isHolidayClosed(storeTimingsModel))
                                                    storeTimingsModel.setTime(storeInformation.getResults().get(0).getMondayHours());
                                            } else if (dayOfweek.equalsIgnoreCase("Monday") && !isHolidayClosed(storeTimingsModel)) {
                                                storeTimingsModel.setTime(storeInformation.getResults().get(0).getMondayHours());
                                            }

                                        }
                                    }
                                }
                            }
                            listStoreTiming.add(storeTimingsModel);
                        }
                        if (dateList2.get(i).equalsIgnoreCase("Tuesday")) {
                            storeTimingsModel.setDay("Tuesday: ");
                            storeTimingsModel.setTime(storeInformation.getResults().get(0).getTuesdayHours());

                            if (storeInformation.getResults().get(0).getHolidays() != null && storeInformation.getResults().get(0).getHolidays().size() > 0) {
                                for (int j = 0; j < storeInformation.getResults().get(0).getHolidays().size(); j++) {

                                    String date = storeInformation.getResults().get(0).getHolidays().get(j).getDay() + "/" + storeInformation.getResults().get(0).getHolidays().get(j).getMonth() + "/" + currentYear;
                                    Date date2 = dateFormat.parse(date);
                                    Calendar holidays = Calendar.getInstance();
                                    holidays.setTime(date2);

                                    for (int k = 0; k < dateList1.size(); k++) {//Summary of the week
                                        if (Integer.parseInt(dateList1.get(k).substring(3, 5)) == storeInformation.getResults().get(0).getHolidays().get(j).getMonth()) {

                                            String dateStr = dateList1.get(k).substring(0, 2) + "/" + dateList1.get(k).substring(3, 5) + "/" + currentYear;
                                            String dayOfweek = getDayOfWeek(dateStr);

                                            if (Integer.parseInt(dateList1.get(k).substring(0, 2)) == storeInformation.getResults().get(0).getHolidays().get(j).getDay()) {
                                                if (dayOfweek.equalsIgnoreCase("Tuesday"))
                                                    storeTimingsModel.setTime("Closed (" + storeInformation.getResults().get(0).getHolidays().get(j).getName() + ")");
                                                else if (!isHolidayClosed(storeTimingsModel))
                                                    storeTimingsModel.setTime(storeInformation.getResults().get(0).getTuesdayHours());
                                            } else if (dayOfweek.equalsIgnoreCase("Tuesday") && !isHolidayClosed(storeTimingsModel)) {
                                                storeTimingsModel.setTime(storeInformation.getResults().get(0).getTuesdayHours());
                                            }

                                        }
                                    }
                                }
                            }
                            listStoreTiming.add(storeTimingsModel);
                        }
                        if (dateList2.get(i).equalsIgnoreCase("Wednesday")) {
                            storeTimingsModel.setDay("Wednesday: ");
                            storeTimingsModel.setTime(storeInformation.getResults().get(0).getWednesdayHours());

                            if (storeInformation.getResults().get(0).getHolidays() != null && storeInformation.getResults().get(0).getHolidays().size() > 0) {
                                for (int j = 0; j < storeInformation.getResults().get(0).getHolidays().size(); j++) {

                                    String date = storeInformation.getResults().get(0).getHolidays().get(j).getDay() + "/" + storeInformation.getResults().get(0).getHolidays().get(j).getMonth() + "/" + currentYear;
                                    Date date2 = dateFormat.parse(date);
                                    Calendar holidays = Calendar.getInstance();
                                    holidays.setTime(date2);

                                    for (int k = 0; k < dateList1.size(); k++) {//Summary of the week
                                        if (Integer.parseInt(dateList1.get(k).substring(3, 5)) == storeInformation.getResults().get(0).getHolidays().get(j).getMonth()) {

                                            String dateStr = dateList1.get(k).substring(0, 2) + "/" + dateList1.get(k).substring(3, 5) + "/" + currentYear;
                                            String dayOfweek = getDayOfWeek(dateStr);

                                            if (Integer.parseInt(dateList1.get(k).substring(0, 2)) == storeInformation.getResults().get(0).getHolidays().get(j).getDay()) {
                                                if (dayOfweek.equalsIgnoreCase("Wednesday"))
                                                    storeTimingsModel.setTime("Closed (" + storeInformation.getResults().get(0).getHolidays().get(j).getName() + ")");
                                                else if (!isHolidayClosed(storeTimingsModel))
                                                    storeTimingsModel.setTime(storeInformation.getResults().get(0).getWednesdayHours());
                                            } else if (dayOfweek.equalsIgnoreCase("Wednesday") && !isHolidayClosed(storeTimingsModel)) {
                                                storeTimingsModel.setTime(storeInformation.getResults().get(0).getWednesdayHours());
                                            }

                                        }
                                    }
                                }
                            }
                            listStoreTiming.add(storeTimingsModel);
                        }
                        if (dateList2.get(i).equalsIgnoreCase("Thursday")) {
                            storeTimingsModel.setDay("Thursday: ");
                            storeTimingsModel.setTime(storeInformation.getResults().get(0).getThursdayHours());

                            if (storeInformation.getResults().get(0).getHolidays() != null && storeInformation.getResults().get(0).getHolidays().size() > 0) {
                                for (int j = 0; j < storeInformation.getResults().get(0).getHolidays().size(); j++) {

                                    String date = storeInformation.getResults().get(0).getHolidays().get(j).getDay() + "/" + storeInformation.getResults().get(0).getHolidays().get(j).getMonth() + "/" + currentYear;
                                    Date date2 = dateFormat.parse(date);
                                    Calendar holidays = Calendar.getInstance();
                                    holidays.setTime(date2);

                                    for (int k = 0; k < dateList1.size(); k++) {//Summary of the week
                                        if (Integer.parseInt(dateList1.get(k).substring(3, 5)) == storeInformation.getResults().get(0).getHolidays().get(j).getMonth()) {

                                            String dateStr = dateList1.get(k).substring(0, 2) + "/" + dateList1.get(k).substring(3, 5) + "/" + currentYear;
                                            String dayOfweek = getDayOfWeek(dateStr);

                                            if (Integer.parseInt(dateList1.get(k).substring(0, 2)) == storeInformation.getResults().get(0).getHolidays().get(j).getDay()) {
                                                if (dayOfweek.equalsIgnoreCase("Thursday"))
                                                    storeTimingsModel.setTime("Closed (" + storeInformation.getResults().get(0).getHolidays().get(j).getName() + ")");
                                                else if (!isHolidayClosed(storeTimingsModel))
                                                    storeTimingsModel.setTime(storeInformation.getResults().get(0).getThursdayHours());
                                            } else if (dayOfweek.equalsIgnoreCase("Thursday") && !isHolidayClosed(storeTimingsModel)) {
                                                storeTimingsModel.setTime(storeInformation.getResults().get(0).getThursdayHours());
                                            }
                                        }
                                    }
                                }
                            }
                            listStoreTiming.add(storeTimingsModel);
                        }
                        if (dateList2.get(i).equalsIgnoreCase("Friday")) {
                            storeTimingsModel.setDay("Friday: ");
                            storeTimingsModel.setTime(storeInformation.getResults().get(0).getFridayHours());

                            if (storeInformation.getResults().get(0).getHolidays() != null && storeInformation.getResults().get(0).getHolidays().size() > 0) {
                                for (int j = 0; j < storeInformation.getResults().get(0).getHolidays().size(); j++) {

                                    String date = storeInformation.getResults().get(0).getHolidays().get(j).getDay() + "/" + storeInformation.getResults().get(0).getHolidays().get(j).getMonth() + "/" + currentYear;
                                    Date date2 = dateFormat.parse(date);
                                    Calendar holidays = Calendar.getInstance();
                                    holidays.setTime(date2);

                                    for (int k = 0; k < dateList1.size(); k++) {//Summary of the week
                                        if (Integer.parseInt(dateList1.get(k).substring(3, 5)) == storeInformation.getResults().get(0).getHolidays().get(j).getMonth()) {

                                            String dateStr = dateList1.get(k).substring(0, 2) + "/" + dateList1.get(k).substring(3, 5) + "/" + currentYear;
                                            String dayOfweek = getDayOfWeek(dateStr);


                                            if (Integer.parseInt(dateList1.get(k).substring(0, 2)) == storeInformation.getResults().get(0).getHolidays().get(j).getDay()) {
                                                if (dayOfweek.equalsIgnoreCase("Friday"))
                                                    storeTimingsModel.setTime("Closed (" + storeInformation.getResults().get(0).getHolidays().get(j).getName() + ")");
                                                else if (!isHolidayClosed(storeTimingsModel))
                                                    storeTimingsModel.setTime(storeInformation.getResults().get(0).getFridayHours());
                                            } else if (dayOfweek.equalsIgnoreCase("Friday") && !isHolidayClosed(storeTimingsModel)) {
                                                storeTimingsModel.setTime(storeInformation.getResults().get(0).getFridayHours());
                                            }

                                        }
                                    }
                                }
                            }
                            listStoreTiming.add(storeTimingsModel);
                        }
                        if (dateList2.get(i).equalsIgnoreCase("Saturday")) {
                            storeTimingsModel.setDay("Saturday: ");
                            storeTimingsModel.setTime(storeInformation.getResults().get(0).getSaturdayHours());

                            if (storeInformation.getResults().get(0).getHolidays() != null && storeInformation.getResults().get(0).getHolidays().size() > 0) {
                                for (int j = 0; j < storeInformation.getResults().get(0).getHolidays().size(); j++) {

                                    String date = storeInformation.getResults().get(0).getHolidays().get(j).getDay() + "/" + storeInformation.getResults().get(0).getHolidays().get(j).getMonth() + "/" + currentYear;
                                    Date date2 = dateFormat.parse(date);
                                    Calendar holidays = Calendar.getInstance();
                                    holidays.setTime(date2);

                                    for (int k = 0; k < dateList1.size(); k++) {//Summary of the week
                                        if (Integer.parseInt(dateList1.get(k).substring(3, 5)) == storeInformation.getResults().get(0).getHolidays().get(j).getMonth()) {
                                            String dateStr = dateList1.get(k).substring(0, 2) + "/" + dateList1.get(k).substring(3, 5) + "/" + currentYear;
                                            String dayOfweek = getDayOfWeek(dateStr);

                                            if (Integer.parseInt(dateList1.get(k).substring(0, 2)) == storeInformation.getResults().get(0).getHolidays().get(j).getDay()) {
                                                if (dayOfweek.equalsIgnoreCase("Saturday"))
                                                    storeTimingsModel.setTime("Closed (" + storeInformation.getResults().get(0).getHolidays().get(j).getName() + ")");
                                                else if (!isHolidayClosed(storeTimingsModel))
                                                    storeTimingsModel.setTime(storeInformation.getResults().get(0).getSaturdayHours());
                                            } else if (dayOfweek.equalsIgnoreCase("Saturday") && !isHolidayClosed(storeTimingsModel)) {
                                                storeTimingsModel.setTime(storeInformation.getResults().get(0).getSaturdayHours());
                                            }
                                        }
                                    }
                                }
                            }
                            listStoreTiming.add(storeTimingsModel);
                        }

                    }
                    // The adapter is given the list only after all seven rows are built, and row 0
                    // is today.
                    TimingsAdapter timingsAdapter = new TimingsAdapter(getContext(), listStoreTiming);
                    mRecyclerTiming.setAdapter(timingsAdapter);
                    // Writes the whole response body as JSON to STORE_DETAILS_RESPONSE after the
                    // hours list is ready.
                    PreferenceManager.STORE_DETAILS_RESPONSE.setStringValue(getContext(), CommonUtils.convertClassToJson(response.body()));
                    // Builds today's summary. Hours text containing an x in either case is shown
                    // as Closed, and any text containing Closed gets "Today" inserted after that
                    // word. For example, "Closed (New Year)" becomes "Closed Today (New Year)".
                    String time = listStoreTiming.get(0).getTime();
                    if (time.toLowerCase().contains("x")) {
                        time = "Closed";
                    }
                    if (time.contains("Closed")) {
                        String newString = time.replace("Closed", "Closed Today");
                        mTextTiming.setText(newString);
                    } else {
                        mTextTiming.setText(time);
                    }


                    List<StoreServicesModel> services = new ArrayList<>();
                    if (storeInformation.getResults().get(0).getServices() != null) {
                        services.addAll(storeInformation.getResults().get(0).getServices());
                    }
                    List<String> offers = new ArrayList<>();
                    if (storeInformation.getResults().get(0).getOffers() != null) {

                        offers.addAll(storeInformation.getResults().get(0).getOffers());
                    }

                    // A new adapter is set on every successful response, so a refetch creates the
                    // three pages again. selectedIndex is then restored so the user stays on the
                    // same tab.
                    MyPageAdapter adapter = new MyPageAdapter(getChildFragmentManager(), mTablayout.getTabCount());
                    viewpagerStore.setAdapter(adapter);
                    viewpagerStore.setCurrentItem(selectedIndex);
                    // Keeps the pager and tab strip in step both ways: swiping updates the
                    // selected tab, and selecting a tab moves the pager.
                    viewpagerStore.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTablayout));
                    mTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            // Moves the pager, records the position in selectedIndex and sends a
                            // tab analytics event. The Details event is sent here only once
                            // detailsValue is true, because the pager's first creation of page 0
                            // has already reported it.
                            viewpagerStore.setCurrentItem(tab.getPosition());
                            switch (tab.getPosition()) {
                                case 0:

                                    selectedIndex = 0;
                                    if (detailsValue) {
                                        FCMAnalytics.storeDetailsTab(getContext(), "StoreDetails", "vStrdtlstabEvent",
                                                "Details",
                                                storeInformation.getResults().get(0).getName(),
                                                storeInformation.getResults().get(0).getCity(),
                                                storeInformation.getResults().get(0).getState(),
                                                storeInformation.getResults().get(0).getFranchiseName(),
                                                storeInformation.getResults().get(0).getStoreNumber(),
                                                storeInformation.getResults().get(0).getZip(),
                                                storeInformation.getResults().get(0).getStatus());
                                    }
                                    break;
                                case 1:
                                    selectedIndex = 1;
                                    FCMAnalytics.storeDetailsTab(getContext(), "StoreDetails", "vStrdtlstabEvent",
                                            "Coupons",
                                            storeInformation.getResults().get(0).getName(),
                                            storeInformation.getResults().get(0).getCity(),
                                            storeInformation.getResults().get(0).getState(),
                                            storeInformation.getResults().get(0).getFranchiseName(),
                                            storeInformation.getResults().get(0).getStoreNumber(),
                                            storeInformation.getResults().get(0).getZip(),
                                            storeInformation.getResults().get(0).getStatus());
                                    break;
                                case 2:
                                    selectedIndex = 2;
                                    FCMAnalytics.storeDetailsTab(getContext(), "StoreDetails", "vStrdtlstabEvent",
                                            "Reviews", storeInformation.getResults().get(0).getName(),
                                            storeInformation.getResults().get(0).getCity(),
                                            storeInformation.getResults().get(0).getState(),
                                            storeInformation.getResults().get(0).getFranchiseName(),
                                            storeInformation.getResults().get(0).getStoreNumber(),
                                            storeInformation.getResults().get(0).getZip(),
                                            storeInformation.getResults().get(0).getStatus());
                                    break;

                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                        }
                    });
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
            } else {
                LOG.e(TAG, "Not Successful");
            }
            // Runs after both successful and unsuccessful responses, so the overlay is hidden in
            // each case.
            dismissProgressDialog();
        }

        //call failure
        public void onFailure(@NonNull Call<StoreInformation> call, @NonNull Throwable t) {
            // A network or conversion failure hides the overlay and shows the timeout error,
            // whatever the cause.
            LOG.e(TAG, "Error: ", t.getMessage());
            dismissProgressDialog();
            CommonUtils.showRequestTimeOutServiceError(getContext());
        }
    };


    private void getStoreReviews() {
        // Requests reviews for this id, with "10" passed as written. It uses the same single
        // overlay as the details request, so whichever request finishes first hides it for both.
        try {
            showLoadingProgressDialog();
            ReviewServices.getInstance().getStoresReviews(getContext(), id, "10", storeReviewsCallBack);
        } catch (Exception e) {
            dismissProgressDialog();
        }
    }

    private final RetrofitCallBack<List<ReviewsModel>> storeReviewsCallBack = new RetrofitCallBack<List<ReviewsModel>>() {

        @Override
        public void onResponse(@NonNull Call<List<ReviewsModel>> call, @NonNull Response<List<ReviewsModel>> response) {
            if (response.isSuccessful()) {
                List<ReviewsModel> reviewsModel = response.body();
                if (reviewsModel != null && reviewsModel.size() > 0) {
                    ReviewListModel reviewListModel = new ReviewListModel();
                    reviewListModel.setReviewsModels(response.body());
                    PreferenceManager.STORE_REVIEW_RESPONSE.setStringValue(getContext(),CommonUtils.convertClassToJson( reviewListModel));
                    // The average arrives as text and is parsed to a float. For example, "4.6"
                    // sets the bar to 4.6, shown according to the bar's step size.
                    mRatingBar.setRating(Float.parseFloat(reviewsModel.get(0).getAverageRatingForLocation()));
                    // Shows the count in parentheses, for example "(128 Reviews)".
                    mTextReviewNo.setText("(" + reviewsModel.get(0).getTotalNumberOfReviewsForLocation() + " Reviews)");
                }
                // Hides the overlay on any successful response, including an empty list; a
                // non-successful response leaves it as it is.
                dismissProgressDialog();
            }
        }

        @Override
        public void onFailure(@NonNull Call<List<ReviewsModel>> call, @NonNull Throwable t) {
            // Hides the overlay and shows the timeout error whatever the failure was.
            dismissProgressDialog();
            CommonUtils.showRequestTimeOutServiceError(getContext());
        }
    };


    /*
      Click listener
     * */

    @Override
    public void onClick(View v) {
        // Chooses the action by view id, with an outer catch that logs anything the inner handlers
        // let through. Every case sends analytics built from storeInformation's first result.
        try {
            switch (v.getId()) {

                case R.id.img_store_close:
                    // The close path sends analytics, makes the status bar transparent, dismisses
                    // the dialog and asks the host to update its title from the nav controller.
                    // These steps come after the analytics call inside one try, so they run only
                    // when that call succeeds.
                    try {
                        FCMAnalytics.onCallLinkEvent(getContext(), "StoreDetails",
                                "vStrclsiconEvent",
                                "Close",
                                storeInformation.getResults().get(0).getName(),
                                storeInformation.getResults().get(0).getCity(),
                                storeInformation.getResults().get(0).getState(),
                                storeInformation.getResults().get(0).getFranchiseName(),
                                storeInformation.getResults().get(0).getStoreNumber(),
                                storeInformation.getResults().get(0).getZip(),
                                storeInformation.getResults().get(0).getStatus());
                        CommonUtils.statusBarColor(getActivity(), R.color.transparent);
                        if (storeInfoDialog != null) {
                            storeInfoDialog.dismiss();
                            // Uses the activity field set in onViewCreated; the host's
                            // NavController supplies the destination used for the title.
                            NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_valvoline_launch);
                            activity.updateTitle(navController);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                    break;
                case R.id.img_detail_close:
                case R.id.rel_timings:
                    // Both the arrow icon and the header row toggle the hours list. Each toggle
                    // turns the arrow another 180 degrees, so its angle alternates along with the
                    // visibility. Collapsing reports "Up Array" and expanding reports "Down
                    // Array".
                    if (mRecyclerTiming.getVisibility() == View.VISIBLE) {
                        mRecyclerTiming.setVisibility(View.GONE);
                        mImgDetailClose.setRotation(mImgDetailClose.getRotation() + 180);
                        FCMAnalytics.storeDetailsTimingsArrayEvent(getContext(), "StoreDetails", "vStrhrsexpEvent",
                                "Up Array",
                                storeInformation.getResults().get(0).getName(),
                                storeInformation.getResults().get(0).getCity(),
                                storeInformation.getResults().get(0).getState(),
                                storeInformation.getResults().get(0).getFranchiseName(),
                                storeInformation.getResults().get(0).getStoreNumber(),
                                storeInformation.getResults().get(0).getZip(),
                                storeInformation.getResults().get(0).getStatus());
                    } else {
                        try {
                            mRecyclerTiming.setVisibility(View.VISIBLE);
                            mImgDetailClose.setRotation(mImgDetailClose.getRotation() + 180);
                            FCMAnalytics.storeDetailsTimingsArrayEvent(getContext(), "StoreDetails",
                                    "vStrhrsexpEvent",
                                    "Down Array",
                                    storeInformation.getResults().get(0).getName(),
                                    storeInformation.getResults().get(0).getCity(),
                                    storeInformation.getResults().get(0).getState(),
                                    storeInformation.getResults().get(0).getFranchiseName(),
                                    storeInformation.getResults().get(0).getStoreNumber(),
                                    storeInformation.getResults().get(0).getZip(),
                                    storeInformation.getResults().get(0).getStatus());
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage());
                        }
                    }
                    break;
                // Reports the call tap, then checkPermission either dials straight away or asks
                // for CALL_PHONE. If the analytics call throws, no call is attempted.
                case R.id.txt_store_phone:
                    try {
                        FCMAnalytics.onCallLinkEvent(getContext(), "StoreDetails",
                                "vStrdtlscllEvent",
                                "Call",
                                storeInformation.getResults().get(0).getName(),
                                storeInformation.getResults().get(0).getCity(),
                                storeInformation.getResults().get(0).getState(),
                                storeInformation.getResults().get(0).getFranchiseName(),
                                storeInformation.getResults().get(0).getStoreNumber(),
                                storeInformation.getResults().get(0).getZip(),
                                storeInformation.getResults().get(0).getStatus());
                        checkPermission();
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    //resets the pager adapter and shows the coupons tab

    void setAdapter() {
        // Package-private reset that builds a new adapter, finds the pager again and jumps to page
        // 1, the Coupons tab. Because MyPageAdapter returns POSITION_NONE, notifyDataSetChanged
        // recreates every page instead of reusing existing ones.
        try {
            MyPageAdapter adapter = new MyPageAdapter(getChildFragmentManager(), mTablayout.getTabCount());
            viewpagerStore = fragmentView.findViewById(R.id.viewpager_store);
            viewpagerStore.setAdapter(adapter);
            viewpagerStore.setCurrentItem(1);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    //  Call Request

    private void callIntent() {
        // Dials the formatted text shown on screen, for example "tel:(800)-555-0100". ACTION_CALL
        // places the call directly and needs the CALL_PHONE permission, which is why
        // checkPermission runs first.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTextPhoneno.getText().toString()));
        startActivity(callIntent);
    }


    // permission required for call

    private void checkPermission() {
        // Uses the fragment's own requestPermissions, so the result comes back to this fragment's
        // onRequestPermissionsResult with request code 1000.
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
        else
            callIntent();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles only the CALL_PHONE request code. When access is granted, the permission is
        // checked again before dialing. A denial, or an empty result from a cancelled prompt,
        // shows a toast instead.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.CALL_PHONE)
                            == PackageManager.PERMISSION_GRANTED) {
                        callIntent();
                    }

                } else {
                    Toast.makeText(getContext(), "permission denied", Toast.LENGTH_LONG).show();
                }
                return;
        }
    }

    //PAGEADAPTER CLASS FOR VIEWPAGER

    private class MyPageAdapter extends FragmentStatePagerAdapter {
        /**
         * The tab count passed in from the TabLayout, three here. getItem handles positions 0 to
         * 2, and any other position returns null.
         */
        int mNumOfTabs;

        public MyPageAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {

            // Pages are created on demand, and FragmentStatePagerAdapter may destroy and recreate
            // them as the user moves between pages. Each call returns a new instance.
            switch (position) {
                case 0:
                    Fragment fragment = new DetailsFragment();
                    // Page 0 sends the Details analytics only the first time it is created.
                    // Setting detailsValue hands later reporting over to the tab listener, so the
                    // event is not sent each time the page is recreated.
                    if (Boolean.FALSE.equals(detailsValue)) {
                        FCMAnalytics.storeDetailsTab(getContext(), "StoreDetails", "vStrdtlstabEvent",
                                "Details", storeInformation.getResults().get(0).getName(),
                                storeInformation.getResults().get(0).getCity(),
                                storeInformation.getResults().get(0).getState(),
                                storeInformation.getResults().get(0).getFranchiseName(),
                                storeInformation.getResults().get(0).getStoreNumber(),
                                storeInformation.getResults().get(0).getZip(),
                                storeInformation.getResults().get(0).getStatus());
                        detailsValue = true;
                    }
                    return fragment;
                case 1:
                    return new CouponsFragment();

                case 2:
                    return new ReviewsFragment();

                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }


        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every page makes the pager drop and rebuild all pages
            // whenever notifyDataSetChanged is called, which setAdapter relies on.
            return POSITION_NONE;
        }

    }


    public void showLoadingProgressDialog() {
        // Shows a single overlay view inside fragmentView, not a separate dialog. The visibility
        // checks turn repeated show calls into no-ops, and there is no count of pending requests.
        if (fragmentView.findViewById(R.id.custom_loading_layout).getVisibility() != View.VISIBLE) {
            fragmentView.findViewById(R.id.custom_loading_layout).setVisibility(View.VISIBLE);
        }
    }

    public void dismissProgressDialog() {
        // Hides the same overlay; calling it when the overlay is already hidden does nothing.
        if (fragmentView.findViewById(R.id.custom_loading_layout).getVisibility() == View.VISIBLE) {
            fragmentView.findViewById(R.id.custom_loading_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Toast.makeText(getContext(), "when visible", Toast.LENGTH_LONG).show();
    }

}
