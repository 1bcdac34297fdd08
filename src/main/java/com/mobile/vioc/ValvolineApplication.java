/*
 * Sets up process-wide state at app start: it stores itself as the static instance and turns off
 * Firebase performance, data and analytics collection. It then starts Autopilot, derives the
 * message-encryption preference from the debug environment setting, and creates the
 * OTPublishersHeadlessSDK object. Maps initialization runs on a background thread and reports the
 * renderer back through onMapsSdkInitialized. A lazily created OkHttp Dispatcher is also shared
 * statically.
 */
package com.mobile.vioc;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.mobile.vioc.utils.Constants;
import com.mobile.vioc.utils.PreferenceManager;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.urbanairship.Autopilot;

import okhttp3.Dispatcher;

/**
 * Application purpose is to handle any application specific properties and
 * services such as preferences management.
 */
public class ValvolineApplication extends Application implements OnMapsSdkInitializedCallback {

    /**
     * Preference key that reads true until the first launch writes false.
     */
    private static final String FIRST_RUN_KEY = "first_run";
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static ValvolineApplication instance;
    /**
     * Created on the first getRetrofitDispatcher call and reused by every later caller.
     */
    private static Dispatcher retrofitDispatcher;
    private OTPublishersHeadlessSDK otPublishersHeadlessSDK;
    /**
     * Stays false unless onCreate finds a debug environment value of 0.
     */
    boolean encryptionEnabled;

    public OTPublishersHeadlessSDK getOTPublisherSDK() {
        return this.otPublishersHeadlessSDK;
    }

    public void setOtPublishersHeadlessSDK(OTPublishersHeadlessSDK otPublishersHeadlessSDK) {
        this.otPublishersHeadlessSDK = otPublishersHeadlessSDK;
    }

    public static Dispatcher getRetrofitDispatcher() {
        if (retrofitDispatcher == null) {
            retrofitDispatcher = new Dispatcher();
        }
        return retrofitDispatcher;
    }

    /**
     * Returns the shared instance of application
     *
     * @return ValvolineApplication Instance of {@link ValvolineApplication}
     */
    public static ValvolineApplication getInstance() {
        return instance;
    }

    /**
     * Sets the shared instance of application
     *
     * @param ValvolineApplication Instance of {@link ValvolineApplication}
     */
    public static void setInstance(ValvolineApplication ValvolineApplication) {

        instance = ValvolineApplication;
    }

    /**
     * Create and initialize the ValvolineApplication.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        setTheme(R.style.AppTheme);
        setInstance(this);

        // All three collectors are disabled on every launch.
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(false);
        FirebaseApp.getInstance().setDataCollectionDefaultEnabled(false);
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(false);

        Autopilot.automaticTakeOff(this);
        // A stored value of 0 selects DEV and turns encryption on; the flag is written back each
        // launch, so any other value stores false.
        if (0 == PreferenceManager.DEBUG_ENVIRONMENT_TYPE.getIntegerValue(getApplicationContext())) {
            Constants.setEnvironment(Constants.Environment.DEV);
            encryptionEnabled = true;
        }
        PreferenceManager.CONFIG_MSG_ENCRYPTION_ENABLED.setBooleanValue(getApplicationContext(), encryptionEnabled);
        SharedPreferences preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Cleared on the first launch only; later launches read false and skip the write.
        if (preferences.getBoolean(FIRST_RUN_KEY, true)) {
            preferences.edit().putBoolean(FIRST_RUN_KEY, false).apply();
        }
        initSetup();

        MapsInitializer.Renderer preferredRenderer = MapsInitializer.Renderer.LATEST;
        // Initialization runs off the main thread, failures are only logged, and this object
        // receives the renderer callback.
        new Thread(() -> {
            try {
                MapsInitializer.initialize(getApplicationContext(), preferredRenderer, this);
            } catch (Exception e) {
                Log.d("Application", e.getMessage());
            }
        }).start();
    }

    //OT_INIT
    private void initSetup() {
        otPublishersHeadlessSDK = new OTPublishersHeadlessSDK(this);
    }

    @Override
    public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        // Only logs which renderer the Maps SDK chose; other values log nothing.
        if (renderer == MapsInitializer.Renderer.LATEST) {
            Log.d("MapsDemo", "The latest version of the renderer is used.");
        } else if (renderer == MapsInitializer.Renderer.LEGACY) {
            Log.d("MapsDemo", "The legacy version of the renderer is used.");
        }
    }

}
