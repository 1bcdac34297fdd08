package com.onetrust.otpublishers.headless.Public;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

/**
 * Stand-in for the OneTrust consent SDK: OTPublishersHeadlessSDK. It keeps one consent answer in
 * its own SharedPreferences file. The banner is a plain dialog with "Accept All" and "Reject All";
 * accepting sets every group and SDK consent to 1, rejecting sets them to 0, and -1 means no answer
 * is stored yet.
 */
public class OTPublishersHeadlessSDK {

    private static final String PREFS_NAME = "ot_headless_consent";

    private static final String KEY_CONSENT_STATUS = "consent_status";

    private static final String KEY_CONSENT_TIME = "consent_time";

    private static final String KEY_SALE_OF_DATA = "sale_of_data";

    private static final int NO_CONSENT = -1;

    private final SharedPreferences preferences;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OTEventListener eventListener;

    private AlertDialog banner;

    public OTPublishersHeadlessSDK(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Checks the configuration and reports the stored consent state to the callback on the main
     * thread. A missing domain or app id is reported through onFailure.
     */
    public void startSDK(String domain, String appId, String language, OTSdkParams params, OTCallback callback) {
        // Only the emptiness of the domain and app id is checked here and nothing is downloaded,
        // whereas OneTrust's startSDK fetches the consent configuration for them before it calls
        // back.
        if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(appId)) {
            OTResponse failure = new OTResponse("startSDK needs a storage domain and an app id", null);
            mainHandler.post(() -> callback.onFailure(failure));
            return;
        }
        OTResponse success = new OTResponse("Consent setup ready for " + appId + " (" + language + ") from " + domain,
                consentJson());
        mainHandler.post(() -> callback.onSuccess(success));
    }

    /**
     * True while no consent answer is stored.
     */
    public boolean shouldShowBanner() {
        return !preferences.contains(KEY_CONSENT_STATUS);
    }

    /**
     * Shows the consent banner over the activity unless it is already showing. Must run on the
     * main thread.
     */
    public void showBannerUI(FragmentActivity activity) {
        if (banner != null && banner.isShowing()) {
            return;
        }
        boolean firstAnswer = shouldShowBanner();
        // A plain AlertDialog with two buttons takes the place of OneTrust's own banner layout.
        banner = new AlertDialog.Builder(activity)
                .setTitle("Your privacy choices")
                .setMessage("We use cookies and similar technologies for performance, analytics and "
                        + "advertising. Choose whether to allow them.")
                .setCancelable(false)
                .setPositiveButton("Accept All", (dialog, which) -> onBannerAnswer(true))
                .setNegativeButton("Reject All", (dialog, which) -> onBannerAnswer(false))
                .create();
        banner.show();
        if (eventListener != null) {
            eventListener.onShowBanner(firstAnswer
                    ? new OTUIDisplayReason(1, "No consent is stored")
                    : new OTUIDisplayReason(2, "Shown on request; consent already stored"));
        }
    }

    private void onBannerAnswer(boolean accepted) {
        preferences.edit()
                .putInt(KEY_CONSENT_STATUS, accepted ? 1 : 0)
                .putLong(KEY_CONSENT_TIME, System.currentTimeMillis())
                .apply();
        if (banner != null) {
            banner.dismiss();
            banner = null;
        }
        OTEventListener listener = eventListener;
        if (listener == null) {
            return;
        }
        if (accepted) {
            listener.onBannerClickedAcceptAll();
        } else {
            listener.onBannerClickedRejectAll();
        }
        listener.onHideBanner();
        listener.allSDKViewsDismissed(accepted ? "Accept All" : "Reject All");
    }

    /**
     * Closes the banner if it is showing. No event is sent because the user gave no answer.
     */
    public void dismissUI(FragmentActivity activity) {
        if (banner != null && banner.isShowing()) {
            banner.dismiss();
        }
        banner = null;
    }

    /**
     * 1 while the banner is showing or once it has been answered, 0 otherwise.
     */
    public int isBannerShown(FragmentActivity activity) {
        if (banner != null && banner.isShowing()) {
            return 1;
        }
        return shouldShowBanner() ? 0 : 1;
    }

    /**
     * 1 consented, 0 refused, -1 nothing stored. One banner answer covers every group.
     */
    public int getConsentStatusForGroupId(String groupId) {
        // groupId is ignored, so the one stored banner answer serves every group, unlike OneTrust,
        // which keeps a status per group.
        return preferences.getInt(KEY_CONSENT_STATUS, NO_CONSENT);
    }

    /**
     * 1 consented, 0 refused, -1 nothing stored. One banner answer covers every SDK.
     */
    public int getConsentStatusForSDKId(String sdkId) {
        // sdkId is ignored, unlike OneTrust, which keeps a status per SDK.
        return preferences.getInt(KEY_CONSENT_STATUS, NO_CONSENT);
    }

    public boolean optIntoSaleOfData() {
        return preferences.edit().putBoolean(KEY_SALE_OF_DATA, true).commit();
    }

    public boolean optOutOfSaleOfData() {
        return preferences.edit().putBoolean(KEY_SALE_OF_DATA, false).commit();
    }

    /**
     * A script that puts the stored consent state into window.OTConsentStatus of the page.
     */
    public String getOTConsentJSForWebView() {
        return "window.OTConsentStatus=" + consentJson() + ";";
    }

    /**
     * The latest listener replaces any earlier one.
     */
    public void addEventListener(OTEventListener listener) {
        eventListener = listener;
    }

    private String consentJson() {
        StringBuilder json = new StringBuilder("{\"consentStatus\":")
                .append(preferences.getInt(KEY_CONSENT_STATUS, NO_CONSENT))
                .append(",\"consentTime\":")
                .append(preferences.getLong(KEY_CONSENT_TIME, 0L))
                .append(",\"saleOfData\":");
        if (preferences.contains(KEY_SALE_OF_DATA)) {
            json.append(preferences.getBoolean(KEY_SALE_OF_DATA, false));
        } else {
            json.append("null");
        }
        return json.append('}').toString();
    }
}
