/*
 * Shows one store's details screen: a wait-time label, a favourite heart, and a three-tab pager
 * (About, Services, Coupons) whose titles also set the shared toolbar header. Store data comes
 * from the fragment arguments or, when there are none, from the saved favourite-store preferences;
 * both paths leave the store code in id_2. onCreateView starts the store-info and coupon calls,
 * and their Retrofit callbacks write the results to preferences. The store-info callback is the
 * step that attaches the pager and links tabs and pages. Favouriting writes or clears a group of
 * FAV_* preferences and fires a broadcast limited to the app package, while a loading layout is
 * shown.
 */
package com.mobile.vioc.fragments;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.R;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.network.services.ViocStoreInfoService;
import com.mobile.vioc.ui.model.Content;
import com.mobile.vioc.ui.model.ServiceCenters;
import com.mobile.vioc.ui.model.StoreCouponsResponse;
import com.mobile.vioc.ui.model.StoreInfoResponse;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.Constants;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;
import com.urbanairship.UAirship;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives clicks from the close icon and the favourite container; onCreateView registers this
 * fragment as their listener.
 */
public class StoreDetailsFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = StoreDetailsFragment.class.getSimpleName();
    /**
     * Suffix added after the wait-time range, so "0-10" is shown as "0-10 Mins".
     */
    private static final String MIN_CONST = " Mins";
    private TextView mTextRatingView, mTextReviewNo, mTextWaitTime;
    private RatingBar mRatingBar;
    private TabLayout mTablayout;
    private ValvolineLaunchActivity activity;
    private ViewPager viewpagerStore;
    View fragmentView;
    /**
     * Store code passed to both service calls and compared, ignoring case, with the saved
     * favourite and with cached store codes.
     */
    private String id_2;
    private String pageName;
    private boolean isWaitListEnabled;
    /**
     * storeContentModel comes from the arguments or favourite preferences and drives the wait
     * label; storeResponse is filled by the store-info response, or from a cached list when the
     * request fails.
     */
    private Content storeContentModel, storeResponse;
    private ServiceCenters serviceCentersInfo;
    private String storeWaitTime;
    private ImageView mImgStoreFavorite;
    private boolean isFav = false;
    /**
     * Tab index from 0 to 2, shared by the header text, the tab listener and the page restored
     * when the pager is rebuilt.
     */
    private int selectedIndex = 0;
    /**
     * Becomes true the first time page 0 is built after store data has arrived, so later About
     * taps are logged by the tab listener instead.
     */
    private Boolean aboutValue = false;
    /**
     * True only when the screen was opened without arguments; goBack then navigates home instead
     * of removing this fragment.
     */
    private Boolean clickClose = false;
    private TextView tvHeaderTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only when hosted by the launch activity, which is also the only case where the
        // activity field is set; onClick depends on that field for the close action.
        if (getActivity() instanceof ValvolineLaunchActivity) {
            activity = (ValvolineLaunchActivity) getActivity();
            NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_valvoline_launch);
            // requireNonNull throws if the nav controller has no current destination, so the
            // bottom navigation is only updated for a real destination.
            activity.showBottomNav(Objects.requireNonNull(navController.getCurrentDestination()).getId(), true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_store_details, container, false);
        // Logs the generic store screen; after the arguments are read, a second call logs a
        // per-store name such as "store_static_region_" followed by the code.
        FAAnalytics.screenNameTrack(getActivity(), "store_static_region", requireActivity().getClass());
        UAirship.shared().getAnalytics().trackScreen("store_static_region");
        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        // The header label lives in the activity toolbar, not in this layout, so text set here
        // stays visible after this fragment goes away unless another screen resets it.
        tvHeaderTitle = toolbar.findViewById(R.id.txt_toolbar_tile);

        ImageView mImgStoreClose = fragmentView.findViewById(R.id.img_close_store);
        Bundle bundle = getArguments();
        // With arguments, the passed store is written to preferences so that other screens can
        // read the current service centre, wait time and status.
        if (bundle != null) {
            id_2 = bundle.getString("id");
            UAirship.shared().getAnalytics().trackScreen("store_static_region_" + id_2);
            isWaitListEnabled = bundle.getBoolean("isWaitList");
            storeContentModel = (Content) bundle.getSerializable("status");
            serviceCentersInfo = (ServiceCenters) bundle.getSerializable("storeserial");
            storeWaitTime = bundle.getString("store_expected_waittime");
            pageName = bundle.getString("page_name");

            // The service centre is stored as JSON; a null serviceCentersInfo goes through the
            // same conversion.
            PreferenceManager.SERVICE_CENTER_INFO.setStringValue(getContext(), CommonUtils.convertClassToJson(serviceCentersInfo));
            PreferenceManager.CURRENT_STORE_WAITTIME.setStringValue(getContext(), storeWaitTime);
            if (storeContentModel != null) {
                PreferenceManager.STORE_STATUS.setStringValue(getContext(),storeContentModel.getStatus());
            }

        } else {
            id_2 = PreferenceManager.STORE_FAV.getStringValue(getContext());
            isWaitListEnabled = PreferenceManager.FAV_WAIT_TIME.getBooleanValue(getContext());
            storeContentModel = CommonUtils.convertJsonToClass(PreferenceManager.FAV_STORE_DETAILS.getStringValue(getContext()), Content.class);
            serviceCentersInfo = CommonUtils.convertJsonToClass(PreferenceManager.FAV_SERVICE_CENTER.getStringValue(getContext()), ServiceCenters.class);
            storeWaitTime = PreferenceManager.FAV_STORE_WAITTIME.getStringValue(getContext());
            mImgStoreClose.setVisibility(View.GONE);
            clickClose = true;
        }
        Typeface mTFRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Regular.ttf");
        mTextRatingView = fragmentView.findViewById(R.id.txt_rating_no);
        mTextReviewNo = fragmentView.findViewById(R.id.txt_review_count);
        mTextWaitTime = fragmentView.findViewById(R.id.txt_estimate_time);
        mTextRatingView.setTypeface(mTFRegular);
        mTextReviewNo.setTypeface(mTFRegular);
        mTextWaitTime.setTypeface(mTFRegular);
        mRatingBar = fragmentView.findViewById(R.id.ratingBar);
        mImgStoreFavorite = fragmentView.findViewById(R.id.img_storeDetails_favorite);
        LinearLayout llFavoriteIcon = fragmentView.findViewById(R.id.ll_favorite_icon);
        mImgStoreClose.setOnClickListener(this);
        llFavoriteIcon.setOnClickListener(this);

        mTablayout = fragmentView.findViewById(R.id.tab_layout);
        mTablayout.addTab(mTablayout.newTab().setText("About"));
        mTablayout.addTab(mTablayout.newTab().setText("Services"));
        mTablayout.addTab(mTablayout.newTab().setText("Coupons"));
        // The first colour is for unselected tabs and the second, white, is for the selected tab.
        mTablayout.setTabTextColors(Color.parseColor("#00316d"), Color.parseColor("#FFFFFF"));
        viewpagerStore = fragmentView.findViewById(R.id.viewpager_store);

        // The heart starts filled only for a signed-in user whose saved favourite code matches
        // this store, ignoring case.
        if ((PreferenceManager.STORE_FAV.getStringValue(requireContext())).equalsIgnoreCase(id_2) && !PreferenceManager.IS_GUEST_USER.getBooleanValue(getContext())) {
            mImgStoreFavorite.setImageDrawable(getResources().getDrawable(R.drawable.icon_heart_pink));
            isFav = true;
        }
        // The wait label is filled from local data before any network call, so it appears even
        // when offline.
        getWaitTimeMethod(storeContentModel, storeWaitTime);
        // Offline, neither request runs, so the pager never gets an adapter, because only the
        // store-info callback sets one.
        if (CommonUtils.isConnected(getContext())) {
            getStoreDetails();
            getStoreCoupons();
        }else {
            CommonUtils.showNoNetworkConnectivityAlert(getActivity());
        }
        // Restores the header for the current tab index, which is 0 ("About") on a fresh view.
        setHeaderText();
        return fragmentView;
    }

    private void setHeaderText() {
        switch (selectedIndex) {
            case 0:
                tvHeaderTitle.setText("About");
                break;
            case 1:
                tvHeaderTitle.setText("Services");
                break;
            case 2:
                tvHeaderTitle.setText("Coupons");
                break;
            default:
        }
    }

    /**
     * Computes the wait label and the STORE_STATUS preference from the store status and the wait
     * minutes; any exception, such as a non-numeric wait time or a null store, is logged and
     * leaves the label unchanged.
     */
    private void getWaitTimeMethod(Content storesdata, String waitTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH");
            // The formatter only gets the store's own time zone when the device zone id is not an
            // "America/" zone; a null serviceCentersInfo here throws and ends the method through
            // the catch.
            if (!CommonUtils.timeZone().contains("America/")) {
                sdf.setTimeZone(TimeZone.getTimeZone(serviceCentersInfo.getTimezone()));
            }
            Calendar cal = Calendar.getInstance(); //creates calendar
            cal.add(Calendar.HOUR, 0);
            cal.get(Calendar.DAY_OF_WEEK);
            if (storesdata.getStatus() != null) {
                // A "closed" status, in any case, shows "Closed" and stores the raw status text.
                if (storesdata.getStatus().equalsIgnoreCase("closed")) {
                    String status = storesdata.getStatus();
                    LOG.e(TAG + "wait", status);
                    if (storesdata.getStatus().equalsIgnoreCase("CALL\nSTORE")) {
                        mTextWaitTime.setText("");
                    } else if (status.equalsIgnoreCase("Closed")) {
                        mTextWaitTime.setText("Closed");
                    } else {
                        mTextWaitTime.setText(status);
                    }
                    PreferenceManager.STORE_STATUS.setStringValue(getContext(), status);
                } else {
                    // statusTxt is what is saved as STORE_STATUS; it stays empty when the status
                    // is blank or no wait time was given.
                    String statusTxt = "";
                    if (storesdata.getStatus().length() != 0) {
                        int status = 0;
                        if (waitTime != null) {
                            status = Integer.parseInt(waitTime);
                            // 5000 is handled before the range checks: the label is cleared and
                            // "CALL STORE" is saved.
                            if (status == 5000) {
                                statusTxt = "CALL STORE";
                                mTextWaitTime.setText("");
                            } else if (status < 20) {
                                // The stored status keeps the exact minutes, the label shows the range
                                String waitRange = "";
                                // Examples: "7" shows "<wait_list_time> 0-10 Mins" and saves "7";
                                // "15" shows the "10-20" range and saves "15".
                                if ((status >= 0) && (status <= 10)) {
                                    statusTxt = status + "";
                                    waitRange = "0-10";
                                } else if ((status >= 11) && (status <= 20)) {
                                    statusTxt = status + "";
                                    waitRange = "10-20";
                                }
                                StringBuilder strWaitTime = new StringBuilder();
                                strWaitTime.append(getResources().getString(R.string.wait_list_time)).append(" ").append(waitRange).append(MIN_CONST);
                                mTextWaitTime.setText(strWaitTime);
                                LOG.e(TAG, getResources().getString(R.string.wait_list_time) + "\n" + waitRange);
                            } else {
                                // Any value from 20 to 4999, or above 5000, shows "20+ Mins" and
                                // saves "20+".
                                statusTxt = "20+";
                                StringBuilder strWaitTime = new StringBuilder();
                                strWaitTime.append(getResources().getString(R.string.wait_list_time)).append(" ").append(statusTxt).append(MIN_CONST);
                                mTextWaitTime.setText(strWaitTime);
                            }
                        } else {
                            mTextWaitTime.setText("");
                        }
                    } else {
                        mTextWaitTime.setText("");
                    }
                    PreferenceManager.STORE_STATUS.setStringValue(getContext(), statusTxt);
                }
            }
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
    }

    /**
     * API call for store details
     */
    private void getStoreDetails() {
        try {
            // The loading layout stays visible until the store-info callback dismisses it on
            // success, error or failure.
            showLoadingProgressDialog();
            FAAnalytics.screenNameTrack(getActivity(), "store_about_screen", requireActivity().getClass());
            ViocStoreInfoService.getInstance().getStoreInfoByCode(getContext(), id_2, storeInfoCallBack);
        } catch (Exception e) {
            dismissProgressDialog();
            LOG.e(TAG, "Error: ", e);
        }
    }

    /**
     * Coupon callback: STORE_COUPONS_RESPONSE ends up holding the coupon JSON, the "coupons
     * unavailable" message text, or an empty string, so anything reading it must handle all three
     * forms.
     */
    private final RetrofitCallBack<StoreCouponsResponse> serviceCallBack = new RetrofitCallBack<StoreCouponsResponse>() {
        @Override
        public void onResponse(Call<StoreCouponsResponse> call, Response<StoreCouponsResponse> response) {

            // Skipped when the fragment is detached, because getContext and getResources need a
            // host.
            if (isAdded()) {
                if (response.isSuccessful() && response.body() != null) {
                    PreferenceManager.STORE_COUPONS_RESPONSE.setStringValue(getContext(), CommonUtils.convertClassToJson(response.body()));
                } else {
                    // Error codes accepted by isMatchingCode store a readable message; any other
                    // error code clears the preference.
                    if (CommonUtils.isMatchingCode(response.code())) {
                        PreferenceManager.STORE_COUPONS_RESPONSE.setStringValue(getContext(), getResources().getString(R.string.coupons_unavailable_msg));
                    } else {
                        PreferenceManager.STORE_COUPONS_RESPONSE.setStringValue(getContext(), "");
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<StoreCouponsResponse> call, Throwable strError) {
            LOG.e(TAG, "Error: ", strError.getMessage());
            // On a transport failure the preference is cleared, with no isAdded check here.
            PreferenceManager.STORE_COUPONS_RESPONSE.setStringValue(getContext(), "");
            FAAnalytics.onAuthenticationEvent(getContext(), "store_coupons_screen", "api_fail_state_discount_offer_info", "API Failure", "API Failure");
        }
    };

    /**
     * API callback to receive store list information response
     */
    private final RetrofitCallBack<StoreInfoResponse> storeInfoCallBack = new RetrofitCallBack<StoreInfoResponse>() {
        @Override
        public void onResponse(Call<StoreInfoResponse> call, Response<StoreInfoResponse> response) {
            // A response that arrives after the fragment is detached is dropped, and the pager is
            // not touched.
            if (!isAdded()) {
                return;
            }
            if (response.isSuccessful()) {
                // Only the first content entry of a successful body is kept, and it is saved as
                // JSON for the tab fragments' use.
                storeResponse = response.body().getContent().get(0);
                PreferenceManager.STORE_INFO_RESPONSE.setStringValue(getContext(), CommonUtils.convertClassToJson(storeResponse));
                FAAnalytics.onPassingStoreIDEvent(getContext(), "store_about_screen", "success_state", "Store Information Displays", "Success State", storeResponse.getCode());
            }else {
                // For accepted error codes, store data is recovered from the cached Home or
                // Locations list, matched by id_2.
                if (CommonUtils.isMatchingCode(response.code())) {
                    savePreferenceValueById();
                    FAAnalytics.onAuthenticationEvent(getContext(), "store_about_screen", "error_state", "Store Information Temporarily Unavailable", "Error State");
                }
            }
            // The pager is built after both success and error responses, so the tabs still appear
            // when the store data could not be loaded.
            try {
                /*Initialize for pager adapter*/
                MyPageAdapter myPageAdapter = new MyPageAdapter(getChildFragmentManager(), mTablayout.getTabCount());
                viewpagerStore.setAdapter(myPageAdapter);

                // Shows the tab chosen before any rebuild, using selectedIndex, which is 0 on
                // first load.
                viewpagerStore.setCurrentItem(selectedIndex);
                // Pager swipes update the tab strip here, and the listener below moves the pager
                // on tab taps, keeping the two in step both ways.
                viewpagerStore.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTablayout));

                //Set tab selected listner
                mTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        viewpagerStore.setCurrentItem(tab.getPosition());
                        switch (tab.getPosition()) {
                            case 0:
                                selectedIndex = 0;
                                tvHeaderTitle.setText("About");
                                // The first About view is logged from getItem, so a tap on About
                                // is only logged once aboutValue shows that first event was sent.
                                if (aboutValue) {
                                    FAAnalytics.onHamburgerEvent(getContext(), "store_static_region", "store_details", "About", "Tap");
                                }
                                break;

                            case 1:
                                selectedIndex = 1;
                                tvHeaderTitle.setText("Services");
                                FAAnalytics.onHamburgerEvent(getContext(), "store_static_region", "store_details", "Services", "Tap");
                                break;

                            case 2:
                                selectedIndex = 2;
                                tvHeaderTitle.setText("Coupons");
                                FAAnalytics.onHamburgerEvent(getContext(), "store_static_region", "store_details", "Coupons", "Tap");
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
                Log.e(TAG, Objects.requireNonNull(e.getMessage()));
            }
            // Dismissed last, after the pager setup, which has its own catch so that a setup error
            // cannot leave the loader showing.
            dismissProgressDialog();
        }

        @Override
        public void onFailure(Call<StoreInfoResponse> call, Throwable strError) {

            LOG.e(TAG, "Error: ", strError.getMessage());
            dismissProgressDialog();
            // A network failure leaves the pager without an adapter and shows a request-timeout
            // error.
            CommonUtils.showRequestTimeOutServiceError(getContext());
            FAAnalytics.onAuthenticationEvent(getContext(), "store_about_screen", "api_fail_state_store_info", "API Failure", "API Failure");
        }
    };

    /**
     * Coupons service api call
     */
    private void getStoreCoupons() {
        try {
            // Runs alongside the store-info call with no loader of its own; its result only
            // reaches preferences.
            ViocStoreInfoService.getInstance().getStoreCouponsByCode(getContext(), id_2, serviceCallBack);
        } catch (Exception e) {
            LOG.e(TAG, e.getMessage());
        }

    }

    /**
     * Clicking on Back button
     */
    private void goBack() {
        // The favourite landing path, opened without arguments, goes to the home destination;
        // otherwise the fragment shown in the nav host container is removed and the header returns
        // to the page that opened this screen.
        if (clickClose) {
            tvHeaderTitle.setText("Home");
            Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_valvoline_launch)
                    .navigate(R.id.navigation_home);
        } else {
            FragmentManager fm = requireActivity().getSupportFragmentManager();
            // commitAllowingStateLoss lets the removal go ahead even after the activity state has
            // been saved.
            fm.beginTransaction().remove(Objects.requireNonNull(fm.findFragmentById(R.id.nav_host_fragment_activity_valvoline_launch))).commitAllowingStateLoss();
            tvHeaderTitle.setText(pageName);
        }
    }

    public void showLoadingProgressDialog() {
        // Both loader methods check the visibility first, so repeated show or dismiss calls do
        // nothing.
        if (fragmentView.findViewById(R.id.custom_loading_layout).getVisibility() != View.VISIBLE) {
            fragmentView.findViewById(R.id.custom_loading_layout).setVisibility(View.VISIBLE);
        }
    }

    public void dismissProgressDialog() {
        if (fragmentView.findViewById(R.id.custom_loading_layout).getVisibility() == View.VISIBLE) {
            fragmentView.findViewById(R.id.custom_loading_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        try {
            int viewId = v.getId();
            // The close action has its own try block so that a navigation failure is logged
            // without reaching the outer handler.
            if (viewId == R.id.img_close_store) {
                /*Top right Cancel button action event*/
                try {
                    FAAnalytics.onHamburgerEvent(getContext(), "store_static_region", "store_details", "Close", "Tap");
                    NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_activity_valvoline_launch);
                    // The activity title is refreshed from the nav controller before goBack, and
                    // goBack may then overwrite the header with "Home" or pageName.
                    activity.updateTitle(navController);
                    goBack();
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
            } else if (viewId == R.id.ll_favorite_icon) {
                /*Favourite heart icon click action*/
                FAAnalytics.screenNameTrack(getActivity(), "favorite_store_pop_up_guest_user", requireActivity().getClass());
                // Guests get a prompt instead of a favourite change; OK sets the guest-favourite
                // flag and opens the login screen, with extras asking for the signup flow and
                // naming this screen as the source.
                if (PreferenceManager.IS_GUEST_USER.getBooleanValue(getContext())) {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(getContext())
                            .setMessage(R.string.to_add_this_store)
                            .setCancelable(false);

                    builder.setPositiveButton(R.string.cap_ok, (dialog, which) -> {
                        try {
                            FAAnalytics.onAuthenticationEvent(getContext(), "favorite_store_pop_up_guest_user", "store_details", "Ok", "Tap");
                            Constants.getInstance().setSetFavForGuest(true);
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.putExtra("navigateTo", "signup");
                            intent.putExtra("screenFrom", "StoreDetails");
                            startActivity(intent);

                        } catch (Exception e) {
                            LOG.e(TAG, "Error: ", e);
                        }
                    });

                    builder.setNegativeButton(R.string.cancel, (dialog, which) -> FAAnalytics.onAuthenticationEvent(getContext(), "favorite_store_pop_up_guest_user", "store_details", "Cancel", "Tap"));

                    AlertDialog dialog = builder.create();
                    // The buttons are recoloured only after show(), because AlertDialog creates
                    // its buttons when it is shown.
                    dialog.show();
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.button_login));
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.button_login));
                    // Clearing the transformation shows the button text as written, not in all
                    // caps.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTransformationMethod(null);
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTransformationMethod(null);
                } else {
                    // After the favourite preferences change, the launch activity is asked to
                    // rebuild its list data so it can reflect the new favourite.
                    setFavourite();
                    ((ValvolineLaunchActivity) requireActivity()).prepareListData();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Tracking FAV icon click event
     */
    public void setFavourite() {
        // Toggles the favourite state held in isFav and mirrors it in the STORE_FAV and FAV_*
        // preferences; the loader shown here is hidden by the delayed dismiss in createLocalCast
        // or by the catch.
        try {
            showLoadingProgressDialog();
            if (!isFav) {
                mImgStoreFavorite.setImageDrawable(getResources().getDrawable(R.drawable.icon_heart_pink, null));
                FAAnalytics.onHamburgerEvent(getContext(), "store_static_region", "store_details", "Favorite Store", "Tap");
                isFav = true;
                // The broadcast only fires when the saved favourite actually changes;
                // re-favouriting the store already saved skips it.
                if (!PreferenceManager.STORE_FAV.getStringValue(requireContext()).equalsIgnoreCase(id_2)) {
                    PreferenceManager.STORE_FAV.setStringValue(getContext(), id_2);
                    createLocalCast();
                }

                // The favourite snapshot is overwritten on every favourite action; it is what
                // onCreateView restores when opened without arguments.
                String storeDetails = CommonUtils.convertClassToJson(storeContentModel);
                String storeServiceCenter = CommonUtils.convertClassToJson(serviceCentersInfo);
                PreferenceManager.FAV_SERVICE_CENTER.setStringValue(getContext(), storeServiceCenter);
                PreferenceManager.FAV_STORE_DETAILS.setStringValue(getContext(), storeDetails);
                PreferenceManager.FAV_WAIT_TIME.setBooleanValue(getContext(), isWaitListEnabled);
                PreferenceManager.FAV_STORE_WAITTIME.setStringValue(getContext(), storeWaitTime);

            } else {
                mImgStoreFavorite.setImageDrawable(getResources().getDrawable(R.drawable.icon_heart_white_store, null));
                FAAnalytics.onHamburgerEvent(getContext(), "store_static_region", "store_details", "Unfavorite Store", "Tap");
                isFav = false;
                // Unfavouriting broadcasts only if this store was the saved favourite, but the
                // favourite keys are cleared either way.
                if ((PreferenceManager.STORE_FAV.getStringValue(requireContext())).equalsIgnoreCase(id_2))
                    createLocalCast();
                PreferenceManager.STORE_FAV.setStringValue(getContext(), "");
                PreferenceManager.FAV_SERVICE_CENTER.setStringValue(getContext(), "");
                PreferenceManager.FAV_STORE_DETAILS.setStringValue(getContext(), "");
                PreferenceManager.FAV_WAIT_TIME.setBooleanValue(getContext(), false);
                PreferenceManager.FAV_STORE_WAITTIME.setStringValue(getContext(), "");

            }
        } catch (Exception e) {
            dismissProgressDialog();
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Sends the "store favorite" broadcast through AlarmManager so that receivers in the app
     * package learn that the favourite changed.
     */
    private void createLocalCast() {
        Intent intent = new Intent();
        intent.setAction("store favorite");
        intent.setPackage("com.mobile.vioc");
        // Request code 0 with the same intent yields the same PendingIntent each time, so a new
        // alarm replaces any alarm still pending.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(requireContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) requireContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // ELAPSED_REALTIME set to the current time makes the alarm due at once without waking
            // the device.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), pendingIntent);
        }
        // Hides the loader five seconds later on the thread that called this method.
        new Handler().postDelayed(this::dismissProgressDialog, 5000);
    }

    /**
     * Rebuilds the pager with the fragment's own manager and opens page 1 (Services).
     */
    void setAdapter() {
        try {
            /*Initialize for pager adapter*/
            MyPageAdapter myPageAdapter = new MyPageAdapter(getFragmentManager(), mTablayout.getTabCount());
            viewpagerStore = fragmentView.findViewById(R.id.viewpager_store);
            viewpagerStore.setAdapter(myPageAdapter);
            viewpagerStore.setCurrentItem(1);
            // Because getItemPosition returns POSITION_NONE, this call makes the pager discard its
            // existing pages and create them again.
            myPageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Builds a new page fragment for each position: 0 About, 1 Services, 2 Coupons; the fragments
     * are created empty and get no arguments here.
     */
    private class MyPageAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        public MyPageAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // An index outside the tab count falls back to an About page instead of failing.
            if (position >= 0 && position < mNumOfTabs) {
                switch (position) {
                    case 0:
                        Fragment aboutFragment = new AboutFragment();
                        try {
                            // Logs the About view once, and only after store data exists, because
                            // storeResponse stays null until a response or cache lookup fills it.
                            if (Boolean.FALSE.equals(aboutValue)) {
                                if (storeResponse != null) {
                                    FAAnalytics.onHamburgerEvent(getContext(), "store_static_region", "store_details", "About", "Tap");
                                    aboutValue = true;
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
                        }
                        // The header is set to "About" each time page 0 is built.
                        tvHeaderTitle.setText("About");
                        return aboutFragment;

                    case 1:
                        return new ServicesFragment();

                    case 2:
                        return new CouponsFragment();
                }
                return null;
            } else
                return new AboutFragment();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every page as changed, so each notifyDataSetChanged rebuilds all
            // pages.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ValvolineLaunchActivity)requireActivity()).onSetDefaultBrightness();
        // Other screens share the toolbar header, so on resume it is set again from the remembered
        // tab index.
        setHeaderText();
    }
    /**
     * Looks up the cached store list matching the opening page ("Home", ignoring case, selects the
     * home list, and anything else selects the locations list). Any entry whose code equals id_2
     * becomes storeResponse and is saved as STORE_INFO_RESPONSE.
     */
    public void savePreferenceValueById(){
        List<Content> HomeStoreResponseList = new ArrayList<>();

        String stringArrayHomeScreen = PreferenceManager.ARRAY_STORE_LIST_HOME.getStringValue(getContext());
        String stringArrayLocationScreen = PreferenceManager.ARRAY_STORE_LIST_LOCATIONS.getStringValue(getContext());
        if(pageName != null && !pageName.isEmpty() && pageName.equalsIgnoreCase("Home")) {
            // A null preference leaves the list empty, so the loop below does nothing and
            // storeResponse keeps its previous value.
            if (stringArrayHomeScreen != null) {
                Gson gson = new Gson();
                HomeStoreResponseList = gson.fromJson(stringArrayHomeScreen, new TypeToken<ArrayList<Content>>() {
                }.getType());
            }
        }else {
            if (stringArrayLocationScreen != null) {
                Gson gson = new Gson();
                HomeStoreResponseList = gson.fromJson(stringArrayLocationScreen, new TypeToken<ArrayList<Content>>() {
                }.getType());
            }
        }
        for (int i = 0; i < HomeStoreResponseList.size(); i++) {
            // The loop does not stop at the first match; with duplicate codes the last matching
            // entry is the one kept.
            if (id_2.equalsIgnoreCase(HomeStoreResponseList.get(i).getCode())) {
                storeResponse = HomeStoreResponseList.get(i);
                PreferenceManager.STORE_INFO_RESPONSE.setStringValue(getContext(), CommonUtils.convertClassToJson(storeResponse));
            }
        }
    }
}
