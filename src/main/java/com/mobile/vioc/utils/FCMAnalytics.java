/*
 * Sends Firebase Analytics events for the app's screens, buttons, links, store searches, coupons,
 * login, sign-up and prompts, using a large set of string constants as event names, bundle keys
 * and fixed values. Each logging method builds a new Bundle from its arguments, adds shared
 * context, and calls logEvent with the event name the caller supplies. The shared context is an
 * environment label chosen by whether the package name contains "dev", the Eastern time of day
 * from getESTTime, a logged-in or guest label read from the stored login flag, and in most methods
 * the stored customer id and zip when that flag is set. All methods share the static
 * FirebaseAnalytics field, and each logging method makes sure it is set before use, so no call
 * order is required. screenNameTrack, logEventWithName and logEventWithChoiceTapName also set the
 * current screen.
 */
package com.mobile.vioc.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Every member is static, so the class is used without an instance. The only value that changes at
 * run time is the FirebaseAnalytics reference, which all callers share.
 */
public class FCMAnalytics {
    /**
     * Most methods overwrite this with FirebaseAnalytics.getInstance on every call. onLoginEvent,
     * addSignUp, onCreateNewEvent, onButtonTapEvent and onLinkTapEvent fetch it only when it is
     * still null, and otherwise reuse the one stored by any earlier call. Nothing here sets it
     * back to null.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Tag handed to LOG.e whenever a customer-id, zip or screen-tracking step throws and is
     * caught.
     */
    public static final String TAGNAME = "FCMAnalytics";
    /**
     * Tested with String.contains against the package name in the logging methods, so a match
     * anywhere counts. A package ending in .dev, or one with dev inside a longer word, is reported
     * as QA, and every other package as Published LIVE.
     */
    public static final String DEVPKGNAME = "dev";
    public static  final String SPLASHSCREEN = "SplashScreen";

    /**
     * Screen-name text. None of the methods below reads these constants itself, so editing one
     * changes only what the callers that pass it report.
     */
    public static final String F_SPLASH_SCREEEN = "ValvolineSplashScreenActivity";
    public static final String F_LOGIN_SCREEEN = "Login";
    public static final String F_MAINACT_MAP_WITHOUT_RESULT_SCREEEN = "MainActivityMapScreen (No-Results)";
    public static final String F_MAINACT_MAP_WITH_RESULT_SCREEEN = "MainActivityMapScreen (Store-Results)";
    public static final String F_RESULT_SCREEEN_WITHOUT_DATA = "Result ScreenView (No-Results)";
    public static final String F_RESULT_SCREEEN_WITH_DATA =  "Result ScreenView (Store-Results)";
    public static final String F_STORE_DETAILVIEW_SCREEN = "Store DetailView";
    public static final String F_STORE_DETAILS_MYCOUPONS_DETAILVIEW_SCREEN =  "MyCoupons DetailView (StoreDetails)";
    public static final String F_STORE_DETAILS_STORE_COUPON_DETAILVIEW_SCREEN = "StoreCoupons DetailView (StoreDetails)";
    public static final String F_REGISTRATION_SCREEEN_1 = "Registration_Screen1";
    public static final String F_RESET_PASSWORD_SCREEEN =  "Reset Password Screen";
    public static final String F_RESET_PASSWORD_NOACC_SCREEEN =  "Reset Password (No Account)";
    public static final String F_TEMP_PWD_OTP_SCREEEN =  "Temporary Password OTP Screen";
    public static final String F_POPULAR_TIMESSCREEN_VIEW = "Popular_TimesScreenView";

    public static final String F_LOGIN_DASHBOARD_SCREEEN = "LoginDashBoard";
    public static final String F_MYCOUPONS = "MY Coupons";
    public static final String F_SETTINGS = "Settings";
    public static final String F_DONOT_SELL_MY_INFO= "DoNotSellMyInformation";
    public static final String F_TERMS_AND_CONDITION_SIGNUP = "Terms &Conditions -Signup";
    public static final String F_TERMS_AND_CONDITION_FOOTER = "Terms &Conditions -Footer";
    public static final String F_PRIVACY_POLICY_SIGNUP = "Privacy Policy -Signup";
    public static final String F_PRIVACY_POLICY_FOOTER = "Privacy Policy -Footer";
    public static final String F_MYCOUPONS_DETAILVIEW_SLIDER_ARRAY_SCREEN =  "MyCoupons DetailsView (SliderTray)";
    public static final String F_MYCOUPONS_DETAIL_VIEW_HMENU =  "MyCoupons DetailView (HMenu)";
    public static final String F_FAQ = "FAQs";
    public static final String F_DELETE_ACCOUNT = "Delete Account";
    /**
     * Of this group, REGISTRATIONSCREENKEY, PREVIOUSSCREENKEY and STORELISTPOSITIONKEY are the
     * ones the methods below use as bundle keys.
     */
    public static final String GUESTSKIPKEY = "vSkipnow";
    public static final String GUESTSIGNUPKEY = "vScreenlanding";
    public static final String FAVORITESIGNUPKEY = "vStoreSignuplanding";
    public static final String GUESTCONTINUEKEY = "MainActivityMapScreen";
    public static final String LOCATIONPOPUPKEY = "vLoctionEvnt";
    public static final String REGISTRATIONSCREENKEY = "vRegScreen";
    public static final String PREVIOUSSCREENKEY = "vPreScreen";
    public static final String SIGNUPLINK = "vSignupLink";
    public static final String FOLLOWUPPROMPTMSG = "FollowUp Review Prompt";
    public static final String INITIALPROMPTMSG = "Initial Review Prompt";
    public static final String SERVICEERRORMSG = "vSrvcTempUnavlbleMssg";
    public static final String STORELISTPOSITIONKEY = "vHomeStoreListPosition";

    /**
     * SCREENNAMEKEY is the first key most methods put. ENVIRONMENT and its two values,
     * ARROWNAMEKEY, BUTTONNAMEKEY, ACTIVITYFLOWKEY and TABNAMEKEY label the per-event context
     * below. The string, not the constant name, is what Firebase receives as the parameter name.
     */
    public static final String BACKSCREEN = "vBackscreen";
    public static final String SCREENVIEW_VS = "screen_view(_vs)";
    public static final String SCREENNAMEKEY = "vScreenName";
    public static final String ENVIRONMENT = "Environment";
    public static final String ENVIRONMENTTYPE_PROD = "Published LIVE";
    public static final String ENVIRONMENTTYPE_UAT = "QA";
    public static final String ARROWNAMEKEY = "vArrowName";
    public static final String BUTTONNAMEKEY = "vButtonName";
    public static final String ACTIVITYFLOWKEY = "vActivityFlow";
    public static final String TABNAMEKEY = "vTabName";

    /**
     * Parameter keys for store, location, coupon, login and prompt details. Renaming a constant
     * leaves the reports unchanged. Changing its string changes the parameter name that every
     * event carries, so data recorded before and after the change would sit under different names.
     */
    public static final String STORENAMEKEY = "vParameterName";
    public static final String CITYKEY = "vParameterCity";
    public static final String STATEKEY = "vParameterState";
    public static final String CORPORATEFRANCHISEKEY = "kParameterAffiliation";
    public static final String STORENUMBERKEY = "kParameterLocation";
    public static final String ZIPCODEKEY = "vParameterZip";
    public static final String COUPONCODEKEY = "vParameterCouponCode";
    public static final String COUPONVALUEKEY = "vParameterCouponValue";
    public static final String COUPONTYPE = "vCouponType";
    public static final String SOURCEKEY = "kParameterSource";
    public static final String STOREWAITTIMEKEY = "vParameterWaitTime";
    public static final String LINKNAMEKEY = "vLinkName";
    public static final String POPULARDAYKEY = "vPopularDay";
    public static final String SLIDERNAMEKEY = "vSliderName";
    public static final String USERLOGINSTATEKEY = "vLoginState";
    public static final String LOGINSTATUS = "vLoginStatus";
    public static final String HAMBURGERNAMEKEY = "vHamburgerName";
    public static final String FAQNAMEKEY = "vFaqName";
    public static final String REVIEWSEQUENCEKEY = "vPromptSequence";
    public static final String REVIEWMSGKEY = "vPromptmssg";
    public static final String PACKAGENAMEKEY = "vPackageName";

    /**
     * TIME is the key for getESTTime's value. LOGINNAME and GUESTNAME are the two values the
     * logging methods choose between for USERLOGINSTATEKEY, based on the stored login flag.
     */
    public static final String TIME = "vESTtime";
    public static final String FIRSTTIME = "vFirstopen";
    public static final String LOGINNAME = "LoggedIN";
    public static final String GUESTNAME = "Guest User";

    /**
     * HOME is the fixed tab name that storeLocatorSearchResultEvent sends. HOME and HOMESCREEN
     * hold the same text, so either gives the same report.
     */
    public static final String HOME = "Home";
    public static final String HOMESCREEN = "Home";
    public static final String MAINACTIVITYMAP = "MainActivityMapScreen";
    public static final String STOREDETAILSCREEN = "StoreDetail";

    public static final String ACCOUNT = "Account";
    public static final String LOCATIONS = "Locations";
    public static final String MYCOUPONS = "Coupons";
    public static final String DASHBOARD = "DashBoard";
    public static final String STOREDETAILS = "StoreDetails";
    public static final String HAMBURGERMENU = "HamburgerMenu";
    public static final String BOTTOMNAVIGATIONITEMEVENT = "vBottomNavEvent";
    public static final String ONBOARDINGSCREEN = "OnboardingScreens";
    public static final String SINGLESIGNUPCOUPONSCREEN = "Single_Signup_Coupon";
    public static final String POPULARTIMESCREENVIEW = "Popular_TimesScreenView";

    public static final String FAQS = "FAQs";
    public static final String COUPONTRAY = "Coupon Tray";
    public static final String COUPONDETAILS = "CouponDetails";
    public static final String SETTINGS = "Settings";
    public static final String SIGNUP = "Signup";
    public static final String LOGIN = "Login";
    public static final String FORGOTPASS = "ForgotPassword";
    public static final String LOGINDASHBOARD = "LoginDashBoard";
    public static final String RESETPASS = "ResetPassword";
    public static final String RESETTEMPORARYPASS = "ResetTemporaryPassword";
    public static final String REGISTRATION = "Registration";
    public static final String REGISTRATIONONE = "Registration_Screen1";
    public static final String CONFIRMATIONPIN = "Confirmation Pin";
    public static final String CREATENEWPASSWORD = "Create New Password";
    /**
     * Event-name constants. Whichever one a caller passes as fRowName, fStoreSearchRow, eventRow
     * or eventName becomes the first argument of logEvent. DELETEACCCHOICE is the exception:
     * logEventWithChoiceTapName uses it as a bundle key.
     */
    public static final String ONBOARDINGSKIPEVENT = "vOnbrdskipEvent";
    public static final String ONBOARDINGNEXTEVENT = "vOnbrdprvnxtEvent";
    public static final String HAMBRGMENUEVENT = "vHmbrgrmenuEvent";
    public static final String HAMBRGITEMEVENT = "vHmbrgitemEvent";
    public static final String REGTANDCEVENT = "vRegtandcEvent";
    public static final String SIGNUPEVENT = "kEventSignUp";
    public static final String LOGINEVENT = "kEventLogin";
    public static final String LOGINEVENTSUCCESS = "kEventLoginSuccess";
    public static final String LOGINEVENTFAILED = "kEventLoginFailed";
    public static final String FORGOTPASSEVENT = "vLoginfrgtpsswrdEvent";
    public static final String NAVIGATIONCOUPONSARROWEVENT = "vNavarrwEvent";
    public static final String DELETEACCCHOICE = "vDeleteAccountChoice";
    public static final String MYLOCATIONSEARCHEVENT = "vUseMyLocSearchEvent";
    public static final String NEWSIGNINEVENT = "kTraySignIN";
    public static final String NEWSIGNUPEVENT = "kTraySignUp";
    public static final String STORESEARCHEVENT = "vSearchEvent";
    public static final String STOREGETDIRECTIONEVENT = "vStrgetdrctnEvent";
    public static final String STORERESULTSEARCHEVENT = "vRsltscreenview";
    public static final String STORESEARCHRESULTEVENT = "vSearchresultsEvent";
    public static final String STORESEARCHRESULTHOMEPINEVENT = "vStrrsltsHomePinEvent";
    public static final String STORESEARCHRESULTMAPPINEVENT = "vStrrsltspinEvent";
    public static final String STORESELECTEDTABEVENT = "vStrdtlstabEvent";
    public static final String STORERESULTSMAPPINEVENT = "vStrdetailview";
    public static final String STORECALLUSEVENT = "vStrdtlscllEvent";
    public static final String STORECLOSEICONEVENT = "vStrclsiconEvent";
    public static final String STOREFAVORITEICONEVENT = "vStrfvticonEvent";
    public static final String STOREDEFAVORITEICONEVENT = "vStrfvticondselctEvent";
    public static final String STOREHOURSEXPEVENT = "vStrhrsexpEvent";
    public static final String CALLUSEVENT = "vNavcallusEvent";
    public static final String STORECOUPONSDETAILSEVENT = "vStrcpndtlbttnEvent";
    public static final String POPULARTIMESINTRCTION = "vPopularTimesIntrction";
    public static final String POPULARTIMESSCRNVIEW = "vPopularTimesScrnView";
    public static final String SNGLESIGNUPCPNSCRNVIEW = "vSngleSignupCpnScrnView";
    public static final String SNGLESIGNUPCPNEVENT = "vSngleSignupCpnEvent";
    public static final String AUTOLOGGINGEVENT = "vNavautologintgglEvent";
    public static final String PUSHNOTIFICATIONSTATUSEVENT = "vNavpushntfctntgglEvent";
    public static final String MYCOUPONSSTOREDDETAILSEVENT = "vMycpnsstoredtlsbttnEvent";
    public static final String MYACCOUNTITEMEVENT = "vMyAccntitemEvent";
    public static final String ACCOUNTDETAILSSAVECHANGESBTNEVENT = "AccSaveChngsBttnEvent";
    public static final String FAQSEXPANDEVENT = "vFaqxpndEvent";
    public static final String FAQSCOLLAPSEEVENT = "vFaqcollpseEvent";
    public static final String SETTINGSFINGERPRINTTOGGLEEVENTEVENT = "vSettingsFingerprintToggle";
    public static final String HAMBRGFOOTEREVENT = "vFooterScreenView";
    public static final String HAMBFOOTEREVENT = "vFooterEvent";
    public static final String ALLFORGOTPASSEVENT = "vRegfrgtpsswrdEvent";
    public static final String CONFIRMPINCONFIRMEVENT = "vConfirmPinEvent";
    public static final String CONFIRMPINRESENDEVENT = "vPinResendEvent";
    public static final String CREATENEWPASSCONTINUEEVENT = "vPassCotinueEvent";
    public static final String CONFIRMPINCONFIRMREGISTEREVENT = "vConfirmPinEventRegister";
    public static final String TANDCONDITION = "vTermAndC";
    public static final String GUESTPOPUP = "Guest Popup Options";
    public static final String GUESTPOPUPKEY = "vPopuplnk";
    public static final String GUESTFAVORITEKEY = "vGuestStrfvticnEvent";
    public static final String HOME_COUPONS_REDEEM_EVENT = "vMycpnRedeemHomePinEvent";
    public static final String DELACCLINKCLICKEVENT = "delAccountLinkClk";
    public static final String DELACCBTNTAP = "delAccntBttnTap";
    public static final String DELACCBACKBTNTAP = "vDelAcntBackscreen";
    public static final String DELACCOPNCMTBX = "delAccntOpnComntBox";
    public static final String DELACCCONFCHOICETAP = "delAccntConfirmtChoiceTap";
    public static final String DELACCSCREENVIEW = "delAccntScreenVeiw";
    public static final String VHEADERLOGOTAP = "vHeaderLogoTap";
    public static final String COUPON_TYP_SINGLE_SIGNUP = "Single Signup Coupon";
    public static final String STORE_SERVICE_EVENT = "vStrServiceEvent";
    public static final String STORE_ABT_TIME_CLOSE_EVENT = "vStrtimeclpsEvent";
    public static final String STORE_ABT_TIME_EXP_EVENT = "vStrtimeexpEvent";
    public static final String STORE_CPN_PG_JOIN_EVENT = "vStrjoinEvent";
    public static final String STORE_CPN_PG_SIGNIN_EVENT = "vStrsignEvent";

    /**
     * Button-name values and further event names. STORE_ADDRESS_KEY carries the space-joined
     * address that four methods below build from street, city, state and zip.
     */
    public static final String BTN_NAME_CLOSE_TAP = "Close Tap";
    public static final String BTN_NAME_LEFT_ARROW_TAP = "Left arrow tap";
    public static final String BTN_NAME_RIGHT_ARROW_TAP = "Right arrow tap";
    public static final String BTN_NAME_DAY_TAP = "Day tap";
    public static final String BTN_NAME_SINGLE_SIGNUP_TAP_DETAILS = "TAP FOR DETAILS";
    public static final String REVIEW_SORT_EVENT = "vStrrevsortEvent";
    public static final String DELETEACCOUNT = "Delete Account";
    public static final String VERIFYYOUREMAIL = "Verify Your Email";
    public static final String STORE_ADDRESS_KEY = "vStoreAddress";
    public static final String REVIEWPROMPTTRIGGEREVENT = "vRevwPrmptViewed";
    public static final String REVIEWPROMPTACTIONEVENT = "vRevwPrmptIntraction";
    /**
     * Keys for the customer id and zip added to logged-in events. Every method that adds them does
     * so inside a try block, so a failing lookup never stops the event from being logged.
     */
    public static final String CUSTID = "customerId";
    public static final String ZIPC = "zipCode";

    /**
     * Logs fEventName with only the screen name and the shared context, and unlike most methods
     * adds no package name. The login flag is read twice, once for the label and once inside the
     * try. If the customer-id read throws, both CUSTID and ZIPC are left out; if the zip read
     * throws, only ZIPC is left out. The event is sent either way.
     */
    public static void appLaunchEvent(Context mContext, String fScreenValue, String fEventName){
        // Taken from the passed context each time, replacing any instance an earlier call stored
        // in the shared field.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenValue);
        // Example: for a package named app.dev the check is true and Environment is QA; for
        // app.live it is Published LIVE.
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        // Time of day only, such as 14:03:27 in US Eastern time, with no date.
        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        // The try confines a failing preference read to the two optional keys. The catch only
        // reports the exception, and execution continues to logEvent.
        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                // Customer id and zip come from stored preferences here. onLoginEvent and
                // addSignUp read them from Constants instead.
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        // The event name is passed through unchanged. Nothing here checks it against the
        // event-name constants, so any string the caller gives reaches Firebase.
        mFirebaseAnalytics.logEvent(fEventName, mBundle);
    }

    /**
     * Same context as appLaunchEvent, plus the tapped link under LINKNAMEKEY and the package name.
     * The package name is put after the customer try block, so it is present even when that block
     * throws.
     */
    public static void onBoardingEvent(Context mContext, String fScreenValue, String fEventName, String fLinkName){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenValue);
        mBundle.putString(LINKNAMEKEY, fLinkName);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }

        mBundle.putString(TIME , getESTTime());

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }
        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());

        mFirebaseAnalytics.logEvent(fEventName, mBundle);
    }

    /**
     * Same bundle as onBoardingEvent plus one fixed parameter. A change to the shared context has
     * to be made in both methods for the two events to stay comparable.
     */
    public static void onBoardingWebViewEvent(Context mContext, String fScreenValue, String fEventName, String fLinkName){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenValue);
        mBundle.putString(LINKNAMEKEY, fLinkName);
        // Literal key and value, identical on every call. Its presence alone separates these
        // events from onBoardingEvent ones.
        mBundle.putString("vWebviewActivity", "Web ViewActivity");
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }

        mBundle.putString(TIME , getESTTime());

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }
        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());

        mFirebaseAnalytics.logEvent(fEventName, mBundle);
    }

    /**
     * Login result event that differs from most methods in three ways. It reuses the stored
     * instance when one exists. It takes customer id and zip from Constants.getInstance() rather
     * than from preferences. It adds them only when fLoginStatus is exactly "Success",
     * case-sensitive. The stored login flag still decides the LoggedIN/Guest User label. Both
     * loginFailMssg and fLoginStatus must be non-null, because length() and equals run on them
     * outside any try and would throw before logEvent.
     */
    public static void onLoginEvent(Context mContext, String fScreenName,
                                    String fRowName, String fButtonName,
                                    String fLoginStatus, String loginFailMssg){

        // Fetched only on the first call that finds the field empty. Later calls here use the
        // instance obtained from whatever context an earlier method passed.
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        }
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(BUTTONNAMEKEY, fButtonName);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());

        // An empty message leaves vLoginFailMssg out of the bundle instead of sending an empty
        // value; a non-empty one is sent as given.
        if (loginFailMssg.length()>0){
            mBundle.putString("vLoginFailMssg", loginFailMssg);
        }
        // Same rule for the status: empty means the LOGINSTATUS key is absent.
        if (!fLoginStatus.equals("")){
            mBundle.putString(LOGINSTATUS, fLoginStatus);
        }

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }
        // Added before the customer try block, so it is present even when that block throws.
        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());

        try {
            // Example: with fLoginStatus "Failed" this block is skipped, so the event has no
            // customer id or zip even if the stored flag reports a logged-in user.
            if (fLoginStatus.equals("Success")){
                mBundle.putString(CUSTID, Constants.getInstance().getCustomerID());
                mBundle.putString(ZIPC, Constants.getInstance().getZipCode());
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(fRowName , mBundle);

    }

    /**
     * Sign-up counterpart of onLoginEvent, adding the registration screen under
     * REGISTRATIONSCREENKEY and no failure message. Its empty check uses Objects.equals, so a null
     * fLoginStatus passes it and is stored as a null LOGINSTATUS. The fLoginStatus.equals call
     * that follows then throws inside the try, and LOG.e reports it. The event is still sent,
     * without customer id or zip.
     */
    public static void addSignUp(Context mContext, String fScreenName,
                                    String fRowName, String fButtonName,
                                    String fLoginStatus, String fRegScreen){

        // Reuses the shared instance when present, like onLoginEvent.
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        }
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(BUTTONNAMEKEY, fButtonName);
        mBundle.putString(REGISTRATIONSCREENKEY, fRegScreen);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());
        if (!Objects.equals(fLoginStatus, "")){
            mBundle.putString(LOGINSTATUS, fLoginStatus);
        }

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if (fLoginStatus.equals("Success")){
                mBundle.putString(CUSTID, Constants.getInstance().getCustomerID());
                mBundle.putString(ZIPC, Constants.getInstance().getZipCode());
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fRowName , mBundle);

    }

    /**
     * Reset-password event carrying fResetemail under the literal key vResetEmail. The screen name
     * goes under the literal vScreenName, the same text as SCREENNAMEKEY, so it lands in the same
     * parameter as in other events. The package name is added before the customer try block here,
     * so that block cannot affect it.
     */
    public static void onresetpassword(Context mContext, String fScreenName, String fRowName,
                                          String fButtonName, String fResetemail){

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString("vScreenName", fScreenName);
        mBundle.putString(BUTTONNAMEKEY, fButtonName);
        mBundle.putString("vResetEmail", fResetemail);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(fRowName, mBundle);


    }

    /**
     * Coupon-detail arrow tap with the arrow name and coupon type. The environment check sits in
     * the same try as the customer lookup, ahead of it. A throw from the customer lookup leaves
     * Environment set. A throw from the package-name check would leave out Environment, customer
     * id and zip together. No package name is sent.
     */
    public static void couponsDetailsArrowClick(Context mContext, String fScreenName,
                                                String fRowName, String fArrowName,
                                                String fCoupnType){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(ARROWNAMEKEY, fArrowName);
        mBundle.putString(COUPONTYPE, fCoupnType);
        mBundle.putString(TIME , getESTTime());

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(mContext.getPackageName().contains(DEVPKGNAME)){
                mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
            } else {
                mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
            }
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(fRowName, mBundle);
    }

    /**
     * Slider interaction. The name from fButtonName goes under the literal vSliderName, the same
     * text as SLIDERNAMEKEY, so these events share a parameter with fingerPrintToggleEvent.
     */
    public static void sliderDialog(Context mContext, String fScreenName, String fRowName,
                                          String fButtonName){

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString("vScreenName", fScreenName);
        mBundle.putString("vSliderName", fButtonName);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fRowName, mBundle);
    }

    /**
     * Plain screen event with the screen name and shared context only, without a package name. The
     * event name alone tells these events apart.
     */
    public static void faqEvent(Context mContext, String fScreenName,
                               String fRowName){

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(fRowName, mBundle);
    }

    /**
     * Expand or collapse event with the item title and arrow name. The event name is taken from
     * fRowName as given, so the caller decides between expand and collapse events; nothing here
     * derives it from fArrowName.
     */
    public static void faqExpColl(Context mContext, String fScreenName,
                               String fRowName, String fFAQName, String fArrowName){

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(FAQNAMEKEY, fFAQName);
        mBundle.putString(ARROWNAMEKEY, fArrowName);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fRowName, mBundle);
    }

    /**
     * Coupon detail interaction. fScreenName is written under both SCREENNAMEKEY and TABNAMEKEY,
     * so for this event the two parameters always hold the same value. Coupon value and code,
     * store number and name, button, affiliation and coupon type are copied from the arguments
     * without checks, so a null argument is stored as null in the bundle.
     */
    public static void couponsDetails(Context mContext, String fScreenName, String fRowName,
                                      String fCoupnValue, String fCoupnCode,
                                      String fStoreNum, String fStoreName, String fButtonName,
                                      String fCorpFran, String fCoupnType){

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(TABNAMEKEY, fScreenName);
        mBundle.putString(COUPONVALUEKEY, fCoupnValue);
        mBundle.putString(COUPONCODEKEY, fCoupnCode);
        mBundle.putString(STORENUMBERKEY, fStoreNum);
        mBundle.putString(STORENAMEKEY, fStoreName);
        mBundle.putString(BUTTONNAMEKEY, fButtonName);
        mBundle.putString(CORPORATEFRANCHISEKEY, fCorpFran);
        mBundle.putString(COUPONTYPE, fCoupnType);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fRowName, mBundle);

    }

    /**
     * Store-page coupon event. Unlike couponsDetails, the tab name is fixed to the literal
     * "Coupons" (the same text as MYCOUPONS) rather than copied from the screen name. The store's
     * city, state and zip, taken from fZipcode, are added.
     */
    public static void storeCouponsDetails(Context mContext, String fScreenName, String fRowName,
                                      String fCoupnValue, String fCoupnCode,
                                      String fStoreNum, String fStoreName, String fButtonName,
                                      String fCorpFran, String fCoupnType, String fPostcode,
                                           String fCity, String fState, String fZipcode){

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(TABNAMEKEY, "Coupons");
        mBundle.putString(COUPONVALUEKEY, fCoupnValue);
        mBundle.putString(COUPONCODEKEY, fCoupnCode);
        mBundle.putString(STORENUMBERKEY, fStoreNum);
        mBundle.putString(STORENAMEKEY, fStoreName);


        mBundle.putString(CITYKEY, fCity);
        mBundle.putString(STATEKEY, fState);

        mBundle.putString(ZIPCODEKEY, fZipcode);
        mBundle.putString(BUTTONNAMEKEY, fButtonName);
        mBundle.putString(CORPORATEFRANCHISEKEY, fCorpFran);
        mBundle.putString(COUPONTYPE, fCoupnType);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fRowName, mBundle);

    }

    /**
     * Menu event that sends fHamburgerName both as the screen name and under HAMBURGERNAMEKEY, so
     * the menu item appears as the screen.
     */
    public static void hambergerEvent(Context mContext, String fRowName, String fHamburgerName){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fHamburgerName);
        mBundle.putString(HAMBURGERNAMEKEY, fHamburgerName);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fRowName, mBundle);
    }

    /**
     * Location-search event with state and city, logged under the event name fStoreSearchRow. City
     * and state are not checked, so empty values are sent as empty strings.
     */
    public static void searchDashBoardLocationON(Context mContext,String fScreenName, String fStoreSearchRow, String fState, String fCity) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(STATEKEY, fState);
        mBundle.putString(CITYKEY, fCity);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }
        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fStoreSearchRow, mBundle);

    }

    /**
     * Same bundle as searchDashBoardLocationON plus a readable availability flag, so both events
     * can be compared on state and city.
     */
    public static void searchDashBoardLocationStoreAvaliblity(Context mContext,String fScreenName, String fStoreSearchRow, String fState, String fCity, boolean isStorePresent) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(STATEKEY, fState);
        mBundle.putString(CITYKEY, fCity);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());

        // Example: true sends "Stores Available" and false sends "No Stores in this Area", under
        // the literal key vStoresAvailability. The boolean itself is not sent.
        if(isStorePresent){
            mBundle.putString("vStoresAvailability", "Stores Available");
        } else {
            mBundle.putString("vStoresAvailability", "No Stores in this Area");
        }

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }
        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(fStoreSearchRow, mBundle);

    }

    /**
     * Store-result event carrying the full store detail set: name, city, state, affiliation, store
     * number, zip and wait time, each copied from its argument. The same seven keys recur in
     * several store methods below, so reports can join these events on them.
     */
    public static void storeResultsLocationON(Context mContext,String fScreenName, String fStoreSearchRow,
                                              String fStoreName, String fCity, String fState,
                                              String fCorpFran, String fStoreNumber, String fZipcode,
                                              String fWaitTime) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(STORENAMEKEY, fStoreName);
        mBundle.putString(CITYKEY, fCity);
        mBundle.putString(STATEKEY, fState);
        mBundle.putString(CORPORATEFRANCHISEKEY, fCorpFran);
        mBundle.putString(STORENUMBERKEY, fStoreNumber);
        mBundle.putString(ZIPCODEKEY, fZipcode);
        mBundle.putString(STOREWAITTIMEKEY, fWaitTime);



        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }

        mBundle.putString(TIME , getESTTime());


        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fStoreSearchRow, mBundle);

    }

    /**
     * Store-locator result tap. listPosition is sent as the caller's string without parsing, so
     * "3" and "03" are different values. The address is sent both as one joined string and as its
     * separate parts.
     */
    public static void storeLocatorSearchResultEvent(Context mContext,String fScreenName,
                                                     String fStoreSearchRow,
                                                     String fStoreName, String fCity, String fState,
                                                     String fCorpFran, String fStoreNumber, String fZipcode,
                                                     String fWaitTime,
                                                     String listPosition, String streetAddress) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        // Joined with single spaces in a fixed order: "12 Main St", "Akron", "OH", "44301" gives
        // "12 Main St Akron OH 44301". Java string concatenation turns a null part into the text
        // null, and an empty part leaves a double space.
        mBundle.putString(STORE_ADDRESS_KEY, streetAddress+" "+fCity+" "+fState+" "+fZipcode);
        // HOME is "Home", so every event from this method reports that tab.
        mBundle.putString(TABNAMEKEY, HOME);
        mBundle.putString(STORENAMEKEY, fStoreName);
        mBundle.putString(CITYKEY, fCity);
        mBundle.putString(STATEKEY, fState);
        mBundle.putString(CORPORATEFRANCHISEKEY, fCorpFran);
        mBundle.putString(STORENUMBERKEY, fStoreNumber);
        mBundle.putString(ZIPCODEKEY, fZipcode);
        mBundle.putString(STOREWAITTIMEKEY, fWaitTime);
        mBundle.putString(STORELISTPOSITIONKEY,listPosition);

        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }

        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fStoreSearchRow, mBundle);

    }




    /**
     * Password error event with the messages for the two fields. SOURCEKEY is always the literal
     * "E-mail", and no package name is added.
     */
    public static void registrationCreateNewPasswordErrorEvent(Context mContext,String fScreenName,
                                                               String fRowName, String fEncCusPass1ErrorMsg, String fEncCusPass2ErrorMsg,
                                                               String fButtonName){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(BUTTONNAMEKEY, fButtonName);
        mBundle.putString(SOURCEKEY, "E-mail");
        mBundle.putString("vPassfield1error", fEncCusPass1ErrorMsg);
        mBundle.putString("vPassfield2error", fEncCusPass2ErrorMsg);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(fRowName, mBundle);
    }


    /**
     * Get-directions event. fLinkName goes under BUTTONNAMEKEY here, whereas onCallLinkEvent and
     * favIconDeSelectEvent put the argument in the same position under LINKNAMEKEY. A caller
     * switching between these methods changes which parameter the name is reported in. No package
     * name is sent.
     */
    public static void onGetDirectionButtonEvent(Context mContext,String fScreenName,
                                                 String fStoreSearchRow, String fLinkName,
                                                 String fStoreName, String fCity,
                                                 String fState, String fCorpFran,
                                                 String fStoreNumber, String fZipcode, String fWaitTime) {

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(BUTTONNAMEKEY, fLinkName);
        mBundle.putString(STORENAMEKEY, fStoreName);
        mBundle.putString(CITYKEY, fCity);
        mBundle.putString(STATEKEY, fState);
        mBundle.putString(CORPORATEFRANCHISEKEY, fCorpFran);
        mBundle.putString(STORENUMBERKEY, fStoreNumber);
        mBundle.putString(ZIPCODEKEY, fZipcode);
        mBundle.putString(STOREWAITTIMEKEY, fWaitTime);


        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }

        mBundle.putString(TIME , getESTTime());

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(fStoreSearchRow, mBundle);
    }

    /**
     * Call-link event with the full store detail set. It has the same parameters as
     * onGetDirectionButtonEvent, except that the name goes under LINKNAMEKEY, and it also turns
     * collection on.
     */
    public static void onCallLinkEvent(Context mContext,String fScreenName,
                                                 String fStoreSearchRow, String fLinkName,
                                                 String fStoreName, String fCity,
                                                 String fState, String fCorpFran,
                                                 String fStoreNumber, String fZipcode, String fWaitTime) {

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        // setAnalyticsCollectionEnabled(true) applies to the whole FirebaseAnalytics instance, not
        // only this event, so collection stays on for events from every other method afterwards.
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(LINKNAMEKEY, fLinkName);
        mBundle.putString(STORENAMEKEY, fStoreName);
        mBundle.putString(CITYKEY, fCity);
        mBundle.putString(STATEKEY, fState);
        mBundle.putString(CORPORATEFRANCHISEKEY, fCorpFran);
        mBundle.putString(STORENUMBERKEY, fStoreNumber);
        mBundle.putString(ZIPCODEKEY, fZipcode);
        mBundle.putString(STOREWAITTIMEKEY, fWaitTime);


        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(fStoreSearchRow, mBundle);
    }

    /**
     * Event with the same shape as onCallLinkEvent, including switching collection on, so only the
     * event name passed by the caller separates the two.
     */
    public static void favIconDeSelectEvent(Context mContext,String fScreenName,
                                           String fStoreSearchRow, String fLinkName,
                                           String fStoreName, String fCity,
                                           String fState, String fCorpFran,
                                           String fStoreNumber, String fZipcode, String fWaitTime) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(LINKNAMEKEY, fLinkName);
        mBundle.putString(STORENAMEKEY, fStoreName);
        mBundle.putString(CITYKEY, fCity);
        mBundle.putString(STATEKEY, fState);
        mBundle.putString(CORPORATEFRANCHISEKEY, fCorpFran);
        mBundle.putString(STORENUMBERKEY, fStoreNumber);
        mBundle.putString(ZIPCODEKEY, fZipcode);
        mBundle.putString(STOREWAITTIMEKEY, fWaitTime);


        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(fStoreSearchRow, mBundle);
    }

    /**
     * Store-hours arrow event: the full store detail set plus the arrow name under ARROWNAMEKEY,
     * without a package name.
     */
    public static void storeDetailsTimingsArrayEvent(Context mContext,String fScreenName,
                                                 String fStoreSearchRow, String fArrowName,
                                                 String fStoreName, String fCity,
                                                 String fState, String fCorpFran,
                                                 String fStoreNumber, String fZipcode, String fWaitTime) {

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(ARROWNAMEKEY, fArrowName);
        mBundle.putString(STORENAMEKEY, fStoreName);
        mBundle.putString(CITYKEY, fCity);
        mBundle.putString(STATEKEY, fState);
        mBundle.putString(CORPORATEFRANCHISEKEY, fCorpFran);
        mBundle.putString(STORENUMBERKEY, fStoreNumber);
        mBundle.putString(ZIPCODEKEY, fZipcode);
        mBundle.putString(STOREWAITTIMEKEY, fWaitTime);


        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }

        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(fStoreSearchRow, mBundle);
    }


    /**
     * Store-detail tab event: the full store detail set plus the chosen tab under TABNAMEKEY,
     * without a package name.
     */
    public static void storeDetailsTab(Context mContext,String fScreenName,
                                                 String fStoreSearchRow, String fTabName,
                                                 String fStoreName, String fCity,
                                                 String fState, String fCorpFran,
                                                 String fStoreNumber, String fZipcode, String fWaitTime) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(TABNAMEKEY, fTabName);
        mBundle.putString(STORENAMEKEY, fStoreName);
        mBundle.putString(CITYKEY, fCity);
        mBundle.putString(STATEKEY, fState);
        mBundle.putString(CORPORATEFRANCHISEKEY, fCorpFran);
        mBundle.putString(STORENUMBERKEY, fStoreNumber);
        mBundle.putString(ZIPCODEKEY, fZipcode);
        mBundle.putString(STOREWAITTIMEKEY, fWaitTime);


        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }

        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(fStoreSearchRow, mBundle);
    }

    /**
     * Guest-flow event. No customer id or zip is attempted, even for a logged-in user. The button
     * name is sent under LINKNAMEKEY.
     */
    public static void guestSceanrio(Context mContext,String fScreenName,String fRowName, String fButtonName,
                                     String fPreviousScreen) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);


        // An empty previous screen leaves PREVIOUSSCREENKEY out. Objects.equals does not throw on
        // null; a null fPreviousScreen is not equal to "" and is stored as a null value.
        if(!Objects.equals(fPreviousScreen, "")) {
            mBundle.putString(PREVIOUSSCREENKEY, fPreviousScreen);
        }
        mBundle.putString(LINKNAMEKEY, fButtonName);

        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }

        mBundle.putString(TIME , getESTTime());

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }
        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());

        mFirebaseAnalytics.logEvent(fRowName, mBundle);
    }

    /**
     * Sign-up popup event. The previous and registration screens are always added, even when
     * empty. No customer id or zip is added.
     */
    public static void popUpSignup(Context mContext,String fScreenName,String fRowName, String fButtonName,
                                   String fPreviousScreen, String fRegistrationScreen) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        String mLoginStatus;
        // The flag is read once into mLoginStatus, and that value is used for the label.
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mLoginStatus = LOGINNAME;
        } else {
            mLoginStatus = GUESTNAME;
        }
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(PREVIOUSSCREENKEY, fPreviousScreen);
        mBundle.putString(LINKNAMEKEY, fButtonName);
        mBundle.putString(REGISTRATIONSCREENKEY, fRegistrationScreen);
        mBundle.putString(USERLOGINSTATEKEY, mLoginStatus);

        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }

        mBundle.putString(TIME , getESTTime());

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fRowName, mBundle);
    }


    /**
     * Guest dashboard view containing only the screen, previous screen, login label, environment,
     * time and package name.
     */
    public static void guestDashboard(Context mContext,String fScreenName,String fRowName,
                                   String fPreviousScreen) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        String mLoginStatus;
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mLoginStatus = LOGINNAME;
        } else {
            mLoginStatus = GUESTNAME;
        }
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(PREVIOUSSCREENKEY, fPreviousScreen);
        mBundle.putString(USERLOGINSTATEKEY, mLoginStatus);

        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }

        mBundle.putString(TIME , getESTTime());

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fRowName, mBundle);
    }

    /**
     * Location-permission popup choice. The button name goes under LINKNAMEKEY alongside the
     * previous screen; no customer id or zip is added.
     */
    public static void locationPermissionPopup(Context mContext, String fScreenName, String fRowName,
                                               String fButtonName, String fPreviousScreen) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        String mLoginStatus;
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mLoginStatus = LOGINNAME;
        } else {
            mLoginStatus = GUESTNAME;
        }
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(LINKNAMEKEY, fButtonName);
        mBundle.putString(PREVIOUSSCREENKEY, fPreviousScreen);
        mBundle.putString(USERLOGINSTATEKEY, mLoginStatus);

        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }

        mBundle.putString(TIME , getESTTime());

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fRowName, mBundle);
    }

    /**
     * Guest-flow sign-up landing. This is the only logging method that never puts SCREENNAMEKEY.
     * The registration screen is added only when not empty, and the button goes under
     * BUTTONNAMEKEY.
     */
    public static void signUpLandForGuestFlow(Context mContext, String fRegScreen,String fRowName,
                                                    String fButtonName,String fPreviousScreen) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        String mLoginStatus;
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mLoginStatus = LOGINNAME;
        } else {
            mLoginStatus = GUESTNAME;
        }
        Bundle mBundle = new Bundle();
        if (!Objects.equals(fRegScreen, "")) {
            mBundle.putString(REGISTRATIONSCREENKEY, fRegScreen);
        }
         mBundle.putString(BUTTONNAMEKEY, fButtonName);
        mBundle.putString(PREVIOUSSCREENKEY, fPreviousScreen);
        mBundle.putString(USERLOGINSTATEKEY, mLoginStatus);

        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }

        mBundle.putString(TIME , getESTTime());

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fRowName, mBundle);
    }

    /**
     * Guest favourite tap with store detail but no wait time. The login label is put once from the
     * local variable, and the customer try block still runs, so a logged-in user's id and zip are
     * included.
     */
    public static void guestFavorite(Context mContext,String fScreenName,
                                           String fStoreSearchRow, String fLinkName,
                                           String fStoreName, String fCity,
                                           String fState, String fCorpFran,
                                           String fStoreNumber, String fZipcode) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        // Turns collection on for the whole instance, as in onCallLinkEvent.
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        String mLoginStatus;
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mLoginStatus = LOGINNAME;
        } else {
            mLoginStatus = GUESTNAME;
        }
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(LINKNAMEKEY, fLinkName);
        mBundle.putString(STORENAMEKEY, fStoreName);
        mBundle.putString(CITYKEY, fCity);
        mBundle.putString(STATEKEY, fState);
        mBundle.putString(CORPORATEFRANCHISEKEY, fCorpFran);
        mBundle.putString(STORENUMBERKEY, fStoreNumber);
        mBundle.putString(ZIPCODEKEY, fZipcode);
        mBundle.putString(USERLOGINSTATEKEY, mLoginStatus);


        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(fStoreSearchRow, mBundle);
    }

    /**
     * Prompt-view event. fLinkName is sent under REVIEWMSGKEY, not LINKNAMEKEY, and no package
     * name is added.
     */
    public static void reviewPromptTrack(Context mContext,String fScreenName,
                                     String fStoreSearchRow, String fLinkName) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        String mLoginStatus;
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mLoginStatus = LOGINNAME;
        } else {
            mLoginStatus = GUESTNAME;
        }
        Bundle mBundle = new Bundle();
        // An empty screen name means no SCREENNAMEKEY at all; a null one is not equal to "" and is
        // stored as null.
        if (!Objects.equals(fScreenName, "")) {
            mBundle.putString(SCREENNAMEKEY, fScreenName);
        }
        mBundle.putString(USERLOGINSTATEKEY, mLoginStatus);

        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());
        mBundle.putString(REVIEWMSGKEY, fLinkName);

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(fStoreSearchRow, mBundle);
    }

    /**
     * Prompt choice event that adds the message, the sequence and the link under their own keys.
     * The screen name is optional, as in reviewPromptTrack.
     */
    public static void reviewPromptInteraction(Context mContext,String screen,
                                         String eventRow, String message, String sequence,String fLinkName) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        String mLoginStatus;
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mLoginStatus = LOGINNAME;
        } else {
            mLoginStatus = GUESTNAME;
        }
        Bundle mBundle = new Bundle();

        if (!Objects.equals(screen, "")) {
            mBundle.putString(SCREENNAMEKEY, screen);
        }
        mBundle.putString(USERLOGINSTATEKEY, mLoginStatus);

        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());
        mBundle.putString(REVIEWMSGKEY, message);
        // Sequence and link are stored as given, with no empty check, unlike the screen name.
        mBundle.putString(REVIEWSEQUENCEKEY, sequence);
        mBundle.putString(LINKNAMEKEY, fLinkName);

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(eventRow, mBundle);
    }

    /**
     * Popular-times screen view with the store's zip, state, affiliation, number and wait time,
     * but no store name or city. For logged-in users only the customer id is added, never the zip.
     */
    public static void popularTimeButtonClickScrenView(Context mContext,String eventRow,
                                               String postCode, String state, String corpFrnchse,
                                       String storeNumber, String waitTime, String screenName) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(ZIPCODEKEY, postCode);
        mBundle.putString(STATEKEY, state);
        mBundle.putString(CORPORATEFRANCHISEKEY, corpFrnchse);
        mBundle.putString(STORENUMBERKEY, storeNumber);
        mBundle.putString(STOREWAITTIMEKEY, waitTime);
        mBundle.putString(SCREENNAMEKEY, screenName);


        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());

        // The login label is put inside the try, after the customer-id read. If that read throws,
        // the catch skips the putString, so the event goes out with no USERLOGINSTATEKEY at all
        // rather than LoggedIN.
        try {
            String mLoginStatus;
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mLoginStatus = LOGINNAME;
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
            } else {
                mLoginStatus = GUESTNAME;
            }
            mBundle.putString(USERLOGINSTATEKEY, mLoginStatus);
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(eventRow, mBundle);
    }

    /**
     * Chart interaction event with the same store fields as popularTimeButtonClickScrenView, plus
     * the tapped control under BUTTONNAMEKEY and the chosen day under POPULARDAYKEY. It has the
     * same try behaviour for the login label.
     */
    public static void popularTimeChartInt(Context mContext,String eventRow,
                                                   String postCode, String state, String corpFrnchse,
                                                   String storeNumber, String waitTime, String screenName,
                                           String eventName, String popDay) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(ZIPCODEKEY, postCode);
        mBundle.putString(STATEKEY, state);
        mBundle.putString(CORPORATEFRANCHISEKEY, corpFrnchse);
        mBundle.putString(STORENUMBERKEY, storeNumber);
        mBundle.putString(STOREWAITTIMEKEY, waitTime);
        mBundle.putString(SCREENNAMEKEY, screenName);
        mBundle.putString(BUTTONNAMEKEY, eventName);

        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());
        // The day string is stored as given; nothing here checks it.
        mBundle.putString(POPULARDAYKEY, popDay);

        try {
            String mLoginStatus;
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mLoginStatus = LOGINNAME;
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
            } else {
                mLoginStatus = GUESTNAME;
            }
            mBundle.putString(USERLOGINSTATEKEY, mLoginStatus);
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(eventRow, mBundle);
    }

    /**
     * Coupon tap or close event with zip, coupon value and code, screen and button. For logged-in
     * users only the customer id is added, never the zip.
     */
    public static void singleSignUpTapClose(Context mContext,String eventRow,
                                    String postcode, String couponvalue, String couponCode,
                                    String screenName, String button, String extraKey) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(ZIPCODEKEY, postcode);
        mBundle.putString(COUPONVALUEKEY, couponvalue);
        mBundle.putString(COUPONCODEKEY, couponCode);
        mBundle.putString(SCREENNAMEKEY, screenName);
        mBundle.putString(BUTTONNAMEKEY, button);
        // extraKey is both the parameter name and its value, so passing "vFlag" adds vFlag=vFlag.
        // If it matches a key set above, such as vScreenName, it replaces that value with the key
        // text. A key set later, such as Environment, would in turn replace it.
        mBundle.putString(extraKey, extraKey);
        mBundle.putString(TIME , getESTTime());

        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(eventRow, mBundle);
    }

    /**
     * Coupon screen view with the same bundle as singleSignUpTapClose minus the button, including
     * the extraKey pair and the customer-id-only rule.
     */
    public static void singleSignUpScreenVIew(Context mContext,String eventRow,
                                            String postcode, String couponvalue, String couponCode,
                                            String screenName, String extraKey) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(ZIPCODEKEY, postcode);
        mBundle.putString(COUPONVALUEKEY, couponvalue);
        mBundle.putString(COUPONCODEKEY, couponCode);
        mBundle.putString(SCREENNAMEKEY, screenName);

        mBundle.putString(extraKey, extraKey);
        mBundle.putString(TIME , getESTTime());

        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mFirebaseAnalytics.logEvent(eventRow, mBundle);
    }

    /*
    * current time of day in US Eastern time
    * */
    public static String getESTTime(){
        // A new Calendar and formatter are created on each call, so no formatter state is shared
        // between threads calling this at once.
        Calendar mCalendar = Calendar.getInstance();
        // HH is the 24-hour clock, so 3 pm prints as 15:00:00; the date is dropped.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        // EST5EDT applies US Eastern daylight rules: 17:05:09 UTC prints as 12:05:09 in January
        // (UTC-5) and 13:05:09 in July (UTC-4). Without this line the device's own zone would be
        // used.
        mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("EST5EDT"));
        String mStartTime = mSimpleDateFormat.format(mCalendar.getTime());
        // Writes every computed time to logcat under the tag test, once per event.
        Log.i("test", "time ---->"+mStartTime);
        return mStartTime;
    }
    /*
    *  tracking screen name
    * */
    public static void screenNameTrack(Activity fActivity, String fScreenName, Class fClassName){
        String Tag = "Firebase_ScreenName";
        // All steps, including getInstance, are inside the try. A null fClassName, for example,
        // throws at getSimpleName; both logs report it, and setCurrentScreen is skipped rather
        // than the exception reaching the caller.
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(fActivity);
            Log.i(Tag, "<----Call Start---->");
            Log.i(Tag, "Class Name : " + fClassName.getSimpleName());
            Log.i(Tag, fScreenName);
            // The simple class name is used as the screen class, so a class named LoginActivity
            // reports LoginActivity whatever its package.
            mFirebaseAnalytics.setCurrentScreen(fActivity, fScreenName, fClassName.getSimpleName());
            Log.i(Tag, "<----Call End---->");
        } catch (Exception e){
            Log.i(Tag, "Error : " + fScreenName);
            LOG.e(TAGNAME, "Error: " + e);
        }
    }


    /**
     * Generic step event that reuses the shared instance when present. Both fLoginStatus and
     * fActivityFlow must be non-null, because length() is called on them outside any try. No
     * customer id or zip is added.
     */
    public static void onCreateNewEvent(Context mContext, String fScreenName, String fRowName,
                                        String fLoginStatus, String fButtonName, String fActivityFlow){
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        }
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(BUTTONNAMEKEY, fButtonName);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());
        // An empty status means LOGINSTATUS is absent.
        if (fLoginStatus.length()>0){
            mBundle.putString(LOGINSTATUS, fLoginStatus);
        }
        // Same for the activity flow: empty means ACTIVITYFLOWKEY is absent.
        if (fActivityFlow.length()>0){
            mBundle.putString(ACTIVITYFLOWKEY, fActivityFlow);
        }

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }
        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());

        mFirebaseAnalytics.logEvent(fRowName , mBundle);
    }
    /**
     * Screen-tagged tap that serves both buttons and links: isButton true files fNameorButton
     * under BUTTONNAMEKEY, false under LINKNAMEKEY. No customer id or zip is added.
     */
    public static void logEventWithName(Context mContext, String fScreenName, String fRowName,
                                        String fNameorButton, boolean isButton, Activity fActivity, String fScreenClassName){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        // Example: isButton false with "Terms" sends vLinkName=Terms and no vButtonName.
        if (isButton){
            mBundle.putString(BUTTONNAMEKEY, fNameorButton);
        } else {
            mBundle.putString(LINKNAMEKEY, fNameorButton);
        }

        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }
        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        // The current screen is set before logEvent, so the screen change is recorded ahead of the
        // event. fScreenClassName is passed as given, not taken from a Class.
        mFirebaseAnalytics.setCurrentScreen(fActivity, fScreenName, fScreenClassName);
        mFirebaseAnalytics.logEvent(fRowName , mBundle);
    }

    /**
     * Choice-tap event carrying fChoice under DELETEACCCHOICE, with customer id and zip for
     * logged-in users. It uses the same set-screen-then-log order as logEventWithName.
     */
    public static void logEventWithChoiceTapName(Context mContext, String fScreenName, String fRowName,
                                        String fChoice, Activity fActivity, String fScreenClassName){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();

        mBundle.putString(SCREENNAMEKEY, fScreenName);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(DELETEACCCHOICE,fChoice);
        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }
        mFirebaseAnalytics.setCurrentScreen(fActivity, fScreenName, fScreenClassName);
        mFirebaseAnalytics.logEvent(fRowName , mBundle);
    }
    /**
     * Location link tap with the city and state. The package name is added after the customer
     * block, so that block cannot keep it out.
     */
    public static void onUseMyLocationLink(Context mContext, String fScreenName, String fRowName,
                                           String fNameorButton,String fCity,String fState){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        // As in onCallLinkEvent, collection is switched on for the whole instance before logging.
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(LINKNAMEKEY, fNameorButton);

        mBundle.putString(CITYKEY, fCity);
        mBundle.putString(STATEKEY, fState);

        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());

        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }


            try {
                if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                    mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                    mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
                }
            } catch (Exception e) {
                LOG.e(TAGNAME, "Error: " + e);
            }

            mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fRowName , mBundle);
    }

    /**
     * Button tap with screen and button name. Package name, environment and login flag always come
     * from this call's context, whichever context the shared instance came from.
     */
    public static void onButtonTapEvent(Context mContext, String fRowName, String fScreenName, String fButtonName){

        // Fetched only when empty; otherwise the instance from an earlier call is reused.
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        }
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(BUTTONNAMEKEY, fButtonName);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fRowName, mBundle);
    }


    /**
     * Link tap, the same as onButtonTapEvent except that the name goes under LINKNAMEKEY.
     */
    public static void onLinkTapEvent(Context mContext, String fRowName, String fScreenName, String fLinkName){

        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        }
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(LINKNAMEKEY, fLinkName);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }
        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fRowName, mBundle);
    }


    /**
     * Bottom navigation tap with the link name and an optional menu name.
     */
    public static void onBottomNavigationEvent(Context mContext, String fRowName,
                                               String fScreenName, String fLinkName,
                                               String fHamburgerName){

        // Always refreshed here, unlike in onButtonTapEvent and onLinkTapEvent.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(LINKNAMEKEY, fLinkName);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }


        // equals is called on the argument itself, so fHamburgerName must be non-null. An empty
        // value leaves HAMBURGERNAMEKEY out.
        if (!fHamburgerName.equals("")){
            mBundle.putString(HAMBURGERNAMEKEY, fHamburgerName);
        }
        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fRowName, mBundle);
    }

    /**
     * Toggle event that files the toggle name under SLIDERNAMEKEY, the same parameter sliderDialog
     * uses.
     */
    public static void fingerPrintToggleEvent(Context mContext, String fScreenName,
                                               String fRowName, String fSliderName){

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        mBundle.putString(SLIDERNAMEKEY, fSliderName);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }

        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fRowName, mBundle);
    }

    /**
     * Error screen event with only the screen name and the shared context.
     */
    public static void serviceUnAvailableError(Context mContext, String fScreenName, String fRowName){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, fScreenName);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(fRowName, mBundle);
    }

    /**
     * Store button event with the button name, joined address, zip, tab, city, state, store name,
     * affiliation and store number. No wait time or package name is sent.
     */
    public static void buttonSelectEvent(Context mContext,String screenName, String eventName, String tabName,
                                         String storeName, String city, String state,
                                         String affiliation, String location, String zip, String button, String streetAddress){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();

        mBundle.putString(SCREENNAMEKEY, screenName);
        mBundle.putString(BUTTONNAMEKEY, button);
        // Same space-joined address as storeLocatorSearchResultEvent; the zip is also sent
        // separately under ZIPCODEKEY.
        mBundle.putString(STORE_ADDRESS_KEY, streetAddress+" "+city+" "+state+" "+zip);
        mBundle.putString(ZIPCODEKEY, zip);

        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        // These store fields go in after the customer block, so a throw there does not keep them
        // out.
        mBundle.putString(CORPORATEFRANCHISEKEY, affiliation);
        mBundle.putString(TABNAMEKEY, tabName);
        mBundle.putString(CITYKEY, city);
        mBundle.putString(STATEKEY, state);
        mBundle.putString(STORENAMEKEY, storeName);
        mBundle.putString(STORENUMBERKEY, location);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mFirebaseAnalytics.logEvent(eventName , mBundle);
    }
    /**
     * Map pin tap. The address is joined as in the other store events and sent alongside the
     * separate parts and the wait time.
     */
    public static void mapPinClickEvent(Context mContext,String screenName, String eventName, String storeName,
                                         String city, String state,
                                         String affiliation, String location, String zip, String waitTime, String streetAddress){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();
        mBundle.putString(SCREENNAMEKEY, screenName);

        mBundle.putString(STORE_ADDRESS_KEY, streetAddress+" "+city+" "+state+" "+zip);
        // Literal "Locations", equal to LOCATIONS, on every pin event.
        mBundle.putString(TABNAMEKEY, "Locations");
        mBundle.putString(STORENAMEKEY, storeName);
        mBundle.putString(CITYKEY, city);
        mBundle.putString(STATEKEY, state);
        mBundle.putString(CORPORATEFRANCHISEKEY, affiliation);
        mBundle.putString(STORENUMBERKEY, location);
        mBundle.putString(ZIPCODEKEY, zip);
        mBundle.putString(STOREWAITTIMEKEY, waitTime);

        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }

        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mBundle.putString(PACKAGENAMEKEY, mContext.getPackageName());
        mFirebaseAnalytics.logEvent(eventName, mBundle);
    }

    /**
     * Same bundle as buttonSelectEvent, except that the control name goes under ARROWNAMEKEY
     * instead of BUTTONNAMEKEY.
     */
    public static void arrowSelectEvent(Context mContext,String screenName, String eventName, String tabName,
                                        String storeName, String city, String state,
                                        String affiliation, String location, String zip, String button, String streetAddress){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle mBundle = new Bundle();

        mBundle.putString(SCREENNAMEKEY, screenName);
        mBundle.putString(ARROWNAMEKEY, button);
        mBundle.putString(STORE_ADDRESS_KEY, streetAddress+" "+city+" "+state+" "+zip);
        mBundle.putString(ZIPCODEKEY, zip);

        mBundle.putString(TIME , getESTTime());
        if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
            mBundle.putString(USERLOGINSTATEKEY, LOGINNAME);
        } else {
            mBundle.putString(USERLOGINSTATEKEY, GUESTNAME);
        }

        try {
            if(PreferenceManager.IS_LOGIN.getBooleanValue(mContext)){
                mBundle.putString(CUSTID, PreferenceManager.CUSTOMERID.getStringValue(mContext));
                mBundle.putString(ZIPC, PreferenceManager.ZIPCODE.getStringValue(mContext));
            }
        } catch (Exception e) {
            LOG.e(TAGNAME, "Error: " + e);
        }

        mBundle.putString(CORPORATEFRANCHISEKEY, affiliation);
        mBundle.putString(TABNAMEKEY, tabName);
        mBundle.putString(CITYKEY, city);
        mBundle.putString(STATEKEY, state);
        mBundle.putString(STORENAMEKEY, storeName);
        mBundle.putString(STORENUMBERKEY, location);
        if(mContext.getPackageName().contains(DEVPKGNAME)){
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_UAT);
        } else {
            mBundle.putString(ENVIRONMENT, ENVIRONMENTTYPE_PROD);
        }
        mFirebaseAnalytics.logEvent(eventName , mBundle);
    }
}
