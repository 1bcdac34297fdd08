/*
 * Builds the settings screen, with auto-login, biometric login and push-notification toggles and a
 * delete-account link for signed-in users. onCreateView reads the app version and records the
 * screen view. It then shows the activity's loading overlay, sets up the controls through initUI
 * and hides the overlay again. Each toggle writes its state straight to PreferenceManager and logs
 * an analytics tap. Guest users get both login toggles disabled and dimmed, and no delete link.
 * When the device model matches a set name, showTouchIDScreen probes several fingerprint APIs to
 * decide whether the biometric row is shown and which vendor type to save.
 */
package com.mobile.vioc.fragments;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.mobile.vioc.R;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.ui.views.CustomTextView;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.FingerPrintUtils;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;
import com.mobile.vioc.utils.TouchIdUtils;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.SsdkVendorCheck;
import com.samsung.android.sdk.pass.Spass;
import com.urbanairship.UAirship;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SettingsFragment extends CoreFragment {

    private static final String TAG = SettingsFragment.class.getSimpleName();
    /**
     * Kept as a field so initUI and showTouchIDScreen can look up views after inflation.
     */
    private View fragmentView;
    private RelativeLayout mLlFingerPrint;
    String currentVersion;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any exception during setup is logged rather than thrown, and whatever fragmentView holds
        // is returned.
        try {
            fragmentView = inflater.inflate(R.layout.fragment_valvoline_settings, container, false);
            PackageInfo packageInfo = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0);
            currentVersion = packageInfo.versionName;
            FAAnalytics.screenNameTrack(requireActivity(), "settings_screen", requireActivity().getClass());
            //Push Notification trackScreen
            UAirship.shared().getAnalytics().trackScreen("settings_screen");
            // The overlay belongs to the activity layout, so it covers the whole screen while the
            // setup below runs on this thread.
            showLoadingProgressDialog();
            initUI();

            // The model name is compared with a fixed string ignoring case; only then are the
            // fingerprint APIs probed and the row's visibility changed.
            if (Build.MODEL.equalsIgnoreCase("Samsung")) {
                showTouchIDScreen();
            }
            dismissProgressDialog();
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
        return fragmentView;
    }

    private void initUI() {
        AppCompatCheckBox checkBoxAutoLogin, checkBoxFingerprint, checkboxPushNotification;
        CustomTextView tvDelAcc;
        RelativeLayout llDelAcc, llAutoLogin;

        checkBoxAutoLogin = fragmentView.findViewById(R.id.checkbox_autologin);
        checkBoxFingerprint = fragmentView.findViewById(R.id.checkbox_fingerprint);
        checkboxPushNotification = fragmentView.findViewById(R.id.checkbox_pushnotification);
        llAutoLogin = fragmentView.findViewById(R.id.ll_autologin);
        mLlFingerPrint = fragmentView.findViewById(R.id.ll_fingerprint);
        llDelAcc = fragmentView.findViewById(R.id.rlay_del_acc);
        tvDelAcc = fragmentView.findViewById(R.id.tvDelAcc);

        // A stored value of 1 enables and checks the biometric box, and any other value disables
        // and clears it. For signed-in users the branch below enables the box again whatever this
        // value was, so the disable only lasts for guests.
        int fingerSdkValue = PreferenceManager.GITHUB_AJALT_FINGERPRINT_SDK_VAL.getIntegerValue(requireContext());
        if (fingerSdkValue == 1) {
            checkBoxFingerprint.setEnabled(true);
            checkBoxFingerprint.setChecked(true);
        } else {
            checkBoxFingerprint.setEnabled(false);
            checkBoxFingerprint.setChecked(false);
        }

        // Guests get both login boxes forced off, disabled and shown at half opacity, and the
        // delete row is hidden.
        if (PreferenceManager.IS_GUEST_USER.getBooleanValue(getContext())) {
            checkBoxAutoLogin.setEnabled(false);
            checkBoxAutoLogin.setChecked(false);
            checkBoxFingerprint.setEnabled(false);
            checkBoxFingerprint.setChecked(false);
            llAutoLogin.setAlpha(0.5f);
            mLlFingerPrint.setAlpha(0.5f);
            llDelAcc.setVisibility(View.GONE);

        } else {
            llDelAcc.setVisibility(View.VISIBLE);
            // A pending failed-attempt flag switches biometric login back on and is then cleared,
            // so this reset runs once per time the flag is set.
            if (PreferenceManager.isFingerPrintAttemptFailed.getBooleanValue(getContext())) {
                checkBoxFingerprint.setEnabled(true);
                checkBoxFingerprint.setChecked(true);
                PreferenceManager.IS_FINGERPRINT_ENABLED.setBooleanValue(getContext(), true);
                PreferenceManager.isFingerPrintAttemptFailed.setBooleanValue(getContext(), false);
            } else {
                checkBoxFingerprint.setEnabled(true);
                checkBoxFingerprint.setChecked(PreferenceManager.IS_FINGERPRINT_ENABLED.getBooleanValue(getContext()));
            }

            if (PreferenceManager.IS_AUTO_LOGIN.getBooleanValue(getContext())) {
                checkBoxAutoLogin.setEnabled(true);
                checkBoxAutoLogin.setChecked(true);
            } else {
                // With auto-login off, the current local time is stored as a two-digit-year
                // "yy/MM/dd HH:mm:ss" string, and the first-launch flag is cleared. The toggle
                // listener does the same when auto-login is turned off.
                checkBoxAutoLogin.setEnabled(true);
                checkBoxAutoLogin.setChecked(false);
                try {
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd HH:mm:ss");

                    String currentDateandTime = sdf.format(cal.getTime());
                    LOG.e(TAG, currentDateandTime);

                    PreferenceManager.AUTOlOGIN_TIME.setStringValue(getContext(), currentDateandTime);
                    PreferenceManager.IS_FIRST_LAUNCH.setBooleanValue(getContext(), false);
                } catch (Exception e) {
                    LOG.e(TAG, "Error: " + e);
                }
            }
            llAutoLogin.setAlpha(1.0f);
            mLlFingerPrint.setAlpha(1.0f);
        }
        // The push checkbox is passed both first and fourth: the first parameter sets its initial
        // state and the fourth gets its listener. Every listener is attached after the boxes are
        // given their initial values, so those setChecked calls do not fire the listeners.
        uiClickEvents(checkboxPushNotification, checkBoxAutoLogin, checkBoxFingerprint, checkboxPushNotification, tvDelAcc);
    }

    private void uiClickEvents(AppCompatCheckBox checkboxPushNotification,
                               AppCompatCheckBox checkBoxAutoLogin,
                               AppCompatCheckBox checkBoxFingerprint,
                               AppCompatCheckBox checkboxPushNotification1,
                               CustomTextView tvDelAcc) {
        checkboxPushNotification.setChecked(PreferenceManager.IS_PUSH_NOTIFICATIONS_ENABLED.getBooleanValue(getContext()));
        checkBoxAutoLogin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The preference changes on each tap, before the analytics event is sent.
            PreferenceManager.IS_AUTO_LOGIN.setBooleanValue(getContext(), isChecked);
            String loginEvent;
            if (isChecked) {
                // Each state writes its own fixed marker string to IS_FROM_CHPWD_SCREEN.
                PreferenceManager.IS_FROM_CHPWD_SCREEN.setStringValue(getContext(), "sS");
                loginEvent = "Auto Login On";
            } else {
                PreferenceManager.IS_FROM_CHPWD_SCREEN.setStringValue(getContext(), "ot");
                loginEvent = "Auto Login Off";
                try {
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
                    String currentDateandTime = sdf.format(cal.getTime());
                    LOG.e(TAG, currentDateandTime);
                    PreferenceManager.AUTOlOGIN_TIME.setStringValue(getContext(), currentDateandTime);
                    PreferenceManager.IS_FIRST_LAUNCH.setBooleanValue(getContext(), false);
                } catch (Exception e) {
                    LOG.e(TAG, "Error: " + e);
                }
            }
            FAAnalytics.onAuthenticationEvent(getContext(), "settings_screen",
                    "user_settings",
                    loginEvent,
                    "Tap");

        });
        checkBoxFingerprint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String loginEvent;
            // The SDK value is read again on each tap. When it is not 1, the preference is forced
            // to false and the tap is logged as "Face Id Off" whatever the box shows.
            int fingerSdkValue = PreferenceManager.GITHUB_AJALT_FINGERPRINT_SDK_VAL.getIntegerValue(requireContext());
            if (fingerSdkValue == 1) {
                PreferenceManager.IS_FINGERPRINT_ENABLED.setBooleanValue(getContext(), isChecked);
                loginEvent = isChecked ? "Face Id On" : "Face Id Off";
            } else {
                PreferenceManager.IS_FINGERPRINT_ENABLED.setBooleanValue(getContext(), false);
                loginEvent = "Face Id Off";
                isChecked = false;
            }
            FAAnalytics.onAuthenticationEvent(getContext(), "settings_screen",
                    "user_settings",
                    loginEvent,
                    "Tap");
        });
        // Turning push on tags the push channel with the stored email and turning it off removes
        // that tag. Failures are only logged.
        checkboxPushNotification1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String loginEvent;
            if (isChecked) {
                loginEvent = "Push Notifications On";
                try {
                    UAirship.shared().getChannel().editTags()
                            .addTag(PreferenceManager.EMAILID.getStringValue(requireContext()))
                            .apply();
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
            } else {
                loginEvent = "Push Notifications Off";
                try {
                    UAirship.shared().getChannel().editTags()
                            .removeTag(PreferenceManager.EMAILID.getStringValue(requireContext()))
                            .apply();
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
            }
            FAAnalytics.onAuthenticationEvent(getContext(), "settings_screen",
                    "user_settings",
                    loginEvent,
                    "Tap");
            // Saved after the tag edit, whether that edit succeeded or not.
            PreferenceManager.IS_PUSH_NOTIFICATIONS_ENABLED.setBooleanValue(getContext(), isChecked);
        });

        // The cast needs this fragment to be hosted by ValvolineLaunchActivity. The hamburger icon
        // is hidden and the toolbar title set before navigating, so the header matches the delete
        // screen.
        tvDelAcc.setOnClickListener(v -> {
            FAAnalytics.onAuthenticationEvent(getContext(), "settings_screen",
                    "user_settings",
                    "Delete Account",
                    "Tap");
            ((ValvolineLaunchActivity) getContext()).setHambrgerIconVisibility(false);
            View toolbar = requireActivity().findViewById(R.id.toolbar);
            TextView toolbarTitle = toolbar.findViewById(R.id.txt_toolbar_tile);
            toolbarTitle.setText("Delete Account");
            NavController navController =
                    Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_valvoline_launch);
            navController.navigate(R.id.navigation_deleteAccount);
        });
    }

    /**
     * Decides the vendor type and the row's visibility. TouchIdUtils support saves 1. Otherwise
     * FingerPrintUtils support saves 2 and no support saves 0, and a NoClassDefFoundError also
     * saves 0. The platform check after this can still change the row's visibility, but it never
     * changes the saved vendor type.
     */
    private void showTouchIDScreen() {
        if (!TouchIdUtils.getInstance(requireActivity()).isFeatureUnsupported()) {
            PreferenceManager.saveFingerprintVendorType(requireActivity(), 1);
            mLlFingerPrint.setVisibility(View.VISIBLE);
        } else {
            try {
                FingerPrintUtils fingerPrintUtils = new FingerPrintUtils(requireActivity());
                fingerPrintUtils.initScannerFingerPrint();
                if (fingerPrintUtils.isFeatureSupported()) {
                    PreferenceManager.saveFingerprintVendorType(requireActivity(), 2);
                    mLlFingerPrint.setVisibility(View.VISIBLE);
                } else {
                    PreferenceManager.saveFingerprintVendorType(requireActivity(), 0);
                    mLlFingerPrint.setVisibility(View.GONE);
                }
            } catch (NoClassDefFoundError e) {
                LOG.e(TAG, "Error: ", e);
                PreferenceManager.saveFingerprintVendorType(requireActivity(), 0);
            }
        }

        // With USE_FINGERPRINT granted, the row shows only when the platform reports no
        // fingerprint hardware, the vendor check passes and the vendor SDK reports the feature
        // enabled. Otherwise it is hidden. Without the permission, visibility follows whether any
        // fingerprints are enrolled.
        FingerprintManager fingerprintManager = requireActivity().getSystemService(FingerprintManager.class);
        if (ActivityCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.USE_FINGERPRINT) ==
                PackageManager.PERMISSION_GRANTED) {
            if (!fingerprintManager.isHardwareDetected() && SsdkVendorCheck.isSamsungDevice()) {
                Spass mSpass = new Spass();

                try {
                    mSpass.initialize(getContext());
                    /** check fingerprint feature enabled or not */
                    if (mSpass.isFeatureEnabled(0)) {
                        mLlFingerPrint.setVisibility(View.VISIBLE);
                    } else {
                        mLlFingerPrint.setVisibility(View.GONE);
                    }
                } catch (SsdkUnsupportedException | UnsupportedOperationException e) {
                    Log.i(TAG, "SsdkUnsupportedException");
                }
            } else {
                mLlFingerPrint.setVisibility(View.GONE);
            }
        } else {
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                mLlFingerPrint.setVisibility(View.GONE);
                Log.i(TAG, "User hasn't enrolled any fingerprints to authenticate");
            } else {
                mLlFingerPrint.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * mValvolineLaunchActivity comes from CoreFragment; the overlay is only made visible if it is
     * not already.
     */
    public void showLoadingProgressDialog() {
        if (mValvolineLaunchActivity.findViewById(R.id.custom_loading_layout).getVisibility() != View.VISIBLE) {
            mValvolineLaunchActivity.findViewById(R.id.custom_loading_layout).setVisibility(View.VISIBLE);
        }
    }

    public void dismissProgressDialog() {
        try {
            if (mValvolineLaunchActivity.findViewById(R.id.custom_loading_layout).getVisibility() == View.VISIBLE) {
                mValvolineLaunchActivity.findViewById(R.id.custom_loading_layout).setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            LOG.e(TAG, "Error: ", e);
        }
    }

    /**
     * CoreFragment requires the location callbacks; this screen does nothing with location.
     */
    @Override
    public void locationUpdate(Location location) {

    }

    @Override
    public void locationServicesON() {

    }

    @Override
    public void locationServicesOFF() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs only when hosted by ValvolineLaunchActivity. It shows the bottom navigation for the
        // nav controller's current destination each time the screen resumes.
        if (requireActivity() instanceof ValvolineLaunchActivity) {
            ValvolineLaunchActivity launchActivity = (ValvolineLaunchActivity) requireActivity();
            NavDestination destination = Navigation.findNavController(launchActivity,
                    R.id.nav_host_fragment_activity_valvoline_launch).getCurrentDestination();
            launchActivity.showBottomNav(destination.getId(), true);
        }
    }
}
