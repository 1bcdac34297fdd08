/*
 * Sends usage analytics to Firebase Analytics through static helpers, and holds the string
 * constants that callers pass as screen names, event names, category values and interaction
 * values. Every helper fetches the FirebaseAnalytics instance for the given context and reads the
 * stored login flag to tag the user as "Authenticated" or "Guest". All but one helper then log a
 * Bundle carrying the screen name, that user type and whatever category, interaction or extra
 * values the helper accepts. The event name is the caller's, except in the screen-view helper,
 * which uses a fixed one. appLaunchEvent instead sets the screen name as a user property, and the
 * shared static field is rewritten at the start of every helper, so no setup call has to come
 * first.
 */
package com.mobile.vioc.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Every member is static and callers use the class directly, picking constants from the groups
 * below. Values are reported as exact strings, so editing a constant's text makes later events
 * carry a new, separate value.
 */
public class FAAnalytics {

    /**
     * Shared by all helpers, but each helper assigns it from FirebaseAnalytics.getInstance before
     * reading it, so the order of calls does not matter and no helper depends on an earlier one
     * having run.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Same text as the tag literal passed to the log call in screenNameTrack; that call does not
     * reference this constant, so renaming one leaves the other unchanged.
     */
    public static final String TAG_NAME = "FAAnalytics";

    // Firebase Analytics Constants
    public static final String SCREEN_NAME_KEY = "screen_name";
    /**
     * Receives GUEST or AUTHENTICATED in every bundle built below, chosen from the stored login
     * flag at the moment of the call.
     */
    public static final String USER_TYPE_KEY = "user_type";
    /**
     * Parameter key for the INTERACTION_ values; only the helpers that take an interactionType
     * argument set it, so events from onEvent, onCategory and screenNameTrack lack this parameter.
     */
    public static final String INTERACTION_KEY = "interaction_type";
    /**
     * This key and the next are used as event parameters inside the logged Bundle, not with
     * setUserProperty. onPassingStoreIDEvent fills this one, onPassingCouponCodeEvent the next,
     * and onStoreCouponEvent both.
     */
    public static final String USER_PROPERTY_KEY_1 = "user_property_1";
    public static final String USER_PROPERTY_KEY_2 = "user_property_2";

    // --------------------- Screen Names ------------------------------

    public static final String SPLASH_SCREEN = "splash_screen";
    /**
     * Screen-name constants are passed as the screen argument and end up under SCREEN_NAME_KEY;
     * appLaunchEvent also stores the value as the screen_name user property.
     */
    public static final String SIGN_IN_SCREEN = "sign_in_screen";
    public static final String AUTH_SCREEN = "sign_in_join_now_screen";
    public static final String CREATE_ACCT_SCREEN = "create_an_account_screen";
    public static final String MENU_HOME_SCREEN = "home_screen";
    public static final String MENU_LOCATIONS_SCREEN = "locations_screen";
    public static final String MENU_COUPONS_SCREEN = "coupons_screen";


    public static final String STORE_SCREEN = "store_static_region";
    public static final String STORE_ABOUT_SCREEN = "store_about_screen";
    public static final String STORE_SERVICE_SCREEN = "store_services_screen";
    public static final String STORE_SERVICE_FULL_SCREEN = "store_services_full_screen";
    public static final String STORE_COUPONS_SCREEN = "store_coupons_screen";
    public static final String FULL_COUPONS_SCREEN = "full_screen_coupon";

    public static final String SETTING_SCREEN = "settings_screen";
    public static final String FAQ_SCREEN = "faq_screen";
    public static final String DNSM_INFO_SCREEN = "do_not_sell_my_information_screen";
    public static final String PN_SCREEN = "privacy_notice_screen";
    public static final String TC_SCREEN = "terms_and_conditions_screen";
    /**
     * Same value as EVENT_HAMBURGER, so this string appears both as a screen_name parameter and as
     * an event name; changing one constant does not change the other.
     */
    public static final String HAMBURGER_SCREEN = "hamburger_menu";
    public static final String HOME_LOC_ON_SCREEN = "home_screen_location_services_on";
    public static final String HOME_LOC_OFF_SCREEN = "home_screen_location_services_off";
    public static final String CONF_PIN_SCREEN = "join_now_confirmation_pin_screen";
    public static final String RESET_CONF_PIN_SCREEN = "reset_password_confirmation_pin_screen";
    public static final String RESET_PWD_SCREEN = "reset_password_screen";
    public static final String CREATE_NEW_PWD_SCREEN = "create_new_password_screen";
    public static final String DELETE_SCREEN = "delete_account_screen";


    // --------------------- Screen PopUp Names ------------------------------
    public static final String FAV_SCREEN_POPUP = "favorite_store_pop_up_guest_user";
    /**
     * Pop-up names are passed as the screen argument just like screen names, so each pop-up is
     * recorded as its own screen_name value rather than under the screen behind it.
     */
    public static final String GUEST_SCREEN_POPUP = "sign_in_join_now_skip_for_now_pop_up";
    public static final String FORCE_UPDATE_SCREEN_POPUP = "force_update_pop_up";
    public static final String SIGN_OUT_SCREEN_POPUP = "sign_out_pop_up";
    public static final String DELETE_SCREEN_POPUP = "delete_account_screen_pop_up";
    /**
     * Same text as EVENT_ENJOY_POPUP; when both are used in one call, the event name and its
     * screen_name parameter read the same.
     */
    public static final String ENJOY_SCREEN_POPUP = "enjoying_the_app_pop_up";
    public static final String ENJOY_SCREEN_POPUP_YES = "yes_enjoying_the_app_pop_up";
    public static final String ENJOY_SCREEN_POPUP_NO = "not_enjoying_the_app_pop_up";
    public static final String CALL_SCREEN_POPUP = "call_us_pop_up";


    // ------------------------ INTERACTION TYPES --------------------------------
    public static final String INTERACTION_TAP_VALUE = "Tap";
    /**
     * Interaction values are readable text with spaces and capitals because they travel as
     * parameter values, not as event names.
     */
    public static final String INTERACTION_DEFAULT_VALUE = "Default State";
    public static final String INTERACTION_SUCCESS_VALUE = "Success State";
    public static final String INTERACTION_ERR_VALUE = "Error State";
    public static final String INTERACTION_API_FAILURE = "API Failure";

    // --------------------- Menu Bar ----------------------------------------
    public static final String EVENT_FAQ = "faq";
    /**
     * Event-name constants use lowercase words joined by underscores, because helpers pass them
     * straight to logEvent as the event name.
     */
    public static final String EVENT_URL = "vioc_com";

    // ----------------------- Top Nav -----------------------------------------------
    public static final String EVENT_SETTINGS = "user_settings";
    public static final String EVENT_SHOW_PWD = "show_password";

    // CATEGORY NAMES
    public static final String CATEGORY_KEY = "category";
    /**
     * Category values go under CATEGORY_KEY, only through helpers that take a category argument.
     * Like the interaction values they are free text compared as exact strings, so "Faqs" and
     * "FAQs" would count as two categories.
     */
    public static final String CATEGORY_LOC_PIN = "Location Pin";
    public static final String CATEGORY_SEARCH_LOC = "Search For Location";
    public static final String CATEGORY_COUPONS = "Coupons";
    public static final String CATEGORY_USE_LOC = "Use My Location";
    public static final String CATEGORY_FAV_STORE = "Favorite Store";
    public static final String CATEGORY_UN_FAV_STORE = "Unfavorite Store";
    public static final String CATEGORY_CALL = "Call";
    public static final String CATEGORY_STORE_EXPAND = "Expand All Store Hours";
    public static final String CATEGORY_STORE_COLLAPSE = "Collapse All Store Hours";
    public static final String CATEGORY_ON = "On";
    public static final String CATEGORY_OFF = "Off";
    public static final String CATEGORY_SETT_DELETE = "Delete Account";
    public static final String CATEGORY_SIGN_OUT = "Sign Out";
    public static final String CATEGORY_LOGO = "Logo";
    public static final String CATEGORY_HAM_MENU = "Hamburger Menu";
    public static final String CATEGORY_HOME = "Home";
    public static final String CATEGORY_LOCATIONS = "Locations";
    public static final String CATEGORY_SERVICES = "Services";
    public static final String CATEGORY_FAQ = "Faqs";
    public static final String CATEGORY_ABOUT = "About";
    public static final String CATEGORY_URL = "Vioc.Com";
    public static final String CATEGORY_CALLUS = "Call Us";
    public static final String CATEGORY_SETTINGS = "Settings";
    public static final String CATEGORY_BACK = "Back";
    public static final String CATEGORY_PN = "Privacy Notice";
    public static final String CATEGORY_TC = "Terms And Conditions";

    public static final String CATEGORY_SHOW_PWD = "Show Password";
    public static final String CATEGORY_SIGN_IN = "Sign In";
    public static final String CATEGORY_JOIN_NOW = "Join Now";
    public static final String CATEGORY_SKIP_NOW = "Skip For Now";
    public static final String CATEGORY_ASK_LATER = "Ask Later";
    public static final String CATEGORY_CON_GUEST = "Continue As Guest";
    public static final String CATEGORY_CONTINUE = "Continue";
    public static final String CATEGORY_CREATE_ACCOUNT = "Create Account";
    public static final String CATEGORY_RESET_PWD = "Reset Password";
    public static final String CATEGORY_SEND_NEW_PIN = "Send New Pin";
    public static final String CATEGORY_EMAIL_VALID = "Email Valid";
    public static final String CATEGORY_SUBMIT = "Submit";
    public static final String CATEGORY_CANCEL = "Cancel";
    public static final String CATEGORY_CLOSE = "Close";
    public static final String CATEGORY_EMAIL_PWD = "Correct Email and Password";
    public static final String CATEGORY_VALID = "Criteria Valid";

    public static final String CATEGORY_USER_EXIST = "Error User Already Exists";
    public static final String CATEGORY_ERR_EMAIL = "Error Email Not Found";
    public static final String CATEGORY_ERR_PWD = "Error Password Incorrect";
    public static final String CATEGORY_ERR_ACC_LOCKED = "Error Account Locked";
    public static final String CATEGORY_AGREE_T_P = "Agree To Terms And Privacy";
    public static final String CATEGORY_CORRECT_PIN = "Correct PIN";
    public static final String CATEGORY_ERR_INCORRECT_PIN = "Error Incorrect PIN";
    public static final String CATEGORY_ERR_EXPIRED_PIN = "Error Expired PIN";
    public static final String CATEGORY_DEL_CORRECT_PWD = "Correct Password";
    public static final String CATEGORY_SETT_PUSH_ON = "Push Notifications On";
    public static final String CATEGORY_SETT_PUSH_OFF = "Push Notifications Off";
    public static final String CATEGORY_SETT_LOGIN_ON = "Auto Login On";
    public static final String CATEGORY_SETT_LOGIN_OFF = "Auto Login Off";
    public static final String CATEGORY_SETT_FACE_ID_ON = "Face Id On";
    public static final String CATEGORY_SETT_FACE_ID_OFF = "Face Id Off";

    public static final String CATEGORY_SETT_AGREE_DELETE = "Agree To Delete Account";

    public static final String CATEGORY_YES = "Yes";
    public static final String CATEGORY_NO = "No";
    public static final String CATEGORY_OK = "Ok";
    public static final String CATEGORY_TRY_AGAIN = "Try Again";
    public static final String CATEGORY_UPDATE_NOW = "Update Now";

    public static final String CATEGORY_DO_NOT_SELL_INFO = "Do Not Sell My Information";
    /**
     * Ends with a space so a position can be appended, e.g. "User Coupon " + 2 gives "User Coupon
     * 2"; CATEGORY_STORE_COUPONS_NUMBER and CATEGORY_HOME_LOC_NEAR_U_POS end the same way.
     */
    public static final String CATEGORY_HOME_COUPONS_POS = "User Coupon ";
    public static final String CATEGORY_STORE_COUPONS_DISPLAY = "Coupons Display";
    public static final String CATEGORY_STORE_COUPONS_NUMBER = "Store Coupon ";
    public static final String CATEGORY_FULL_CPN_NEXT = "Next Coupon";
    public static final String CATEGORY_FULL_CPN_PREV = "Previous Coupon";

    public static final String CATEGORY_HOME_LOC_NEAR_U_POS = "Location Near You ";
    public static final String CATEGORY_HOME_NO_LOC_NEAR_U = "No Locations Near You";
    public static final String CATEGORY_STORE_INFO_DISPLAY = "Store Information Displays";
    public static final String CATEGORY_STORE_SERVICE_INFO_DISPLAY = "Store Services Information Displays";
    public static final String CATEGORY_STORE_COUPONS_NO = "No Coupons Available";
    public static final String CATEGORY_HOME_LOC_TEMP_UN_AVAIL = "Location Information Temporarily Unavailable";
    public static final String CATEGORY_STORE_COUPONS_TEMP_UN_AVAIL = "Coupons Temporarily Unavailable";
    public static final String CATEGORY_HOME_ERR_MAINTENANCE = "Error Maintenance Pop-up";
    public static final String CATEGORY_STORE_INFO_TEMP_UN_AVAIL = "Store Information Temporarily Unavailable";
    public static final String CATEGORY_STORE_SERVICE_TEMP_UN_AVAIL = "Store Services Temporarily Unavailable";
    public static final String CATEGORY_STORE_SERVICE_VIEW_ALL = "View All Services";
    public static final String CATEGORY_STORE_DIRECTIONS = "Directions";
    public static final String CATEGORY_STORE_PH_NO = "Phone Number";
    /**
     * Same text as INTERACTION_API_FAILURE; they are separate constants, so one can change without
     * the other.
     */
    public static final String CATEGORY_API_FAILURE = "API Failure";





    /* EVENT NAMES
        # 1  APP LAUNCH
        # 2  BOTTOM NAV BAR
        # 3  TOP NAV BAR
        # 4  ONBOARDING
        # 5  HOME
        # 6  LOCATIONS
        # 7  COUPONS
        # 8  LOCATION STORE DETAILS
        # 9  COUPONS STORE DETAILS
        # 10 COUPON FULL SCREEN
        # 11 SETTINGS
        # 12 LOG IN / JOIN NOW
        # 13 FORGOT PASSWORD
        # 14 CREATE AN ACCOUNT
        # 15 CREATE / RESET NEW PASSWORD
        # 16 HAMBURGER
        # 17 DELETE ACCOUNT
        # 18 CALL US
        # 19 AUTHENTICATED ERRORS
        # 20 REVIEW PROMPT POPUP
        */


    public static final String EVENT_BOTTOM_NAV = "bottom_navigation";
    /**
     * From here on, constants follow the numbered list above. Each is passed as the event argument
     * of a helper and becomes the logged event name unchanged.
     */
    public static final String EVENT_TOP_NAV = "top_navigation";
    public static final String EVENT_LEGAL = "legal_conditions";

    // #4
    public static final String EVENT_CON_GUEST = "continue_as_guest";
    public static final String EVENT_CONTINUE = "continue";
    /**
     * Failure event names share the api_fail_state_ prefix across sections #4, #5 and #8-11, which
     * lets them be filtered together by prefix.
     */
    public static final String EVENT_FAIL_RESET_PWD = "api_fail_state_forget_password";


    // #5
    public static final String EVENT_HOME_CPN = "coupon";
    public static final String EVENT_LOC_NEAR_U = "location_near_you";
    public static final String EVENT_LOC_PIN = "location_pin";
    public static final String EVENT_STORE_DETAILS = "store_details";
    public static final String EVENT_NO_LOC_NEAR_U = "no_locations_near_you";
    public static final String EVENT_FAIL_STORE_COUPONS = "api_fail_state_discount_offer_info";
    public static final String EVENT_FAIL_STORE_INFO = "api_fail_state_store_info";

    // #6
    public static final String EVENT_LOC_MANUAL_SEARCH = "result_manual_search";
    public static final String EVENT_LOC_GEO = "result_geo_location";
    public static final String EVENT_LOC_SERVICE = "result_location_services";

    // #8-11
    public static final String EVENT_STORE_COUPONS = "coupon_store_details";
    public static final String EVENT_FULL_CPN_NEXT = "next_coupon";
    public static final String EVENT_FULL_CPN_PREV = "previous_coupon";
    /**
     * Short generic names such as "close", "cancel" and "ok" can come from several screens; those
     * events are told apart only by their screen_name parameter.
     */
    public static final String EVENT_FULL_CPN_CLOSE = "close";
    public static final String EVENT_FAIL_PIN_CONFIRM = "api_fail_state_confirm";
    public static final String EVENT_FAIL_LOGOUT = "api_fail_state_log_out";
    public static final String EVENT_FAIL_ACCOUNT = "api_fail_state_account";
    public static final String EVENT_FAIL_WAIT_TIME = "api_fail_state_wait_time";
    public static final String EVENT_FAIL_STORE_SERVICE = "api_fail_state_store_service_info";
    public static final String EVENT_STORE_ABOUT = "store_about";

    // #12
    public static final String EVENT_CANCEL = "cancel";
    public static final String EVENT_SIGN_IN = "sign_in";
    public static final String EVENT_JOIN_NOW = "join_now";
    public static final String EVENT_SKIP_NOW = "skip_for_now";
    public static final String EVENT_SEND_NEW_PIN = "send_new_pin";
    public static final String EVENT_CREATE_ACCOUNT = "create_account";
    public static final String EVENT_RESET_PWD = "reset_password";
    public static final String EVENT_SUBMIT = "submit";

    // #14
    public static final String EVENT_TRY_AGAIN = "try_again";

    // #19
    public static final String EVENT_OK = "ok";
    public static final String EVENT_UPDATE_NOW = "update_now";
    public static final String EVENT_CALL_US = "call_us";
    /**
     * Underscore forms of the interaction texts "Default State", "Success State" and "Error
     * State"; these are used as event names, while the INTERACTION_ versions are parameter values.
     */
    public static final String EVENT_DEFAULT_STATE = "default_state";
    public static final String EVENT_SUCCESS_STATE = "success_state";
    public static final String EVENT_ERROR_STATE = "error_state";

    //#20
    public static final String EVENT_ENJOY_POPUP = "enjoying_the_app_pop_up";
    public static final String EVENT_BACK = "back";


    // #17
    public static final String EVENT_AGREE_DELETE = "agree_to_delete_account";


    // #16
    public static final String EVENT_HAMBURGER = "hamburger_menu";


    // ------------------ USER TYPES -------------------------------
    public static final String GUEST = "Guest";
    /**
     * GUEST and AUTHENTICATED are the only two values any helper here writes under USER_TYPE_KEY.
     */
    public static final String AUTHENTICATED = "Authenticated";


    /**
     * The class has no instance state, so an object created with this constructor can do nothing
     * the static helpers cannot.
     */
    public FAAnalytics() {
    }

    /**
     * Sets the screen name user property.
     */
    public static void appLaunchEvent(Context context, String screenName) {
        // The instance is fetched on every call, so this helper works even when it is the first
        // one used after launch.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        String userType;
        // The flag is read per call, so the tag reflects the moment of logging: an event sent
        // after sign-in but before the flag is stored would be tagged "Guest".
        boolean isLoggedIn = PreferenceManager.IS_LOGIN.getBooleanValue(context);
        userType = (isLoggedIn) ? AUTHENTICATED : GUEST;
        bundle.putString(SCREEN_NAME_KEY, screenName);
        bundle.putString(USER_TYPE_KEY, userType);
        // Only this user property is sent to Firebase here. Firebase attaches user properties to
        // events logged afterwards, so later events carry this screen name until it is set again.
        mFirebaseAnalytics.setUserProperty(SCREEN_NAME_KEY, screenName);

    }

    /**
     * Logs a screen view event with the given screen name and the user type.
     */

    public static void screenNameTrack(Activity activity, String className, Class name) {
        // This is the only helper wrapped in try/catch. A failure in getInstance, the preference
        // read or logEvent is logged and swallowed here, whereas the other helpers let it reach
        // the caller.
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            Bundle bundle = new Bundle();
            // Checking if the user is logged in or guest
            String userType;
            boolean isLoggedIn = PreferenceManager.IS_LOGIN.getBooleanValue(activity);
            userType = (isLoggedIn) ? AUTHENTICATED : GUEST;
            bundle.putString(USER_TYPE_KEY, userType);
            // The className argument becomes the screen_name parameter, so callers choose the
            // reported screen by the string they pass here.
            bundle.putString(SCREEN_NAME_KEY, className);
            // Uses the predefined screen_view event from FirebaseAnalytics.Event, so the event
            // name is fixed and only the user_type and screen_name parameters vary between
            // screens.
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
            // The message is built by string concatenation, which uses the exception's toString,
            // so it holds the exception type and message but no stack trace.
            LOG.e("FAAnalytics", "Error: " + e);
        }
    }

    /*
    * EVENT 4  = #ONBOARDING
    * */

    public static void onAuthenticationEvent(Context context, String screen, String event, String category, String interactionType) {
        // Builds four parameters (screen, user type, category, interaction type);
        // reviewPromptInteraction and onHamburgerEvent build exactly the same parameter set from
        // the same arguments.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();

        String userType;
        boolean isLoggedIn = PreferenceManager.IS_LOGIN.getBooleanValue(context);
        userType = (isLoggedIn) ? AUTHENTICATED : GUEST;
        bundle.putString(USER_TYPE_KEY, userType);
        bundle.putString(SCREEN_NAME_KEY, screen);
        bundle.putString(CATEGORY_KEY, category);
        bundle.putString(INTERACTION_KEY, interactionType);
        // Nothing checks that event is one of the EVENT_ constants; whatever string arrives is
        // used as the event name, so passing a category constant here would make free text an
        // event name.
        mFirebaseAnalytics.logEvent(event, bundle);
    }
    /*
     * EVENT 20- REVIEW PROMPT(RATE THE APP)
     * */

    public static void reviewPromptInteraction(Context context, String screen, String event, String category, String interactionType) {
        // Same parameters as onAuthenticationEvent. Keeping a separate method per feature area
        // lets each area's calls be found by name without changing what is logged.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();

        String userType;
        boolean isLoggedIn = PreferenceManager.IS_LOGIN.getBooleanValue(context);
        userType = (isLoggedIn) ? AUTHENTICATED : GUEST;
        bundle.putString(SCREEN_NAME_KEY, screen);
        bundle.putString(USER_TYPE_KEY, userType);
        bundle.putString(CATEGORY_KEY, category);
        bundle.putString(INTERACTION_KEY, interactionType);
        // For example, reviewPromptInteraction(ctx, ENJOY_SCREEN_POPUP, EVENT_ENJOY_POPUP,
        // CATEGORY_YES, INTERACTION_TAP_VALUE) logs event "enjoying_the_app_pop_up" with
        // screen_name "enjoying_the_app_pop_up", category "Yes", interaction_type "Tap" and
        // user_type taken from the login flag.
        mFirebaseAnalytics.logEvent(event, bundle);
    }

   /*
    * EVENT 16  = #HAMBURGER
    * */

    public static void onHamburgerEvent(Context context, String screen, String event, String category, String interactionType) {
        // Hamburger-menu taps are recorded with the same four parameters; the tapped entry is told
        // apart by the category argument, e.g. CATEGORY_FAQ or CATEGORY_SETTINGS.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        String userType;
        boolean isLoggedIn = PreferenceManager.IS_LOGIN.getBooleanValue(context);
        userType = (isLoggedIn) ? AUTHENTICATED : GUEST;
        bundle.putString(SCREEN_NAME_KEY, screen);
        bundle.putString(USER_TYPE_KEY, userType);
        bundle.putString(CATEGORY_KEY, category);
        bundle.putString(INTERACTION_KEY, interactionType);
        mFirebaseAnalytics.logEvent(event, bundle);
    }


    /*
     * EVENT 8  = #LOCATION STORE DETAILS
     * */

    public static void onPassingStoreIDEvent(Context context, String screen, String event, String category, String interactionType, String userPropertyKey1) {
        // Adds a fifth parameter to the usual four, so store-level events can be grouped by
        // whatever identifier the caller passes.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();

        String userType;
        boolean isLoggedIn = PreferenceManager.IS_LOGIN.getBooleanValue(context);
        userType = (isLoggedIn) ? AUTHENTICATED : GUEST;

        bundle.putString(SCREEN_NAME_KEY, screen);
        bundle.putString(USER_TYPE_KEY, userType);
        bundle.putString(CATEGORY_KEY, category);
        bundle.putString(INTERACTION_KEY, interactionType);
        // The argument is stored as the value under USER_PROPERTY_KEY_1, so passing "123" logs
        // user_property_1 = "123".
        bundle.putString(USER_PROPERTY_KEY_1, userPropertyKey1);

        mFirebaseAnalytics.logEvent(event, bundle);
    }


       /*
     * EVENT 9 = #COUPONS STORE DETAILS
     * */

    public static void onPassingCouponCodeEvent(Context context, String screen, String event, String category, String interactionType, String userPropertyKey2) {
        // The counterpart of onPassingStoreIDEvent: it fills user_property_2 only, so events from
        // here never carry user_property_1.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        String userType;
        boolean isLoggedIn = PreferenceManager.IS_LOGIN.getBooleanValue(context);
        userType = (isLoggedIn) ? AUTHENTICATED : GUEST;
        bundle.putString(SCREEN_NAME_KEY, screen);
        bundle.putString(USER_TYPE_KEY, userType);
        bundle.putString(CATEGORY_KEY, category);
        bundle.putString(INTERACTION_KEY, interactionType);
        // The caller's value is stored under USER_PROPERTY_KEY_2, so a coupon value of "X1" logs
        // user_property_2 = "X1".
        bundle.putString(USER_PROPERTY_KEY_2, userPropertyKey2);
        mFirebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * Combines both extras, so one event carries both identifiers; passing "A" and "B" logs
     * user_property_1 = "A" and user_property_2 = "B" alongside the usual four parameters.
     */
    public static void onStoreCouponEvent(Context context, String screen, String event, String category, String interactionType, String userPropertyKey1, String userPropertyKey2) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        String userType;
        boolean isLoggedIn = PreferenceManager.IS_LOGIN.getBooleanValue(context);
        userType = (isLoggedIn) ? AUTHENTICATED : GUEST;
        bundle.putString(SCREEN_NAME_KEY, screen);
        bundle.putString(USER_TYPE_KEY, userType);
        bundle.putString(CATEGORY_KEY, category);
        bundle.putString(INTERACTION_KEY, interactionType);
        bundle.putString(USER_PROPERTY_KEY_1, userPropertyKey1);
        bundle.putString(USER_PROPERTY_KEY_2, userPropertyKey2);
        mFirebaseAnalytics.logEvent(event, bundle);
    }

    /**
     * The minimal variant, carrying only screen_name and user_type; it suits events whose name
     * alone identifies the action.
     */
    public static void onEvent(Context context, String screen, String event) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();

        String userType;
        boolean isLoggedIn = PreferenceManager.IS_LOGIN.getBooleanValue(context);
        userType = (isLoggedIn) ? AUTHENTICATED : GUEST;
        bundle.putString(SCREEN_NAME_KEY, screen);
        bundle.putString(USER_TYPE_KEY, userType);
        // With no category or interaction parameter, two taps logged with the same event and
        // screen are identical apart from user_type and cannot be told apart.
        mFirebaseAnalytics.logEvent(event, bundle);
    }


    /*
     * For category calls
     * */

    public static void onCategory(Context context, String screen, String event, String category) {
        // Adds a category but no interaction_type, so events from here lack that parameter, unlike
        // events from onAuthenticationEvent and the other five-argument helpers.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();

        String userType;
        boolean isLoggedIn = PreferenceManager.IS_LOGIN.getBooleanValue(context);
        userType = (isLoggedIn) ? AUTHENTICATED : GUEST;
        bundle.putString(SCREEN_NAME_KEY, screen);
        bundle.putString(USER_TYPE_KEY, userType);
        bundle.putString(CATEGORY_KEY, category);
        // For example, onCategory(ctx, MENU_HOME_SCREEN, EVENT_BOTTOM_NAV, CATEGORY_LOCATIONS)
        // logs "bottom_navigation" with screen_name "home_screen", category "Locations" and the
        // current user_type.
        mFirebaseAnalytics.logEvent(event, bundle);
    }


}
