/*
 * Stores app settings in shared preferences, with one enum constant per key, and each constant
 * carries a typed default chosen by the literal passed to it. Every instance getter and setter
 * opens the same private file and builds the key from the constant's name, so a value must be read
 * with the type it was written with. Static helpers keep the fingerprint vendor, and an access
 * token with its timestamp, in two other files under fixed keys. Unlike the instance methods, they
 * do not check for a null context.
 */
package com.mobile.vioc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public enum PreferenceManager {

    /**
     * The literal picks the constructor: DEBUG_ENVIRONMENT_TYPE(0) sets defaultInt,
     * IS_FIRST_LAUNCH(true) sets isDefault and CURRENT_LATITUDE("") sets defaultValue, while the
     * other two default fields keep their initial values.
     */
    DEBUG_ENVIRONMENT_TYPE(0),
    CONFIG_MSG_ENCRYPTION_ENABLED(true),
    CURRENT_LATITUDE(""),
    IS_FIRST_LAUNCH(true),
    IS_STORE_LAUNCH(true),
    IS_LOGIN(false),
    IS_APPFEEDBACK(false),
    IS_APPREVIEW(false),
    APP_OPENCOUNT(0),
    APP_JOURNEYCOUNT(0),
    IS_CLICK_WELCOME_POPUP_NO(false),
    IS_CLICK_FEEDBACK_NO(false),
    IS_CLICK_REVIEW_NO(false),
    IS_PUSH_LAUNCH(true),
    CURRENT_LONGITUDE(""),
    DEVICE_WIDTH(0), DEVICE_HEIGHT(0), IS_PUSH_NOTIFICATIONS_ENABLED(false), IS_AUTO_LOGIN(true), IS_GUEST_USER(
            true), IS_FINGERPRINT_ENABLED(false), STORE_DETAILS_RESPONSE(
            "")  // storeDetails Service Response
    , STORE_INFO_RESPONSE("")  // storeInfo Service Response
    , STORE_COUPONS_RESPONSE("")  // storeCoupons Service Response
    , SERVICES_LIST(""), ARRAY_STORE_LIST_HOME(""), ARRAY_STORE_LIST_LOCATIONS(
            ""), SERVICE_CENTER_INFO(""), CURRENT_STORE_WAITTIME(
            ""), STORE_REVIEW_RESPONSE(
            ""), STORE_FAV(""), MY_COUPONS(""), MY_COUPONS_API_FAIL(false), STORE_STATUS(""), AUTH_TOKEN(
            ""), AUTH_TOKEN_NEW(""), PUSHNOTIFICATION(
            ""), PUSHNOTIFICATION_COUPONSARRAY("")
            , AUTOlOGIN_TIME(""), EMAILID(""), ZIPCODE("")
    , FAV_STORE_NUMBER("")
    , FAV_WAIT_TIME(false), FAV_STORE_WAITTIME(""), FAV_STORE_DETAILS(
    ""), FAV_SERVICE_CENTER("")
    , CUSTOMERID(""),
    ONE_TIME_OFFERS(""),
    CUSTOMER_FIRST_NAME("")
    , DEVICE_UNIQUE_ID("")
    , USER_AGENT("")
    , DEVICE_ID_ADDRESS("")
    , IS_APP_RUN_FOR_FISRT_RUN(true),
    PUSH_NTIFICATION_OFFER(""),
    PUSH_REG_CONFIRMATION_TOKEN(""),
    LOGIN_PWD(""),
    isFingerPrintAttemptFailed(false),
    isFlashSaleKeyFound(false),
    isflashSalePush(false),
    isThunderbolticonHide(false),
    IS_FROM_CHPWD_SCREEN(""),
    FUNCTIONAL_SDK_VAL(0),
    ADVERTISEMENT_SDK_VAL(0),
    GITHUB_AJALT_FINGERPRINT_SDK_VAL(0),
    GITHUB_CHART_SDK_VAL(0),
    GOOGLE_ZXING_SDK_VAL(0),
    JOURNEY_ZXING_SDK_VAL(0),
    GSON_ANDROID_SDK_VAL(0),
    GSON_ANNOTATION_SDK_VAL(0);

    /**
     * Boolean default; it is false for every constant built from a string or an int.
     */
    private boolean isDefault = false;
    /**
     * String default; it is null for constants built from a boolean or an int, so getStringValue
     * returns null for those when the key is unset.
     */
    private String defaultValue = null;
    private int defaultInt = 0;
    /**
     * Key in the FingerprintPreferences file that holds one of the vendor codes below.
     */
    private static final String FINGERPRINT_VENDOR = "fingerprint_vendor";
    public static final int NO_FINGERPRINT_SUPPORT = 0;
    public static final int SAMSUNG_FINGERPRINT = 1;
    public static final int GOOGLE_FINGERPRINT = 2;
    public static final String FINGERPRINT_PREFERENCES_FILE_NAME = "FingerprintPreferences";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_TIMESTAMP = "time_stamp";
    private static final String PREFERENCE_NAME = "valvoline_prefs";
    private static final String PREF_NAME = "OAuthPreferences";

    PreferenceManager(boolean isDefault) {
        this.isDefault = isDefault;
    }

    PreferenceManager(String defaultString) {
        this.defaultValue = defaultString;
    }

    PreferenceManager(int defaultInt) {
        this.defaultInt = defaultInt;
    }

    public boolean getBooleanValue(Context context) {
        SharedPreferences prefs;
        if (context != null) {
            prefs = context.getSharedPreferences(
                    PREFERENCE_NAME,
                    Context.MODE_PRIVATE);
            // Key example: IS_FIRST_LAUNCH becomes "is_first_launch" and
            // isFingerPrintAttemptFailed becomes "isfingerprintattemptfailed"; Locale.ENGLISH
            // keeps the lower-casing the same whatever the device locale.
            return prefs.getBoolean(name().toLowerCase(
                    Locale.ENGLISH), isDefault);
        }
        // A null context gives false, even for constants whose default is true.
        return false;

    }

    public void setBooleanValue(Context context, boolean flag) {
        SharedPreferences prefs;
        if (context != null) {
            prefs = context.getSharedPreferences(
                    PREFERENCE_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(name().toLowerCase(Locale.ENGLISH), flag);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after this sees the new value.
            editor.apply();
        }
    }

    public void setStringValue(Context context, String defaultString) {
        SharedPreferences prefs;
        if (context != null) {
            prefs = context.getSharedPreferences(
                    PREFERENCE_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(name().toLowerCase(Locale.ENGLISH), defaultString);
            editor.apply();
        }
    }

    public String getStringValue(Context context) {
        SharedPreferences prefs;
        if (context != null) {
            prefs = context.getSharedPreferences(
                    PREFERENCE_NAME,
                    Context.MODE_PRIVATE);
            // If the key already holds a non-string value from another setter, getString throws
            // ClassCastException; a null context gives null, not the default.
            return prefs.getString(name().toLowerCase(Locale.ENGLISH),
                    defaultValue);
        }
        return null;

    }

    /**
     * Writes under the same derived key as the other setters and replaces any boolean, string or
     * int already stored there.
     */
    public void setLongValue(Context context, Long defaultString) {
        SharedPreferences prefs;
        if (context != null) {
            prefs = context.getSharedPreferences(
                    PREFERENCE_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(name().toLowerCase(Locale.ENGLISH), defaultString);
            editor.apply();
        }
    }

    /**
     * Overwrites the key with an int; getIntegerValue reads it back, with defaultInt as the
     * fallback.
     */
    public void setIntegerValue(Context context, int defaultValue) {

        SharedPreferences prefs;

        if (context != null) {
            prefs = context.getSharedPreferences(
                    PREFERENCE_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(name().toLowerCase(Locale.ENGLISH), defaultValue);
            editor.apply();
        }
    }

    public int getIntegerValue(Context context) {

        SharedPreferences prefs;
        if (context != null) {
            prefs = context.getSharedPreferences(
                    PREFERENCE_NAME,
                    Context.MODE_PRIVATE);
            // An unset key falls back to defaultInt, which is 0 for constants built from a boolean
            // or a string.
            return prefs.getInt(name().toLowerCase(Locale.ENGLISH), defaultInt);
        }
        return 0;

    }

    public static int getFingerprintVendor(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                FINGERPRINT_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        // Returns NO_FINGERPRINT_SUPPORT when no vendor has been saved.
        return prefs.getInt(FINGERPRINT_VENDOR, NO_FINGERPRINT_SUPPORT);
    }

    /**
     * vendorType is stored as given, with no range check; readers compare it with the three vendor
     * codes.
     */
    public static void saveFingerprintVendorType(Context context,
                                                 int vendorType) {

        SharedPreferences prefs = context.getSharedPreferences(
                FINGERPRINT_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(FINGERPRINT_VENDOR, vendorType);
        editor.apply();
    }



    /**
     * Token and timestamp are written in one edit, so they are applied together; mTime is unboxed
     * and must not be null.
     */
    public static void saveAccessToken(Context context, String accessToken,
                                       Long mTime) {
        SharedPreferences settings = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(KEY_ACCESS_TOKEN, accessToken);
        editor.putLong(KEY_TIMESTAMP, mTime);
        editor.apply();
    }

    public static String getAccessToken(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        // Null when no token has been saved, or after clearAccessToken.
        return settings.getString(KEY_ACCESS_TOKEN, null);
    }

    public static Long getTimeStamp(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        // 0 when absent, which is also what clearAccessToken leaves behind.
        return settings.getLong(KEY_TIMESTAMP, 0);
    }

    /**
     * Removes both token keys in a single apply and leaves the enum-keyed settings file alone.
     */
    public static void clearAccessToken(Context context) {

        SharedPreferences settings = context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(KEY_ACCESS_TOKEN);
        editor.remove(KEY_TIMESTAMP);
        editor.apply();
    }

}
