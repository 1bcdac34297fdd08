/*
 * Runs the launch screen. It hides the status bar, clears the stored access token, and turns away
 * a second copy of the task or an unsupported device type before doing anything else. It then
 * reads consent group statuses from the consent publisher SDK to switch Firebase collection on or
 * off, asks for notification permission on API 33 and up, and starts the consent SDK so it can
 * show a banner. Banner events, registered in onResume, feed afterUpdate, which re-reads and
 * stores consent and then calls moveToNextScreen; that method's delayed task picks the login or
 * launch screen. A static CountDownTimer separately requests client-credentials tokens, and the
 * per-instance fields resumeCount and otEventListenerAdded keep the banner start and the listener
 * from being set up twice.
 */
package com.mobile.vioc;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.FirebasePerformance;
import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.network.services.AuthService;
import com.mobile.vioc.ui.model.AuthResponse;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTEventListener;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import com.urbanairship.UAirship;
import com.urbanairship.push.fcm.AirshipFirebaseIntegration;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Consent handling and navigation both run through this activity, and moveToNextScreen is reached
 * from the consent SDK callbacks, not from onCreate directly.
 */
public class ValvolineSplashScreenActivity extends BaseActivity {

    /**
     * Delay in milliseconds before the task posted by moveToNextScreen runs.
     */
    private static final int SPLASH_TIME_OUT = 1000;

    private static final String TAG = ValvolineSplashScreenActivity.class.getSimpleName();

    /**
     * Holds this activity so the consent SDK callbacks can cast it to the activity types that
     * showBannerUI and dismissUI take.
     */
    private Context context;
    /**
     * Passed as both navigation extras to LoginActivity and as the argument to
     * CommonUtils.clearLocalValues.
     */
    String splashConst = "splash";
    /**
     * Static so that the static onCancel can stop it without an instance; each reCallAuthToken
     * call replaces the reference with its new timer.
     */
    static CountDownTimer countDownTimer;
    /**
     * Consent status per group as returned by getConsentStatusForGroupId; afterUpdate treats 1 as
     * consent and 0 as none, and other values match none of its choice branches.
     */
    int nC01StrictlyNecessaryVal = 0;
    int nC02PerformanceSDKVal = 0;
    int nC03FunctionalSDKVal = 0;
    int nC04AdvertisingSDKVal = 0;
    /**
     * Request code for the notification permission; onRequestPermissionsResult ignores results
     * that carry any other code.
     */
    public static final int PERMISSION_REQUEST_CODE = 112;
    /**
     * Counts banner starts in this instance; once it is non-zero, onResume no longer starts the
     * consent SDK. Below API 33, onCreate raises it to 1 before the first onResume, so the SDK is
     * started only once on that path.
     */
    int resumeCount = 0;
    /**
     * Guards the listener registration in onResume, so coming back to this screen does not add a
     * second listener that would run afterUpdate twice per event.
     */
    boolean otEventListenerAdded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, because window features cannot
        // be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // The insets controller call exists only from API 30 (R); older releases use the
        // fullscreen window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getDecorView().getWindowInsetsController().hide(WindowInsets.Type.statusBars());
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_vioc_splash_screen);
        EdgeToEdge.enable(this);

        context = ValvolineSplashScreenActivity.this;

        /** Clear Access token **/
        PreferenceManager.clearAccessToken(this);
        // When another activity already sits below this one in the task, this copy closes without
        // running any setup, token or consent work.
        if (!isTaskRoot()) {
            finish();
            return;
        } else {
            // If any one of these four checks is true (Chromebook, physical keyboard, no
            // touchscreen, tablet), the run goes to the else branch, which shows a toast and
            // finishes.
            if (!CommonUtils.isChromebook(context) && !CommonUtils.isPhysicalKeyboardConnected(context) && !CommonUtils.isTouchScreenAbsent(context) && !CommonUtils.isTablet(context)) {
                // C0001: Strictly Necessary Cookies => Essential cookies for the app to function.
                nC01StrictlyNecessaryVal = ValvolineApplication.getInstance().getOTPublisherSDK().getConsentStatusForGroupId("C0001");
                // C0002: Performance Cookies => Network and performance monitoring process.
                nC02PerformanceSDKVal = ValvolineApplication.getInstance().getOTPublisherSDK().getConsentStatusForGroupId("C0002");
                // C0003: Functional Cookies => Analytical and functional performance monitoring.
                nC03FunctionalSDKVal = ValvolineApplication.getInstance().getOTPublisherSDK().getConsentStatusForGroupId("C0003");
                // C0004: Targeting Cookies => Advertisements and targeting monitoring process.
                nC04AdvertisingSDKVal = ValvolineApplication.getInstance().getOTPublisherSDK().getConsentStatusForGroupId("C0004");

                // At start, only the performance group decides Firebase collection: a value of 1
                // turns it on and any other value turns it off.
                if (nC02PerformanceSDKVal == 1) {
                    enableFirebaseEvents();
                } else {
                    disableFireBaseEvents();
                }
                try {

                    // A NameNotFoundException from this lookup is caught below and only logged, so
                    // both the version label and the JOB extra check are skipped.
                    PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                    String currVersionName = packageInfo.versionName;
                    TextView tv = findViewById(R.id.txt_version);

                    tv.setText("v" + currVersionName);
                    Intent intent = getIntent();
                    // The JOB extra is examined only when the launch did not come from the
                    // recent-apps history, so a relaunch from history does not act on an old
                    // extra; the value hit_http only produces a log line.
                    if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("JOB") && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
                        String job = getIntent().getExtras().getString("JOB");
                        if (job != null && job.trim().length() > 0) {
                            if (job.equalsIgnoreCase("hit_http")) {
                                Log.i(TAG, "will use it in the future");
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e(TAG, e.getMessage());
                }

                // On API 33 and up this asks for notification permission; below that it starts the
                // consent SDK instead, so on newer releases the banner start happens in onResume.
                checkPostNotificationPermission();
                // The token timer starts only when no token is stored at this point.
                if (PreferenceManager.getAccessToken(this) == null) {
                    reCallAuthToken();
                }

            } else {
                Toast.makeText(context, "This device is not supported", Toast.LENGTH_LONG).show();
                finish();
            }
        }

    }

    /**
     * The countdown total is Long.MAX_VALUE and the tick interval works out to 19 × 60 × 1000 =
     * 1,140,000 ms. Each tick calls getAuthValue, and onFinish does nothing.
     */
    private void reCallAuthToken() {
        long millisSec = Long.MAX_VALUE; //infinite timer.
        long delayIntervalMS = 19 * 60 * 1000; //timer set the time to interval 19 minutes (Authorization).
        countDownTimer = new CountDownTimer(millisSec, delayIntervalMS) {
            @Override
            public void onTick(long millisUntilFinished) {
                getAuthValue();
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    /**
     * Stops token refreshes from outside an instance; it does nothing when no timer was ever
     * started.
     */
    public static void onCancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Requests a token with the client_credentials grant. The result arrives asynchronously in
     * authRespCallBack, and any exception thrown while sending is logged rather than passed on.
     */
    public void getAuthValue() {
        try {
            AuthService.getInstance().getAuthToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "client_credentials", "access_token", authRespCallBack);
        } catch (Exception e) {
            LOG.e(TAG, e.getMessage());
        }
    }

    /**
     * A successful response saves the token with the current time. An error response saves an
     * empty string with the time. A transport failure only logs and leaves the stored token as it
     * was.
     */
    private final RetrofitCallBack<AuthResponse> authRespCallBack = new RetrofitCallBack<AuthResponse>() {
        @Override
        public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
            if (response.isSuccessful()) {
                PreferenceManager.saveAccessToken(getApplicationContext(), response.body().getAccess_token(), System.currentTimeMillis());
                LOG.d("Devon_succ_splash", "access token received");
            } else {
                PreferenceManager.saveAccessToken(getApplicationContext(), "", System.currentTimeMillis());
                LOG.d("Devon_succ_splash_err", response.isSuccessful() + " " + response.body());
            }
        }

        @Override
        public void onFailure(Call<AuthResponse> call, Throwable throwable) {
            LOG.e("Devon", "We\\'re sorry");
        }
    };

    /**
     * Picks one of the two start paths by API level; on API 33 and up the banner is not started
     * here, so the resumeCount check in onResume starts it.
     */
    private void checkPostNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!shouldShowRequestPermissionRationale(PERMISSION_REQUEST_CODE + "")) {
                getNotificationPermission();
            }
        } else {
            showOneTrustBanner();
            resumeCount++;
        }
    }

    /**
     * Logged-in and guest users go to the launch activity; everyone else goes to login with both
     * extras set to splash. After any branch this activity and its affinity stack are finished, so
     * going back does not return here.
     */
    private void doNormalFlow() {

        if (PreferenceManager.IS_LOGIN.getBooleanValue(getApplicationContext())) {
            startActivity(new Intent(this, ValvolineLaunchActivity.class));

        } else if (PreferenceManager.IS_GUEST_USER.getBooleanValue(getApplicationContext())) {
            startActivity(new Intent(this, ValvolineLaunchActivity.class));

        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("navigateTo", splashConst);
            intent.putExtra("screenFrom", splashConst);
            startActivity(intent);
            finishAffinity();
        }
        finish();
        finishAffinity();
    }


    /**
     * str is the consent event name. Only "choice", "accept" and "reject" (any case) change
     * Firebase collection. "Hide" only re-reads and stores the consent values, then routes
     * onward.
     */
    private void afterUpdate(String str) {
        // C0001: Strictly Necessary Cookies => Essential cookies for the app to function.
        nC01StrictlyNecessaryVal = ValvolineApplication.getInstance().getOTPublisherSDK().getConsentStatusForGroupId("C0001");
        // C0002: Performance Cookies => Network and performance monitoring process.
        nC02PerformanceSDKVal = ValvolineApplication.getInstance().getOTPublisherSDK().getConsentStatusForGroupId("C0002");
        // C0003: Functional Cookies => Analytical and functional performance monitoring.
        nC03FunctionalSDKVal = ValvolineApplication.getInstance().getOTPublisherSDK().getConsentStatusForGroupId("C0003");
        // C0004: Targeting Cookies => Advertisements and targeting monitoring process.
        nC04AdvertisingSDKVal = ValvolineApplication.getInstance().getOTPublisherSDK().getConsentStatusForGroupId("C0004");
        // A confirmed choice is decided from the three values together. For example, performance
        // 1, functional 1 and advertising 0 matches the sixth branch and enables collection. Each
        // listed branch with performance 1 enables and each with performance 0 disables.
        // Combinations that are not listed, such as 0,1,1 or any value other than 0 or 1, leave
        // collection unchanged.
        if (str.equalsIgnoreCase("choice")) {
            Log.i("Logging event", "Choice => Performance SDK val : " + nC02PerformanceSDKVal + " , Functional SDK val : " + nC03FunctionalSDKVal + " , AdvertiseSDK SDK val : " + nC04AdvertisingSDKVal);
            if (nC02PerformanceSDKVal == 1 && nC03FunctionalSDKVal == 0 && nC04AdvertisingSDKVal == 0) {
                enableFirebaseSDK(nC02PerformanceSDKVal, nC03FunctionalSDKVal, nC04AdvertisingSDKVal);
            } else if (nC02PerformanceSDKVal == 0 && nC03FunctionalSDKVal == 0 && nC04AdvertisingSDKVal == 1) {
                disableFireBaseEvents();
            } else if (nC02PerformanceSDKVal == 1 && nC03FunctionalSDKVal == 0 && nC04AdvertisingSDKVal == 1) {
                enableFirebaseSDK(nC02PerformanceSDKVal, nC03FunctionalSDKVal, nC04AdvertisingSDKVal);
            } else if (nC02PerformanceSDKVal == 0 && nC03FunctionalSDKVal == 1 && nC04AdvertisingSDKVal == 0) {
                Log.i("Logging event", "Reject => Performance SDK val : " + nC02PerformanceSDKVal + " , Functional SDK val : " + nC03FunctionalSDKVal + " , AdvertiseSDK SDK val : " + nC04AdvertisingSDKVal);

                disableFireBaseEvents();
            } else if (nC02PerformanceSDKVal == 0 && nC03FunctionalSDKVal == 0 && nC04AdvertisingSDKVal == 0) {
                disableFireBaseEvents();
            } else if (nC02PerformanceSDKVal == 1 && nC03FunctionalSDKVal == 1 && nC04AdvertisingSDKVal == 0) {
                enableFirebaseSDK(nC02PerformanceSDKVal, nC03FunctionalSDKVal, nC04AdvertisingSDKVal);
            } else if (nC02PerformanceSDKVal == 1 && nC03FunctionalSDKVal == 1 && nC04AdvertisingSDKVal == 1) {
                enableFirebaseSDK(nC02PerformanceSDKVal, nC03FunctionalSDKVal, nC04AdvertisingSDKVal);
            }
        } else if (str.equalsIgnoreCase("accept")) {
            // Accept and reject act on the event alone, without checking the values just read; any
            // other event, such as Hide, leaves Firebase untouched.
            enableFirebaseSDK(nC02PerformanceSDKVal, nC03FunctionalSDKVal, nC04AdvertisingSDKVal);
        } else if (str.equalsIgnoreCase("reject")) {
            disableFireBaseEvents();
        }
        // Stores the functional and advertising group values and six per-SDK statuses looked up by
        // id, so they persist beyond this activity; the performance group value is not stored.
        PreferenceManager.FUNCTIONAL_SDK_VAL.setIntegerValue(this, nC03FunctionalSDKVal);
        PreferenceManager.ADVERTISEMENT_SDK_VAL.setIntegerValue(this, nC04AdvertisingSDKVal);
        PreferenceManager.GITHUB_AJALT_FINGERPRINT_SDK_VAL.setIntegerValue(this, ValvolineApplication.getInstance().getOTPublisherSDK().getConsentStatusForSDKId("2e926928-3f9c-4711-8ba0-e49c73762737"));
        PreferenceManager.GITHUB_CHART_SDK_VAL.setIntegerValue(this, ValvolineApplication.getInstance().getOTPublisherSDK().getConsentStatusForSDKId("017b015c-639e-4302-b8ca-ea4710ecca43"));
        PreferenceManager.GSON_ANDROID_SDK_VAL.setIntegerValue(this, ValvolineApplication.getInstance().getOTPublisherSDK().getConsentStatusForSDKId("1e5b7c67-dd91-4ad6-97a7-8d683338d21a"));
        PreferenceManager.GSON_ANNOTATION_SDK_VAL.setIntegerValue(this, ValvolineApplication.getInstance().getOTPublisherSDK().getConsentStatusForSDKId("e7777ddf-a096-4c68-8235-c41ad123550c"));
        PreferenceManager.GOOGLE_ZXING_SDK_VAL.setIntegerValue(this, ValvolineApplication.getInstance().getOTPublisherSDK().getConsentStatusForSDKId("4b8480be-1035-4a06-a2e4-76aea559df35"));
        PreferenceManager.JOURNEY_ZXING_SDK_VAL.setIntegerValue(this, ValvolineApplication.getInstance().getOTPublisherSDK().getConsentStatusForSDKId("526b02ce-29e8-402f-be2b-c624760bd8ee"));
        // Each call here posts its own delayed navigation task, whichever event triggered it.
        moveToNextScreen();
    }


    /**
     * The three values are used only for the log line. The exception guard keeps a failure in
     * Firebase or Airship setup from escaping afterUpdate, which would otherwise skip storing
     * consent and navigating.
     */
    private void enableFirebaseSDK(int nC02PerformanceSDKVal, int nC03FunctionalSDKVal, int nC04AdvertisingSDKVal) {
        try {
            Log.i("Logging event", "Accept => Performance SDK val : " + nC02PerformanceSDKVal + " , Functional SDK val : " + nC03FunctionalSDKVal + " , AdvertiseSDK SDK val : " + nC04AdvertisingSDKVal);
            enableFirebaseEvents();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    /**
     * Turns off all three Firebase collection switches and opts out of the sale of data in the
     * consent SDK.
     */
    private void disableFireBaseEvents() {
        ValvolineApplication.getInstance().getOTPublisherSDK().optOutOfSaleOfData();
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(false);
        FirebaseApp.getInstance().setDataCollectionDefaultEnabled(false);
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(false);
    }


    /**
     * initializeApp runs first so that the getInstance calls below have a default app to return.
     * The FCM token is fetched asynchronously and handed to Airship only when the task succeeds; a
     * failed fetch is dropped without logging. Two screen views are then tracked in Airship and
     * one through FAAnalytics.
     */
    private void enableFirebaseEvents() {
        ValvolineApplication.getInstance().getOTPublisherSDK().optIntoSaleOfData();
        FirebaseApp.initializeApp(this);
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true);
        FirebaseApp.getInstance().setDataCollectionDefaultEnabled(true);
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }
            String token = task.getResult();
            AirshipFirebaseIntegration.processNewToken(getApplicationContext(), token);
        });
        UAirship.shared().getAnalytics().trackScreen(getClass().getSimpleName() + "_Track_Screen");


        UAirship.shared().getAnalytics().trackScreen("splash_screen");
        FAAnalytics.screenNameTrack(this, "splash_screen", ValvolineSplashScreenActivity.class);
    }


    /**
     * Posts a task that runs SPLASH_TIME_OUT ms later on the Looper of the calling thread. On
     * first launch it opens login and records the current time as the auto-login reference.
     * Otherwise CommonUtils.calculateAutoLogin compares that stored time with now. A true result
     * sends users with auto-login on through doNormalFlow and sends the rest to login after
     * clearing local values; a false result goes straight to doNormalFlow.
     */
    private void moveToNextScreen() {
        // This method will be executed once the timer is over.
        new Handler().postDelayed(() -> {
            Calendar today = Calendar.getInstance();
            // The stored AUTOlOGIN_TIME is written with this same pattern, so both arguments to
            // calculateAutoLogin share one format.
            SimpleDateFormat format = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
            String dateTime = format.format(today.getTime());
            /// if user new user or valid user open login screen else auto login
            if (PreferenceManager.IS_FIRST_LAUNCH.getBooleanValue(getApplicationContext())) {
                try {
                    // If starting login fails, the error is logged and the reference time is still
                    // written.
                    startActivity(new Intent(this, LoginActivity.class));
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }
                PreferenceManager.AUTOlOGIN_TIME.setStringValue(getApplicationContext(), dateTime);
            } else {
                try {
                    if (CommonUtils.calculateAutoLogin(PreferenceManager.AUTOlOGIN_TIME.getStringValue(getApplicationContext()), dateTime)) {
                        if (PreferenceManager.IS_AUTO_LOGIN.getBooleanValue(getApplicationContext())) {
                            doNormalFlow();
                        } else {
                            CommonUtils.clearLocalValues(this, splashConst);
                            startActivity(new Intent(this, LoginActivity.class));
                            finishAffinity();
                        }
                    } else {
                        doNormalFlow();
                    }
                } catch (Exception e) {
                    LOG.e(TAG, "Error: ", e);
                }
            }
            // Closes the splash screen whichever branch ran, including after a caught exception.
            finish();
        }, SPLASH_TIME_OUT);
    }

    /**
     * The POST_NOTIFICATIONS runtime permission exists only from API 33, so older releases request
     * nothing. The answer arrives in onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
     */
    public void getNotificationPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_REQUEST_CODE);
            }
        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }
    }


    /**
     * Device details are refreshed on every resume, while the banner start and the listener
     * registration each happen at most once per instance.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fireFirstTimeOrAppRunEvent();
        if (resumeCount == 0) {
            showOneTrustBanner();
            resumeCount++;
        }
        if (otEventListenerAdded) {
            return;
        }
        otEventListenerAdded = true;
        // Banner and preference-center outcomes map to afterUpdate: accept-all from either view
        // becomes Accept, reject-all becomes Reject, confirmed choices become choice, and the
        // banner closing becomes Hide. The remaining callbacks do nothing beyond one log line.
        ValvolineApplication.getInstance().getOTPublisherSDK().addEventListener(new OTEventListener() {
            @Override
            public void onShowBanner(OTUIDisplayReason otuiDisplayReason) {
            }

            @Override
            public void onHideBanner() {
                afterUpdate("Hide");
            }

            @Override
            public void onBannerClickedAcceptAll() {
                afterUpdate("Accept");
            }

            @Override
            public void onBannerClickedRejectAll() {
                afterUpdate("Reject");
            }

            @Override
            public void onPreferenceCenterAcceptAll() {
                afterUpdate("Accept");
            }

            @Override
            public void onPreferenceCenterRejectAll() {
                afterUpdate("Reject");
            }

            @Override
            public void onPreferenceCenterConfirmChoices() {
                afterUpdate("choice");
            }

            @Override
            public void allSDKViewsDismissed(String s) {
            }

            @Override
            public void onShowPreferenceCenter(OTUIDisplayReason otuiDisplayReason) {
            }

            @Override
            public void onHidePreferenceCenter() {
            }

            @Override
            public void onPreferenceCenterPurposeConsentChanged(String s, int i) {
            }

            @Override
            public void onPreferenceCenterPurposeLegitimateInterestChanged(String s, int i) {
            }

            @Override
            public void onSdkListSdkConsentChanged(String sdkId, int consentStatus) {
                Log.i("SDK_IDS", "sdkId : " + sdkId + "===> consentStatus :" + consentStatus);
            }

            @Override
            public void onShowVendorList() {
            }

            @Override
            public void onHideVendorList() {
            }

            @Override
            public void onVendorConfirmChoices() {
            }

            @Override
            public void onVendorListVendorConsentChanged(String s, int i) {
            }

            @Override
            public void onVendorListVendorLegitimateInterestChanged(String s, int i) {
            }
        });
    }

    /**
     * Starts the consent SDK on a new single-thread executor so the start does not run on the UI
     * thread. On success it either shows the banner or, when none is needed, dismisses any open
     * consent views and goes straight to moveToNextScreen. On failure it goes on to
     * moveToNextScreen on the UI thread.
     */
    private void showOneTrustBanner() {
        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                ValvolineApplication.getInstance().getOTPublisherSDK().startSDK("cdn.cookielaw.org",
                        "YOUR_ONETRUST_APP_ID", "en",
                        OTSdkParams.SdkParamsBuilder.newInstance().build(), new OTCallback() {
                            @Override
                            public void onSuccess(OTResponse otResponse) {

                                Log.i("Error: ", otResponse.getResponseData());
                                // UI work should always run on ui thread
                                if (ValvolineApplication.getInstance().getOTPublisherSDK().shouldShowBanner()) {
                                    // When the banner is shown, navigation waits until a listener
                                    // event registered in onResume reaches afterUpdate.
                                    runOnUiThread(() -> {
                                        ValvolineApplication.getInstance().getOTPublisherSDK().showBannerUI((AppCompatActivity) context);
                                    });
                                } else {
                                    // shouldShowBanner() returned false

                                    // dismiss the currently showing views, if any
                                    ValvolineApplication.getInstance().getOTPublisherSDK().dismissUI((FragmentActivity) context);
                                    moveToNextScreen();
                                }
                            }

                            @Override
                            public void onFailure(OTResponse otResponse) {
                                // On failure navigation continues without the banner.
                                Log.i("Error: ", otResponse.getResponseMessage());
                                runOnUiThread(() -> moveToNextScreen());
                            }
                        });
            });

        } catch (Exception ex) {
            // Only exceptions thrown while creating or submitting to the executor land here;
            // errors during the SDK start arrive through onFailure.
            Log.e("Error: ", ex.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    /**
     * Stores the Android ID, the default WebView user agent and the first IPv4 address found into
     * preferences, and clears the first-run flag if it is still set. The work is posted to the UI
     * thread because a WebView must be created there.
     */
    private void fireFirstTimeOrAppRunEvent() {
        try {
            runOnUiThread(() -> {
                String deviceUniqueIdentifier = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                WebView web = new WebView(this);
                WebSettings settings = web.getSettings();
                String strUserAgent = settings.getUserAgentString();
                String ip_addr = getIPAddress(true);
                PreferenceManager.DEVICE_UNIQUE_ID.setStringValue(getApplicationContext(), deviceUniqueIdentifier);
                PreferenceManager.USER_AGENT.setStringValue(getApplicationContext(), strUserAgent);
                PreferenceManager.DEVICE_ID_ADDRESS.setStringValue(getApplicationContext(), ip_addr);
                if (PreferenceManager.IS_APP_RUN_FOR_FISRT_RUN.getBooleanValue(getApplicationContext())) {
                    PreferenceManager.IS_APP_RUN_FOR_FISRT_RUN.setBooleanValue(getApplicationContext(), false);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

    }


    /**
     * Get IP address from first non-localhost interface
     *
     * @param useIPv4 true=return ipv4, false=return ipv6
     * @return address or empty string
     */
    public static String getIPAddress(boolean useIPv4) {
        String addr = "";
        try {
            // Walks the interfaces and their addresses in enumeration order and returns the first
            // non-loopback address of the requested family; with no match, or after an exception,
            // the empty string is returned.
            java.util.List<NetworkInterface> interfaces = java.util.Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                java.util.List<java.net.InetAddress> addrs = java.util.Collections.list(intf.getInetAddresses());

                for (java.net.InetAddress inetAddress : addrs) {
                    if (!inetAddress.isLoopbackAddress()) {
                        String sAddr = inetAddress.getHostAddress();
                        boolean isIPv4 = sAddr != null && sAddr.indexOf(':') < 0;
                        if (useIPv4) {
                            if (isIPv4) {
                                return sAddr;
                            }
                        } else {
                            if (!isIPv4) {
                                // Example: in fe80::1%wlan0 the % sits at index 7, so the result
                                // is FE80::1; without a % the whole string is upper-cased.
                                int delim = sAddr != null ? sAddr.indexOf('%') : 0; // drop ip6 zone suffix
                                if (sAddr != null) {
                                    return sAddr.substring(0, delim < 0 ? sAddr.length() : delim).toUpperCase();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }

        return addr;
    }

    /**
     * A grant saves the push flag as true and adds the stored email as an Airship channel tag. A
     * denial, or an empty result array when the dialog is cancelled, saves false and removes that
     * tag. Airship errors are only logged, and the flag is saved before the Airship call either
     * way.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PreferenceManager.IS_PUSH_NOTIFICATIONS_ENABLED.setBooleanValue(getBaseContext(), true);
                try {
                    UAirship.shared().getChannel().editTags().addTag(PreferenceManager.EMAILID.getStringValue(getBaseContext())).apply();
                } catch (Exception ex) {
                    LOG.e(TAG, "Error: ", ex);
                }

            } else {
                PreferenceManager.IS_PUSH_NOTIFICATIONS_ENABLED.setBooleanValue(getBaseContext(), false);
                try {
                    UAirship.shared().getChannel().editTags().removeTag(PreferenceManager.EMAILID.getStringValue(getBaseContext())).apply();
                } catch (Exception ex) {
                    LOG.e(TAG, "Error: ", ex);
                }
            }
        }
    }

}
