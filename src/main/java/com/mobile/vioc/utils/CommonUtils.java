/*
 * Static helpers that the app's screens call for network and location checks, Gson conversion,
 * date handling, alerts and loading dialogs, coupon lists, store hours and screen metrics. Coupon
 * data comes from stored preference JSON and a bundled asset. It flows through getOffersData or
 * getMyCoupons, which drop expired offers with checkExpDate or isExpire and rewrite dates with
 * convertAnotherDate. Store hours flow from timeForNextSevenDays, which calls processDay and the
 * holiday lookups for each of seven days, into checkForOpenClose, which needs that seven-entry
 * list with today first. The class keeps static state: two AlertDialog fields that stop repeated
 * error alerts from stacking, and an AndroidKeyStore key created on the first password encryption.
 */
package com.mobile.vioc.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.R;
import com.mobile.vioc.fragments.DashBoardFragmentNew;
import com.mobile.vioc.ui.model.AmountFormat;
import com.mobile.vioc.ui.model.Content;
import com.mobile.vioc.ui.model.ContentStoreOffers;
import com.mobile.vioc.ui.model.Discount;
import com.mobile.vioc.ui.model.Holidays;
import com.mobile.vioc.ui.model.Hours;
import com.mobile.vioc.ui.model.Offers;
import com.mobile.vioc.ui.model.PushStoreArrayModel;
import com.mobile.vioc.ui.model.StoreAmountType;
import com.mobile.vioc.ui.model.StoreCouponsResponse;
import com.mobile.vioc.ui.model.StoreTimingsModel;
import com.mobile.vioc.ui.model.UserDetailsModel;
import com.mobile.vioc.ui.model.UserOffers;
import com.mobile.vioc.utils.fontawesome.FontDrawable;
import com.urbanairship.UAirship;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONObject;

public class CommonUtils {
    private static final String TAG = "CommonUtils";
    /**
     * Alias of the AES key in AndroidKeyStore. encryptPassword and decryptPassword both reach the
     * key through passwordKey by this name, so renaming it leaves earlier stored passwords
     * undecryptable.
     */
    private static final String PASSWORD_KEY = "LoginPasswordKey";
    private static final String PASSWORD_CIPHER = "AES/GCM/NoPadding";
    /**
     * Byte count of the IV placed at the front of each stored password. decryptPassword splits the
     * data at this offset, so it must match the IV size the GCM cipher produces when encrypting.
     */
    private static final int PASSWORD_IV_LENGTH = 12;
    /**
     * The last alerts shown by showNoNetworkConnectivityAlert and showRequestTimeOutServiceError.
     * Each method builds a new alert only when its field is null or the held alert is no longer
     * showing, so repeated failures do not stack dialogs.
     */
    private static AlertDialog noNetworkConnectivityAlert;
    private static AlertDialog serviceErrorTimeout;
    /**
     * Written by isLocationEnabled; a value of 0 for Settings.Secure.LOCATION_MODE means location
     * is off.
     */
    private static int locationMode;
    private static Dialog altDialog;

    private CommonUtils() {
        // This utility class is not
        // publicly instantiable
    }
    /**
     * Keys for showDialog, which compares its string argument against these names ignoring case.
     * LOGIN, SIGNUP, SIGNUP1 and SIGNUP2 each pick a layout setup; REST, BUNDLEKEY or any other
     * string falls through to the generic loading popup.
     */
    public enum ScreenName {
        LOGIN,
        SIGNUP,
        SIGNUP1,
        SIGNUP2,
        REST,
        BUNDLEKEY,
    }

    /**
     * Builds an icon glyph as a Drawable at the given text size. A textColor of 0 selects the
     * ocean_blue resource, so fully transparent black (0) cannot be requested as a color.
     */
    public static Drawable getDrawableImg(Context context, int iconId, boolean isSolid, boolean isBrand,
                                          float textSize, int textColor, boolean unusedFlag) {
        FontDrawable drawable = new FontDrawable(context, iconId, isSolid, isBrand);
        if (textColor == 0) {
            drawable.setTextColor(ContextCompat.getColor(context, R.color.ocean_blue));
        } else {
            drawable.setTextColor(textColor);
        }
        drawable.setTextSize(textSize);
        return drawable;
    }

    /**
     * A null context gives false without touching any service. Otherwise the result is true only
     * when the active network reports the CONNECTED state, so a connecting or absent network
     * counts as offline.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo networkInfo = null;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED);
    }

    /**
     * Splits on single spaces and rebuilds with one space per separator. Each word's first
     * character is upper-cased and the rest lower-cased, so "hELLO woRLD" becomes "Hello World"
     * and a double space stays double. If the first token is empty, as with an empty string or a
     * leading space, nothing is appended and the result is empty.
     */
    public static String setCapitalizeString(String string) {
        String[] splitString = string.split(" ");
        StringBuilder output = new StringBuilder();
        if (splitString[0].length() > 0) {
            output.append(Character.toUpperCase(splitString[0].charAt(0)) + splitString[0].subSequence(1, splitString[0].length()).toString().toLowerCase());
            for (int i = 1; i < splitString.length; i++) {
                output.append(" ");
                if (splitString[i].length() > 0) {
                    output.append(Character.toUpperCase(splitString[i].charAt(0)) + splitString[i].subSequence(1, splitString[i].length()).toString().toLowerCase());
                }
            }
        }
        return output.toString();
    }

    public static boolean isLocationPermissionGranted(Context mContext) {
        try {
            // Either the fine or the coarse permission is enough for true; any exception from the
            // check is logged and gives false.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LOG.d(TAG, "Location Permission: Granted");
                return true;
            } else {
                LOG.e(TAG, "Location Permission: NOT Granted");
            }
        } catch (Exception e) {
            Log.e(TAG,e.getMessage());
        }
        return false;
    }

    public static boolean isLocationEnabled(Context context) {
        try {
            // A failure to read the setting is only logged; the returned value then comes from
            // whatever locationMode already held.
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Exception e){
            LOG.e(TAG, "Error: ", e);
        }
        return locationMode != 0;
    }

    /**
     * Null input gives null instead of the JSON text "null".
     */
    public static <T> String convertClassToJson(T t) {
        String convertedString = null;
        if (t != null) {
            convertedString = new Gson().toJson(t);
        }
        return convertedString;
    }

    /**
     * Null or empty text gives null without calling Gson. Malformed JSON or a type mismatch is
     * caught and logged and also gives null, so the declared JsonSyntaxException does not reach
     * callers from here.
     */
    public static <T> T convertJsonToClass(String jsonString, Class<T> classType) throws JsonSyntaxException {
        T t = null;
        if(!TextUtils.isEmpty(jsonString)){
            try {
                t = new Gson().fromJson(jsonString, classType);
            }catch (Exception e){
                LOG.e(TAG, "Error: ", e);
            }
        }
        return t;
    }

    /**
     * Forward-geocodes the text and returns the first match's coordinates under the literal keys
     * "keys.KEY_LATITUDE" and "keys.KEY_LONGITUDE"; no match gives null. When the dashboard
     * fragment instance exists, its city and state are set from the match. Any geocoder exception,
     * such as a service IOException, shows the no-network alert and returns null. This differs
     * from getLatLngMapFromZipCode only by logging the address.
     */
    public static Map<String, Double> getLatLngMapFromZipCodeFromHamburger(Context mContext,
                                                        String pLocation, String compLocation) {
        Map<String, Double> LatLong = new HashMap<>();
        Geocoder geoCoder = new Geocoder(mContext, Locale.getDefault());
        try {
            List<Address> list = geoCoder.getFromLocationName(pLocation, 1);
            if (list == null || list.isEmpty()) {
                return null;
            } else {
                Address address = list.get(0);
                LatLong.put("keys.KEY_LATITUDE", address.getLatitude());
                LatLong.put("keys.KEY_LONGITUDE", address.getLongitude());
                LOG.e(TAG,"sss "+address.toString());
                LOG.e(TAG,"location "+address.getLocality()+"   "+address.getAdminArea());
                try {
                    // A failure while updating the dashboard is logged and does not stop the
                    // coordinates from being returned.
                    if(DashBoardFragmentNew.getInstance()!=null){
                        if(address!=null) {
                            DashBoardFragmentNew.getInstance().setCity(address.getLocality());
                            DashBoardFragmentNew.getInstance().setState(address.getAdminArea());
                        }
                    }
                }catch (Exception e){
                    LOG.e(TAG, "Error: "+e);
                }
                return LatLong;
            }
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
            showNoNetworkConnectivityAlert(mContext);
            return null;
        }

    }

    /**
     * Same lookup as getLatLngMapFromZipCodeFromHamburger without the address logging. It returns
     * the first match's coordinates under the "keys." literal keys and updates the dashboard city
     * and state when that fragment exists. It gives null on no match, and the no-network alert
     * plus null on any exception.
     */
    public static Map<String, Double> getLatLngMapFromZipCode(Context mContext,
                                                              String pLocation, String compLocation) {
        Map<String, Double> LatLong = new HashMap<>();
        Geocoder geoCoder = new Geocoder(mContext, Locale.getDefault());
        try {
            List<Address> list = geoCoder.getFromLocationName(pLocation, 1);
            if (list == null || list.isEmpty()) {
                return null;
            } else {
                Address address = list.get(0);
                LatLong.put("keys.KEY_LATITUDE", address.getLatitude());
                LatLong.put("keys.KEY_LONGITUDE", address.getLongitude());
                try {
                    if(DashBoardFragmentNew.getInstance()!=null){
                        if(address!=null) {
                            DashBoardFragmentNew.getInstance().setCity(address.getLocality());
                            DashBoardFragmentNew.getInstance().setState(address.getAdminArea());
                        }
                    }
                }catch (Exception e){
                    LOG.e(TAG, "Error: "+e);
                }
                return LatLong;
            }
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
            showNoNetworkConnectivityAlert(mContext);
            return null;
        }

    }

    /**
     * Reverse-geocodes the given point and returns the coordinates of the first address found,
     * which can differ slightly from the inputs. Nothing found gives null; any exception shows the
     * no-network alert and returns null. Unlike the two forward lookups, this one does not update
     * the dashboard city and state.
     */
    public static Map<String, Double> useMylocationLink(Context mContext,
                                                        double latitude, double longitude, String compLocation) {
        Map<String, Double> LatLong = new HashMap<>();
        Geocoder geoCoder = new Geocoder(mContext, Locale.getDefault());
        try {
            Geocoder gcd = new Geocoder(mContext, Locale.getDefault());
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            } else {
                Address address = addresses.get(0);
                LatLong.put("keys.KEY_LATITUDE", address.getLatitude());
                LatLong.put("keys.KEY_LONGITUDE", address.getLongitude());
                try {
                    address.getAdminArea();
                    address.getLocality();
                }catch (Exception e){
                    LOG.e(TAG, "Error: "+e);
                }

                return LatLong;
            }
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
            showNoNetworkConnectivityAlert(mContext);
            return null;
        }

    }

    /*
     * Read the JSON asset file and get string content of the file
     * */
    public static String readJSONFromAsset(Context mContext, String keyName) {
        // Opens faq.json when keyName equals "FAQ" ignoring case, and myCoupons.json for any other
        // key, so the "coupons" key used by getOffersData reads myCoupons.json. Lines are joined
        // with no separator. Any IOException, including a missing asset, gives null.
        String json = null;
        StringBuilder text = new StringBuilder();
        try {
            AssetManager assets_manager = mContext.getAssets();
            InputStream in = null;
            if (keyName.equalsIgnoreCase("FAQ"))
                in = assets_manager.open("faq.json");
            else
                in = assets_manager.open("myCoupons.json");

            BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = br.readLine()) != null) {
                text.append(line);
            }
            json = text.toString();

        } catch (IOException e) {
            LOG.e("TAG", "Error: " + e.getMessage());
            return null;
        }
        return json;
    }

    public static void commonAlertBox(Context context, String title, String msg,
                                      String posButtonText, String negButtonText,
                                      DialogInterface.OnClickListener posListener,
                                      DialogInterface.OnClickListener negListener) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle(title);
            alertDialog.setMessage(msg);
            alertDialog.setCancelable(true);

            // Null listeners are replaced with no-op lambdas, so tapping either button then only
            // dismisses the dialog.
            if (posListener == null) {
                posListener = (dialog, which) -> {
                    // Leave empty
                };
            }
            if (negListener == null) {
                negListener = (dialog, which) -> {
                    // Leave empty
                };
            }
            alertDialog.setPositiveButton(posButtonText, posListener);
            alertDialog.setNegativeButton(negButtonText, negListener);

            // Showing a dialog for an activity that is finishing would fail on its window token,
            // so the alert is dropped in that case. Any other failure in building or showing it is
            // caught and logged.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            alertDialog.show();

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public static void statusBarColor(Activity mActivity, int statusBarTheme) {
        try {
            // Lays the content out edge to edge behind the system bars, asks for dark bar icons
            // suited to light backgrounds, and makes the window background transparent.
            WindowCompat.setDecorFitsSystemWindows(mActivity.getWindow(), false);
            WindowInsetsControllerCompat windowInsetsController;
            windowInsetsController = WindowCompat.getInsetsController(mActivity.getWindow(), mActivity.getWindow().getDecorView());

            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);

            mActivity.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mActivity, R.color.transparent)));

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

    }

    /**
     * Returns a full-screen, untitled Dialog without showing it; callers call show and dismiss.
     * LOGIN shows the header view, the three SIGNUP keys show a progress text instead, and any
     * other key uses custom_loading_popup. A null screenName or a missing view throws inside the
     * try, and the method then returns null.
     */
    public static Dialog showDialog(Context context, String screenName) {
        Dialog alertDialog = null;
        try {
            if(screenName.equalsIgnoreCase(ScreenName.LOGIN.toString()))
            {
                alertDialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                // The no-title feature must be requested before setContentView, because a window
                // rejects feature requests once content has been added.
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog.setContentView(R.layout.fragment_loading);
                alertDialog.findViewById(R.id.txt_header).setVisibility(View.VISIBLE);
                alertDialog.findViewById(R.id.txt_version).setVisibility(View.GONE);
                return alertDialog;
            }
            if(screenName.equalsIgnoreCase(ScreenName.SIGNUP.toString()))
            {
                alertDialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog.setContentView(R.layout.fragment_loading);
                alertDialog.findViewById(R.id.txt_version).setVisibility(View.VISIBLE);
                ((TextView)alertDialog.findViewById(R.id.txt_version)).setText("Signup Initiating...");
                alertDialog.findViewById(R.id.txt_header).setVisibility(View.GONE);
                return alertDialog;
            }
            if(screenName.equalsIgnoreCase(ScreenName.SIGNUP1.toString()))
            {
                alertDialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog.setContentView(R.layout.fragment_loading);
                alertDialog.findViewById(R.id.txt_version).setVisibility(View.VISIBLE);
                ((TextView)alertDialog.findViewById(R.id.txt_version)).setText("Creating Your Profile");
                alertDialog.findViewById(R.id.txt_header).setVisibility(View.GONE);
                return alertDialog;
            }
            if(screenName.equalsIgnoreCase(ScreenName.SIGNUP2.toString()))
            {
                alertDialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog.setContentView(R.layout.fragment_loading);
                alertDialog.findViewById(R.id.txt_version).setVisibility(View.VISIBLE);
                ((TextView)alertDialog.findViewById(R.id.txt_version)).setText("Finishing Up");
                alertDialog.findViewById(R.id.txt_header).setVisibility(View.GONE);
                return alertDialog;
            }

            alertDialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setContentView(R.layout.custom_loading_popup);
            alertDialog.findViewById(R.id.custom_loading_layout).setVisibility(View.VISIBLE);


        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return alertDialog;
    }

    /*
     * Get all coupons from Preference
     * */
    public static List<Offers> getMyCoupons(Context mContext) {
        // Reads the saved store-coupons JSON and keeps its non-expired offers through
        // getStoreOfferList. An empty or unreadable preference gives a null response, which
        // getStoreOfferList turns into an empty list.
        StoreCouponsResponse mCouponsResponse;
        String mCoupons;
        List<Offers> myCoupons = new ArrayList<>();
        try {
            mCoupons = PreferenceManager.MY_COUPONS.getStringValue(mContext);
            mCouponsResponse = CommonUtils.convertJsonToClass(mCoupons, StoreCouponsResponse.class);
            myCoupons = getStoreOfferList(mCouponsResponse, mCoupons);
        } catch (Exception e) {
            LOG.e(TAG, "Error: " + e);
        }
        return myCoupons;
    }


    /*
     * Collect the non-expired offers from the stored coupons response
     * */
    public static List<Offers> getStoreOfferList(StoreCouponsResponse mCouponsResponse, String mCoupons) {
        // Gathers offers from the parsed response. With more than one content entry, the raw JSON
        // is parsed again as a list of ContentStoreOffers and all their offers are joined;
        // otherwise the first entry's list is used. Offers whose discount end date (yyyy-MM-dd)
        // has passed are removed, and the rest get their expiration rewritten as M/d/yyyy. A null
        // response or empty content is caught and gives an empty list. An exception inside the
        // loop returns the list as processed so far.
        List<Offers> offerList = new ArrayList<>();
        List<Offers> offers = new ArrayList<>();

        Gson gson = new Gson();
        try {
            if (mCouponsResponse.getContent().size() > 1) {
                /*
                 * If two mContent values present and need to loop via for each
                 * */
                JsonObject jsonObject = gson.fromJson(mCoupons, JsonObject.class);
                Type contentStoreOffers = new TypeToken<List<ContentStoreOffers>>() {}.getType();
                List<ContentStoreOffers> contentStoreOffersList = gson.fromJson(jsonObject.get("content"), contentStoreOffers);
                // Each content entry's offers are appended in JSON order. An entry with null
                // offers makes addAll throw, which ends collection through the outer catch.
                for (ContentStoreOffers contentStoreOffersPromo : contentStoreOffersList) {
                    offerList.addAll(contentStoreOffersPromo.getOffers());
                }
            } else {
                offerList = mCouponsResponse.getContent().get(0).getOffers();
            }
            if (offerList != null && !offerList.isEmpty()) {
                SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy", Locale.US);
                Calendar cal = Calendar.getInstance();
                Iterator<Offers> iterator = offerList.iterator();
                while (iterator.hasNext()) {
                    Offers offersModel = iterator.next();
                    // An end date equal to today counts as expired, because isExpire treats equal
                    // days as expired. An unparsable end date makes convertAnotherDate throw,
                    // which ends the loop through the outer catch.
                    if (isExpire(convertAnotherDate(offersModel.getDiscount().getEndDate(),"yyyy-MM-dd", "M/d/yyyy"))) {
                        iterator.remove();
                    } else {
                        int daysToExpire = offersModel.getDaysToExpire();
                        // Example: daysToExpire 3 sets the expiration to today plus three days in
                        // M/d/yyyy. Zero or a negative value keeps the offer's own date, converted
                        // from yyyy-MM-dd, or leaves a null date untouched.
                        if (daysToExpire > 0) {
                            // expire the offer daysToExpire days from today
                            cal.setTime(new Date());
                            cal.add(Calendar.DAY_OF_MONTH, daysToExpire);
                            offersModel.setExpirationDate(sdf.format(cal.getTime()));
                        } else if (offersModel.getExpirationDate() != null) {
                            offersModel.setExpirationDate(
                                    convertAnotherDate(offersModel.getExpirationDate(),
                                            "yyyy-MM-dd", "M/d/yyyy"));
                        }
                    }
                }
            }
        } catch (Exception e) {
            LOG.e(TAG, "Error: " + e);
        }
        return offerList;
    }

    /**
     * Builds the coupon list shown to the user from sources in a fixed order. Pushed offers come
     * first: the single latest push, then the previously saved array. The offers in the bundled
     * coupon asset follow. Expired pushed offers are dropped, and the pruned set is written back
     * so the single offer is merged only once. Any exception returns whatever marray already
     * holds, which may be empty.
     */
    public static List<Offers> getOffersData(Context context) {
        List<Offers> marray = new ArrayList<>();
        Offers mData ;
        String pushnotifcation = "";
        String str_pushnotification = "" ;
        try {

            str_pushnotification = com.mobile.vioc.utils.PreferenceManager.PUSHNOTIFICATION_COUPONSARRAY.getStringValue(context);
            pushnotifcation = com.mobile.vioc.utils.PreferenceManager.PUSHNOTIFICATION.getStringValue(context);
            mData = convertJsonToClass(pushnotifcation, Offers.class);
            ArrayList<Offers> jArray = new ArrayList<Offers>();
            // Replaced before anything is added, so an early failure returns an empty list.
            marray = new ArrayList<Offers>();
            // Stored array present: it is merged with the single pushed offer, if any.
            // Otherwise only the single pushed offer is considered.
            if (str_pushnotification != null && !Objects.equals(str_pushnotification, "")) {
                getOffersDataWhenPushCouponsAvail(str_pushnotification, mData, jArray);

            } else {
                getOffersDataWhenPushCouponNotAvail(pushnotifcation, mData, jArray);
            }
            // Runs after either branch, so the saved array and the single-offer slot are rewritten
            // from jArray whenever either source had data.
            checkAnotherCouponData(str_pushnotification, marray, jArray, pushnotifcation, context);
            // A failed asset read passes null, which convertJsonToClass turns into a null model
            // that collectTheCouponData ignores.
            UserDetailsModel mCouponsResponse = convertJsonToClass(readJSONFromAsset(context, "coupons"), UserDetailsModel.class);
            collectTheCouponData(mCouponsResponse, context, marray);

            return marray;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return marray;
        }
    }

    /**
     * Sorts the asset offers in place with UsrOffComparator, then sets the flash-sale flag. The
     * flag becomes true at the first offer typed "flash" (ignoring case), and the loop stops
     * there; it is set false after each non-flash offer before that. With an empty offer list the
     * flag is left as it was. The sorted offers are then converted by flashSaleCouponsparse.
     */
    private static void collectTheCouponData(UserDetailsModel mCouponsResponse, Context context, List<Offers> marray) {
        if (mCouponsResponse == null || mCouponsResponse.getOffers() == null) {
            return;
        }
        Collections.sort(mCouponsResponse.getOffers(), UserDetailsModel.UsrOffComparator);
        for (int i = 0; i < mCouponsResponse.getOffers().size(); i++) {

            if(mCouponsResponse.getOffers().get(i).getTypeOfOffer().equalsIgnoreCase("flash")){
                Log.i("DT flash key found ","Key Found");
                PreferenceManager.isFlashSaleKeyFound.setBooleanValue(context,true);
                break;
            } else {
                PreferenceManager.isFlashSaleKeyFound.setBooleanValue(context,false);
            }

        }
        flashSaleCouponsparse(context, mCouponsResponse, marray);
    }

    /**
     * Converts each asset offer into an Offers entry and appends it to marray. The amount loses "
     * off" and then either "$" or "%", so "$10 off" gives "10" and "15% off" gives "15". The
     * amount-format description keeps only the non-digit characters, so "$10 off" gives "$ off".
     * Every entry expires fifteen days from today. Flash offers whose expiration has passed are
     * skipped and counted. The thunderbolt flag is set when every flash offer is expired, which
     * includes having none, since 0 equals 0.
     */
    private static void flashSaleCouponsparse(Context context, UserDetailsModel mCouponsResponse, List<Offers> marray) {

        int totalFlash = 0;
        int expiredFlash = 0;
        for (int i = 0; i < mCouponsResponse.getOffers().size(); i++) {
            Offers mFlashsaleData = new Offers();
            String convertedString = mCouponsResponse.getOffers().get(i).getAmount().replace(" off", "");
            if (convertedString.contains("$")) {
                convertedString = convertedString.replace("$", "");
            } else if (convertedString.contains("%")) {
                convertedString = convertedString.replace("%", "");
            }
            mFlashsaleData.setAmount(convertedString);

            Discount discount = new Discount();
            discount.setCode(mCouponsResponse.getOffers().get(i).getCode());
            mFlashsaleData.setDiscount(discount);

            mFlashsaleData.setExpirationDate(getDatePlus15Days());
            mFlashsaleData.setBarcodeUrl(mCouponsResponse.getOffers().get(i).getBarcode_url());
            mFlashsaleData.setTypeOfOffer(mCouponsResponse.getOffers().get(i).getTypeOfOffer());
            if (mCouponsResponse.getOffers().get(i).getTypeOfOffer().equalsIgnoreCase("flash")) {
                totalFlash++;
                mFlashsaleData.setExpireTime(mCouponsResponse.getOffers().get(i).getExpireTime());
                mFlashsaleData.setStartDate(mCouponsResponse.getOffers().get(i).getStartDate());
                mFlashsaleData.setStartTime(mCouponsResponse.getOffers().get(i).getStartTime());
                // isExpire parses with M/d/yyyy and ignores any text after the date, so the
                // appended expire time does not change the result; a flash offer counts as expired
                // on its expiration date itself.
                if (mCouponsResponse.getOffers().get(i).getExpiration() != null && mCouponsResponse.getOffers().get(i).getExpiration().length() > 0 &&
                        mCouponsResponse.getOffers().get(i).getExpireTime() != null && mCouponsResponse.getOffers().get(i).getExpireTime().length() > 0 &&
                        isExpire(mCouponsResponse.getOffers().get(i).getExpiration() + " " + mCouponsResponse.getOffers().get(i).getExpireTime())) {
                    // expired flash offers are not added
                    expiredFlash++;
                    continue;
                }
            }
            mFlashsaleData.setShortText(mCouponsResponse.getOffers().get(i).getText());
            mFlashsaleData.setDisclaimerShortText(mCouponsResponse.getOffers().get(i).getDisclaimer());
            mFlashsaleData.setDisclaimerLongText(mCouponsResponse.getOffers().get(i).getDisclaimer());

            StoreAmountType mCoupontype = new StoreAmountType();
            String amoutType = mCouponsResponse.getOffers().get(i).getAmount().replaceAll("\\d", "");
            mCoupontype.setName(amoutType);
            AmountFormat amountFormat = new AmountFormat();
            amountFormat.setDescription(amoutType);

            mFlashsaleData.setAmountFormat(amountFormat);

            marray.add(mFlashsaleData);
        }

        PreferenceManager.isThunderbolticonHide.setBooleanValue(context, totalFlash == expiredFlash);
    }

    /**
     * Uses the device zone and default locale. For example, fifteen days after the 20th of a
     * 30-day month gives the 5th of the next month, written without leading zeros.
     */
    public static String getDatePlus15Days() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 15);
        Date date = c.getTime();
        return new SimpleDateFormat("M/d/yyyy").format(date);
    }

    /**
     * Acts only when the saved array or the single pushed offer had text. It saves jArray (the
     * unexpired offers) as the new array and empties the single-offer slot, so the same push is
     * not added again on the next call. It then appends jArray to the result.
     */
    private static void checkAnotherCouponData(String str_pushcoupons, List<Offers> marray, List<Offers> jArray, String pushnotifcation, Context context) {
        if ((str_pushcoupons != null && !Objects.equals(str_pushcoupons, "")) ||
                (pushnotifcation != null && !Objects.equals(pushnotifcation, ""))) {
            PushStoreArrayModel saveuserstoreoffers;
            saveuserstoreoffers = new PushStoreArrayModel();
            saveuserstoreoffers.setStoreOffers(jArray);
            String converetdjsonstring = convertClassToJson(saveuserstoreoffers);
            com.mobile.vioc.utils.PreferenceManager.PUSHNOTIFICATION_COUPONSARRAY.setStringValue(context, converetdjsonstring);
            com.mobile.vioc.utils.PreferenceManager.PUSHNOTIFICATION.setStringValue(context, "");
            LOG.e("Urban5", "" + jArray.size());
            marray.addAll(jArray);
            LOG.e("Urban6", "" + marray.size());
        }
    }

    /**
     * Adds the single pushed offer only when its JSON was non-empty, it parsed to an offer, and
     * checkExpDate finds its expiration today or later in EST. A date that fails the dashed-format
     * conversion throws ParseException up to getOffersData.
     */
    private static void getOffersDataWhenPushCouponNotAvail(String pushnotifcation, Offers mData, List<Offers> jArray) throws ParseException {
        boolean chkexpirydate;
        if (pushnotifcation != null && !Objects.equals(pushnotifcation, "")) {
            if (mData != null) {
                chkexpirydate = checkExpDate(mData.getExpirationDate(), "EST");
            } else {
                chkexpirydate = false;
            }
            if (chkexpirydate) {
                jArray.add(mData);
            }
            LOG.e("Urban4offer push", "" + jArray.size());
        }
    }

    /**
     * The single pushed offer, if parsed and unexpired, goes into jArray first, followed by the
     * unexpired offers of the saved array, so the newest push heads the list.
     */
    private static void getOffersDataWhenPushCouponsAvail(String str_pushcoupons, Offers mData, List<Offers> jArray) throws ParseException {
        boolean chkexpirydate;
        if (mData != null) {
            chkexpirydate = checkExpDate(mData.getExpirationDate(), "EST");
        } else {
            chkexpirydate = false;
        }
        if (chkexpirydate) {
            jArray.add(mData);
        }
        PushStoreArrayModel mPushStoreArrayModel = convertJsonToClass(str_pushcoupons, PushStoreArrayModel.class);
        whenPushArrayOffersisNotNull(mPushStoreArrayModel, jArray);
        LOG.e("Urban2offer array", "" + jArray.size());
    }

    /**
     * A null or unparsable saved array adds nothing. Each stored offer is kept only if
     * checkExpDate accepts its expiration date.
     */
    private static void whenPushArrayOffersisNotNull(PushStoreArrayModel mPushStoreArrayModel, List<Offers> jArray) throws ParseException {
        if (mPushStoreArrayModel != null) {
            for (int i = 0; i < mPushStoreArrayModel.getStoreOffers().size(); i++) {
                boolean chkexpirydate2 = checkExpDate(mPushStoreArrayModel.getStoreOffers().get(i).getExpirationDate(), "EST");
                if (chkexpirydate2) {
                    jArray.add(mPushStoreArrayModel.getStoreOffers().get(i));
                }
            }
        }
    }

    /*
     * Check the date has expire or not
     * */
    public static boolean isExpire(String expDate) {
        // An empty or blank date gives false, and so does a date that fails to parse, so
        // unreadable dates never count as expired. Both dates are parsed from M/d/yyyy text and so
        // fall at midnight; any text after the date is ignored.
        boolean expire = false;
        if (!expDate.isEmpty() && !Objects.equals(expDate.trim(), "")) {
            SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy");
            String toDateString = getToday("M/d/yyyy");
            try {
                Date fromDate = sdf.parse(expDate);
                Date toDate = sdf.parse(toDateString);
                if (fromDate != null && toDate != null) {
                    expire = checkExpireDate(toDate, fromDate);
                } else {
                    expire = true;
                }
            } catch (ParseException e) {
                Log.e(TAG, e.getMessage());
                expire = false;
            }
        }
        return expire;
    }

    /**
     * Example: an expiry the day after today returns false. An expiry equal to today reaches the
     * same-day branch, where equal times make the result true, so an offer is treated as expired
     * on its last day. An earlier expiry returns true.
     */
    private static boolean checkExpireDate(Date toDate, Date fromDate) {
        if (toDate.compareTo(fromDate) < 0) {
            // If current Date less than expiry date, do nothing
            return false;
        } else if (fromDate.compareTo(toDate) == 0) {
            // Same day, need to check the time
            return fromDate.getTime() >= toDate.getTime();
        }
        return true;
    }

    /*
     * Get current date as string
     * */
    public static String getToday(String format) {
        // Formats the current moment in the device zone with the default locale.
        Date c = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(c);
    }

    /**
     * Returns true while the expiry day is today or later, judged against today's date in the
     * given zone. A date containing "-" is first read as MM-dd-yyyy and rewritten with slashes; a
     * ParseException from that step reaches the caller. A failure in the later parse gives false.
     */
    public static boolean checkExpDate(String date, String estStr) throws ParseException {
        if (date.contains("-"))
            date = convertAnotherDate(date, "MM-dd-yyyy", "MM/dd/yyyy");
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        SimpleDateFormat estdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        estdf.setTimeZone(TimeZone.getTimeZone(estStr));
        long diff = 0;
        try {
            Date expDate = df.parse(date);
            // Today's date is formatted in the given zone and then parsed back in the device zone,
            // the same way as the expiry date, so both fall at midnight on the same scale and a
            // same-day expiry gives diff 0.
            Date currDate = df.parse(estdf.format(Calendar.getInstance().getTime()));
            if (expDate != null && currDate != null) {
                diff = expDate.getTime() - currDate.getTime();
            }
            LOG.e("CommonUtilsdate", expDate + "," + currDate + "," + diff + ",");
        } catch (ParseException e) {
            LOG.e(TAG, "Error: ", e);
            return false;
        }
        return (diff >= 0);
    }

    public static String convertAnotherDate(String previousDate, String previousDateFormat,
                                            String newDateFormat) throws ParseException {
        // The value is parsed and formatted in EST, so the calendar day is kept in every device
        // zone. Input that does not match the pattern throws ParseException to the caller.
        SimpleDateFormat previousDateTimeFormatter = new SimpleDateFormat(previousDateFormat, Locale.US);
        // Example: with yyyy-MM-dd in and M/d/yyyy out, a value whose month is 03 and day is 05
        // comes out as 3/5/ followed by the same year.
        previousDateTimeFormatter.setTimeZone(TimeZone.getTimeZone("EST"));
        Date formatter = previousDateTimeFormatter.parse(previousDate);
        SimpleDateFormat newDateTimeFormatter = new SimpleDateFormat(newDateFormat, Locale.US);
        newDateTimeFormatter.setTimeZone(TimeZone.getTimeZone("EST"));
        String newDate = newDateTimeFormatter.format(formatter);
        LOG.e("date", newDate);
        return newDate;
    }

    /*
     * Return dates as per the given String parameters
     * */
    public static String convertTimeSetDate(String previousDate, String previousDateFormat,
                                            String newDateFormat) throws ParseException {
        // The value is parsed in EST and formatted in the device zone.
        SimpleDateFormat previousDateTimeFormatter = new SimpleDateFormat(previousDateFormat, Locale.US);
        // Example: midnight parsed in EST (UTC-5) prints as 9 PM of the previous day on a device
        // at UTC-8, so date-only output can move back a day in zones west of EST.
        previousDateTimeFormatter.setTimeZone(TimeZone.getTimeZone("EST"));
        Date formatter = previousDateTimeFormatter.parse(previousDate);
        String newDate = DateFormat.format(newDateFormat, formatter).toString();
        LOG.e("date", newDate);
        return newDate;
    }

    /*
     * Read the auth token value from the JSON response
     * */

    public static String returnTokenFromJson(String mResponse) {
        // The key name is read from Constants.getInstance().getAuthToken() at call time. A missing
        // key, or null or malformed JSON, gives an empty string.
        try {
            JSONObject obj = new JSONObject(mResponse);
            if (obj.has(Constants.getInstance().getAuthToken())) {
                return obj.getString(Constants.getInstance().getAuthToken());
            }
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
        return "";
    }

    /*
     * Calculate for auto logged
     * */

    public static boolean calculateAutoLogin(String d1, String d2) {
        // Returns true when d2 is at least two whole seconds after d1, both in yy/MM/dd HH:mm:ss.
        // Milliseconds are divided with truncation, so 1999 ms gives 1 and false. A d2 before d1
        // or a parse failure also gives false.
        SimpleDateFormat format = new SimpleDateFormat("yy/MM/dd HH:mm:ss", Locale.US);
        long difference = 0;
        long different = 0;
        try {
            Date date1 = format.parse(d1);
            Date date2 = format.parse(d2);
            if (date1 != null && date2 != null) {
                difference = date2.getTime() - date1.getTime();
            }
            long secondsInMilli = 1000;

            different = difference / secondsInMilli;
        } catch (ParseException e) {
            LOG.e(TAG, "Error: " + e);
        }
        return (different >= 2);
    }

    /*
     * Show Internet/network connectivity alert
     * */
    public static void showNoNetworkConnectivityAlert(Context context) {

        // Builds a non-cancelable alert with a single OK button that only dismisses it, and
        // records the alert so that a second call while it is visible does nothing.
        try {

            if (noNetworkConnectivityAlert == null || !noNetworkConnectivityAlert.isShowing()) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context).setMessage(R.string.no_network_message).setCancelable(false);

                alertDialog.setPositiveButton(R.string.cap_ok, (dialog, which) -> {

                }
                );

                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                noNetworkConnectivityAlert = alertDialog.show();

            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /*
     * Show Request Timeout Error/ Service Error
     * */
    public static void showRequestTimeOutServiceError(Context context) {

        // Same pattern as the network alert but with its own field, so a timeout alert and a
        // network alert can be visible together, but never two of the same kind.
        try {

            if (serviceErrorTimeout == null || !serviceErrorTimeout.isShowing()) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context).setMessage(R.string.timeout_sericeerror).setCancelable(false);

                alertDialog.setPositiveButton(R.string.cap_ok, (dialog, which) -> {

                }
                );

                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                serviceErrorTimeout = alertDialog.show();

            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /*
     * Encode the data as base64
     * */
    public static String encryptData(String data) {
        // Base64 with DEFAULT flags, which wraps the output in lines; decryptData reverses it.
        // Both methods convert text and bytes with the platform default charset.
        return Base64.encodeToString(data.getBytes(), Base64.DEFAULT);
    }

    /*
     * Decode the data from base64
     * */
    public static String decryptData(String encrypted) {
        // Decodes the Base64 written by encryptData; malformed input raises
        // IllegalArgumentException to the caller.
        return (new String(Base64.decode(encrypted, Base64.DEFAULT)));
    }

    /*
     * Encrypt the login password, kept for fingerprint login, with an AES key that AndroidKeyStore
     * holds. The stored text is Base64 of the IV and the sealed bytes; a failure gives an empty text.
     * */
    public static String encryptPassword(String password) {
        // Example: an 8-character ASCII password yields 12 IV bytes, 8 cipher bytes and a 16-byte
        // tag, 36 bytes in all, which NO_WRAP encodes as 48 characters on one line. The IV is read
        // from the cipher after init because keystore keys by default require the cipher to
        // generate a fresh random IV for each encryption.
        try {
            Cipher cipher = Cipher.getInstance(PASSWORD_CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, passwordKey());
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            // Copies the IV into a buffer large enough for both parts, then appends the sealed
            // bytes after it, giving the IV followed by the ciphertext and tag.
            byte[] stored = Arrays.copyOf(iv, iv.length + sealed.length);
            System.arraycopy(sealed, 0, stored, iv.length, sealed.length);
            return Base64.encodeToString(stored, Base64.NO_WRAP);
        } catch (GeneralSecurityException | IOException e) {
            LOG.e(TAG, "Error: ", e);
            return "";
        }
    }

    /*
     * Decrypt what encryptPassword stored; anything else gives an empty password
     * */
    public static String decryptPassword(String stored) {
        // Reads the first 12 bytes as the IV and the rest as ciphertext with a 128-bit tag.
        // Altered data, another key, or text not written by encryptPassword fails the tag check or
        // the Base64 decoding and gives "". Input too short to hold an IV also gives "".
        try {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(PASSWORD_CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, passwordKey(), new GCMParameterSpec(128, data, 0, PASSWORD_IV_LENGTH));
            return new String(cipher.doFinal(data, PASSWORD_IV_LENGTH, data.length - PASSWORD_IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            LOG.e(TAG, "Error: ", e);
            return "";
        }
    }

    /**
     * AndroidKeyStore must be loaded with null before its aliases can be read. An existing key
     * under PASSWORD_KEY is reused. Otherwise an AES key limited to GCM without padding, for
     * encrypt and decrypt, is generated inside the keystore and becomes the key later calls find.
     */
    private static SecretKey passwordKey() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (keyStore.containsAlias(PASSWORD_KEY)) {
            return (SecretKey) keyStore.getKey(PASSWORD_KEY, null);
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        keyGenerator.init(new KeyGenParameterSpec.Builder(PASSWORD_KEY,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return keyGenerator.generateKey();
    }

    /*
     * Format signup text
     * */

    public static void signUpFormatText(Context context, TextView txtreward, TextView txtbackgroundPic1, TextView txtbackgroundPic2) {
        // Applies bold and regular style spans to three signup strings at fixed character ranges,
        // so those ranges must fit the current text of signup_2, signup_3 and signup_4. If a
        // string is shorter than an end index, setSpan throws and the error is logged. None of the
        // three views is then updated, because the texts are set only after all spans.
        try {
            Typeface helvetica_nuve_bold = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf");
            Typeface helvetica_nuve_regular = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf");
            SpannableString ss1 = new SpannableString(context.getString(R.string.signup_2));
            ss1.setSpan(new StyleSpan(helvetica_nuve_bold.getStyle()), 0, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(new StyleSpan(helvetica_nuve_regular.getStyle()), 22, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString ss2 = new SpannableString(context.getString(R.string.signup_3));
            ss2.setSpan(new StyleSpan(helvetica_nuve_bold.getStyle()), 0, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(new StyleSpan(helvetica_nuve_regular.getStyle()), 29, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString ss3 = new SpannableString(context.getString(R.string.signup_4));
            ss3.setSpan(new StyleSpan(helvetica_nuve_bold.getStyle()), 0, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss3.setSpan(new StyleSpan(helvetica_nuve_regular.getStyle()), 23, 67, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            txtreward.setText(ss1);
            txtbackgroundPic1.setText(ss2);
            txtbackgroundPic2.setText(ss3);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

    }

    /*
     * Get MD5Value for the given text as input
     * */
    public static String getMD5Value(String md5) {
        // Returns 32 lowercase hex characters. Each byte is masked to 0 to 255 and padded, so 0x0a
        // becomes "0a", not "a". The text is converted to bytes with the platform default charset.
        // "" is returned only if MD5 is unavailable.
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] array = md.digest(md5.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : array) {
                StringBuilder hex = new StringBuilder(Integer.toHexString(b & 0xff));
                while (hex.length() < 2) hex.insert(0, "0");
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, e.getMessage());
        }
        return "";
    }

    /**
     * Keeps only digits and dots, then puts "$" in front unless the text has "%" and no "$". So
     * "$5 off" gives "$5", "20% off" gives "20%", and "7.5" gives "$7.5".
     */
    public static String formatAmount(String amount) {
        String text = amount.replaceAll("[^0-9.]", "");
        if (amount.contains("$")) {
            return "$" + text;
        } else if (amount.contains("%")) {
            return text + "%";
        } else {
            return "$" + text;
        }

    }

    /**
     * VISIBLE only when the text contains "Off" or "off"; other casings, such as "OFF", give GONE.
     */
    public static int getVisiblity(String stoAmount) {
        int visibility = View.GONE;
        if (stoAmount.contains("Off") || stoAmount.contains("off")) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        return visibility;
    }

    /**
     * Compares today's date as yyyy-MM-dd with each holiday; a matching holiday marked closed
     * gives "CLOSED". Otherwise the dayOfWeek argument is replaced by the day from mCal, and the
     * hours text for that day is returned. The holiday check always uses the device's current
     * date, not mCal.
     */
    public static String isCurrentDayHoliday(Content mContent, int dayOfWeek, Calendar mCal) {
        String openTime = "";
        Date date = new Date();
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        if (mContent.getHolidays() != null && !mContent.getHolidays().isEmpty()) {
            for (int i = 0; i < mContent.getHolidays().size(); i++) {
                if (formattedDate.equalsIgnoreCase(mContent.getHolidays().get(i).getHolidayDate())) {
                    if (mContent.getHolidays().get(i).getClosed()) {
                        openTime = "CLOSED";
                    }
                }
            }
        }
        if (!(openTime.contains("CLOSED"))) {
            dayOfWeek = mCal.get(Calendar.DAY_OF_WEEK);
            openTime = getOpenTimings(mContent.getHours(), dayOfWeek);
        }
        return openTime;
    }

    /**
     * Maps a Calendar day constant (SUNDAY 1 through SATURDAY 7) to the English day name
     * processDay expects and returns that day's time text; any other number gives "".
     */
    public static String getOpenTimings(List<Hours> hoursArray, int dayOfWeek) {
        String openTime = "";
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                StoreTimingsModel sunday = processDay(hoursArray, "Sunday");
                openTime = sunday.getTime();
                break;
            case Calendar.MONDAY:
                StoreTimingsModel monday = processDay(hoursArray, "Monday");
                openTime = monday.getTime();
                break;
            case Calendar.TUESDAY:
                StoreTimingsModel tuesday = processDay(hoursArray, "Tuesday");
                openTime = tuesday.getTime();
                break;
            case Calendar.WEDNESDAY:
                StoreTimingsModel wednesday = processDay(hoursArray, "Wednesday");
                openTime = wednesday.getTime();
                break;
            case Calendar.THURSDAY:
                StoreTimingsModel thursday = processDay(hoursArray, "Thursday");
                openTime = thursday.getTime();
                break;
            case Calendar.FRIDAY:
                StoreTimingsModel friday = processDay(hoursArray, "Friday");
                openTime = friday.getTime();
                break;
            case Calendar.SATURDAY:
                StoreTimingsModel saturday = processDay(hoursArray, "Saturday");
                openTime = saturday.getTime();
                break;
        }
        return openTime;
    }

    /*
     * Convert date from given to string and return as required
     * */
    public static String convertDate(String previousDate, String previousDateFormat,
                                     String newDateFormat) throws ParseException {
        // Parses in the device zone and default locale, then formats with Android's DateFormat, so
        // no zone shift happens between the two steps.
        SimpleDateFormat sdf = new SimpleDateFormat(previousDateFormat);
        Date formatter = sdf.parse(previousDate);
        String newDate = DateFormat.format(newDateFormat, formatter).toString();
        LOG.e("date", newDate);
        return newDate;
    }

    /**
     * Returns the device zone ID, such as "America/New_York", not an offset.
     */
    public static String timeZone() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getID();
    }

    /**
     * Empties the saved coupons, favourites, tokens held in memory and in preferences, and the
     * pushed-offer slots, then clears the login flag. The push channel tag equal to the saved
     * email is removed; this works because EMAILID is not cleared here. With "main", the login
     * screen starts and the caller, which must be an Activity, finishes along with its task
     * affinity.
     */
    public static void clearLocalValues(Context mContext,String strscreen) {
        try {
            PreferenceManager.MY_COUPONS.setStringValue(mContext, "");
            PreferenceManager.STORE_FAV.setStringValue(mContext, "");
            Constants.getInstance().setToken("");
            Constants.getInstance().setAuthToken("");
            PreferenceManager.AUTH_TOKEN.setStringValue(mContext, "");
            PreferenceManager.AUTH_TOKEN_NEW.setStringValue(mContext, "");
            PreferenceManager.PUSHNOTIFICATION_COUPONSARRAY.setStringValue(mContext, "");
            PreferenceManager.PUSHNOTIFICATION.setStringValue(mContext, "");
            PreferenceManager.PUSH_NTIFICATION_OFFER.setStringValue(mContext, "");

            PreferenceManager.IS_LOGIN.setBooleanValue(mContext, false);
            UAirship.shared().getChannel().editTags().removeTag(PreferenceManager.EMAILID.getStringValue(mContext)).apply();
            if(strscreen.equalsIgnoreCase("main")) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                ((Activity) mContext).finish();
                ((Activity) mContext).finishAffinity();
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    // Gives you distance between two coordinates in miles
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        // Uses the spherical law of cosines: the central angle in degrees times 60 gives nautical
        // miles, and times 1.1515 gives statute miles. Example: one degree of latitude along the
        // same meridian gives 60 × 1.1515, about 69.09 miles.
        double theta = lng1 - lng2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        return (dist);
    }

    public static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    public static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Logs the current time in two forms and returns it in epoch milliseconds; the try guards only
     * the logging.
     */
    public static long getCurrentTImeStamp(){
        final Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");
            LOG.e(TAG, "Current date & Time :" + simpleDateFormat.format(calendar.getTime()));
            LOG.e(TAG, "Current Time Long Value:" + calendar.getTimeInMillis());
        } catch (Exception e){
            LOG.e(TAG, "Error: "+e.getMessage());
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Scrolls vertically so the view's top edge reaches the top of the scroll viewport; the view
     * must lie somewhere inside scrollView.
     */
    public static void scrollToView(NestedScrollView scrollView,
                                    View view) {
        // Get deep child offset.
        Point child = new Point();
        getDeepChildOffset(scrollView, view.getParent(), view, child);

        scrollView.smoothScrollTo(0, child.y);

    }

    /**
     * Adds each view's left and top to the offset while walking up the parents until mainParent is
     * reached, giving the position relative to mainParent's content. Example: a view at top 40 in
     * a layout at top 100 inside the scroll view yields y 140. If mainParent is never reached,
     * walking past the view tree's root throws.
     */
    public static void getDeepChildOffset(final ViewGroup mainParent,
                                          final ViewParent parent, final View child, final Point accumulatedOffset) {

        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    /**
     * The context must be an Activity. Compares the full display height with the height available
     * to apps; any difference, such as space taken by a navigation bar, gives true.
     */
    public static boolean isBottomNavigationPresent(Context context) {
        Activity activity = (Activity)context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;

        return (realHeight != displayHeight);
    }

    /**
     * Reads the saved timestamp and returns true once at least 1140000 ms have passed since it. A
     * saved time in the future makes the elapsed value negative and gives false.
     */
    public static boolean getTimeDiff(Context context) {
        long lastTimeStamp = PreferenceManager.getTimeStamp(context);
        long timeElapsed = System.currentTimeMillis() - lastTimeStamp;
        // 1140000 ms = 19 minutes
        if (timeElapsed >= 1140000L) {
            System.out.println("19 minutes have passed or more.");
            return true;
        } else {
            System.out.println("Less than 19 minutes have passed.");
            return false;
        }
    }
    /**
     * Scans every entry and keeps the last one whose weekday matches, ignoring case. A closed day
     * gives "Closed"; an open day gives its two 24-hour times in 12-hour form, lowercased, so
     * "0900" and "1800" become "9:00am - 6:00pm". No match leaves the model's day and time unset.
     * An exception stops the scan and returns what was set so far.
     */
    public static StoreTimingsModel processDay(List<Hours> mTimingsList,
                                               String currentDay) {
        StoreTimingsModel mModel = new StoreTimingsModel();
        String day = "";
        boolean open = false;
        String openTime = "";
        String closedTime = "";

        try {
            for (int i = 0; i < mTimingsList.size(); i++) {
                Hours timingModel = mTimingsList.get(i);
                day = timingModel.getWeekday();
                open = timingModel.getIsOpen();
                openTime = timingModel.getOpenTime();
                closedTime = timingModel.getCloseTime();
                if (day.equalsIgnoreCase(currentDay)) {
                    if (!open) {
                        mModel.setDay(currentDay);
                        mModel.setTime("Closed");
                    } else {
                        String mopenTime = convertToAmPm(openTime);
                        String mcloseTime = convertToAmPm(closedTime);
                        mModel.setDay(currentDay);
                        mModel.setTime(mopenTime.toLowerCase() + " - " + mcloseTime.toLowerCase());
                    }
                }
            }
        } catch (Exception e) {
            LOG.e(TAG, e.getMessage());
        }

        return mModel;
    }

    /**
     * Reads HHmm and writes h:mma, so "1730" becomes "5:30PM"; text that does not parse is
     * returned unchanged.
     */
    private static String convertToAmPm(String oldTime) {
        String newTime = oldTime;
        try {
            SimpleDateFormat _24HourFormat = new SimpleDateFormat("HHmm");
            Date _24HourTime = _24HourFormat.parse(oldTime);
            SimpleDateFormat _12HourFormat = new SimpleDateFormat("h:mma");
            newTime = _12HourFormat.format(_24HourTime);
        } catch (Exception e) {
            LOG.e(TAG, e.getMessage());
        }
        return newTime;
    }

    /**
     * True when any entry's date equals the given text exactly and is marked closed. The date
     * format must match the holiday data; timeForNextSevenDays passes yyyy-MM-dd.
     */
    public static boolean isTodayHoliday(List<Holidays> holidaysList,
                                         String date) {
        boolean isTodayHoliday = false;
        for (int i = 0; i < holidaysList.size(); i++) {
            String holidayDate = holidaysList.get(i).getHolidayDate();
            boolean isClosed = holidaysList.get(i).getClosed();
            if (holidayDate.equals(date) && isClosed) {
                isTodayHoliday = true;
            }
        }
        return isTodayHoliday;
    }

    /**
     * Returns the name of the last closed holiday on that date, or "" when none matches.
     */
    public static String isTodayHolidayStr(List<Holidays> holidaysList,
                                           String date) {
        String holidayName = "";
        for (int i = 0; i < holidaysList.size(); i++) {
            String holidayDate = holidaysList.get(i).getHolidayDate();
            boolean isClosed = holidaysList.get(i).getClosed();
            if (holidayDate.equals(date) && isClosed) {
                holidayName = holidaysList.get(i).getName();
            }
        }
        return holidayName;
    }

    /**
     * Returns seven timing entries, today first, for the store at index pos. Each day's hours come
     * from processDay, and a closed holiday on that date replaces the time with "Closed (name)".
     * Any exception is logged and the entries built so far are returned. checkForOpenClose reads
     * all seven entries by index.
     */
    public static List<StoreTimingsModel> timeForNextSevenDays(List<Content> mResponseData,
                                                               int pos) {
        
        List<StoreTimingsModel> mResponse = new ArrayList<>();
        try {
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
            Calendar mCal = Calendar.getInstance();
            Calendar endMCal = Calendar.getInstance();
            Date currentDate = mCal.getTime();
            endMCal.setTime(mCal.getTime());
            endMCal.add(Calendar.DATE, +6);
            String strCurrentDate = "";
            ArrayList<String> mDateList = new ArrayList<String>();
            ArrayList<String> mDaysList = new ArrayList<String>();

            // mCal and endMCal start at the same moment, six days apart, so the loop runs for
            // offsets 0 through 6 and collects seven dates with their day names.
            while (mCal.after(endMCal) == false) {
                strCurrentDate = dateFormat2.format(currentDate);
                mDateList.add(strCurrentDate);
                // Day names are in English to match the names compared below.
                mDaysList.add(dateFormat.format(currentDate));
                mCal.add(Calendar.DATE, 1);
                currentDate = mCal.getTime();
            }
          
            StoreTimingsModel mSunDay, mMonDay, mTueDay, mWedDay, mThuDay, mFriDay, mSatDay;
        
                // Each day name matches exactly one branch below, so each pass appends one entry
                // and the result keeps the order of mDaysList.
                for(int j = 0; j < mDaysList.size(); j++)  
                {
                    if (mDaysList.get(j).equalsIgnoreCase("Sunday"))
                    {
                        mSunDay = processDay(mResponseData.get(pos).getHours(),"Sunday");
                        if(!mResponseData.get(pos).getHolidays().isEmpty()){
                            if (isTodayHoliday(mResponseData.get(pos).getHolidays(),mDateList.get(j)))
                            {
                                mSunDay.setTime("Closed ("+isTodayHolidayStr(mResponseData.get(pos).getHolidays(),mDateList.get(j))+")");      
                            }
                        }
                        mResponse.add(mSunDay);
                      
                    }

                    if (mDaysList.get(j).equalsIgnoreCase("Monday"))
                    {
                        mMonDay = processDay(mResponseData.get(pos).getHours(),"Monday"); 
                        if(!mResponseData.get(pos).getHolidays().isEmpty()){
                            if (isTodayHoliday(mResponseData.get(pos).getHolidays(),mDateList.get(j)))
                            {
                                mMonDay.setTime("Closed ("+isTodayHolidayStr(mResponseData.get(pos).getHolidays(),mDateList.get(j))+")");       
                            }  
                        }
                        mResponse.add(mMonDay);
                       
                        
                    }

                    if (mDaysList.get(j).equalsIgnoreCase("Tuesday"))
                    {
                        mTueDay = processDay(mResponseData.get(pos).getHours(),"Tuesday");
                           if(!mResponseData.get(pos).getHolidays().isEmpty()){
                               if (isTodayHoliday(mResponseData.get(pos).getHolidays(),mDateList.get(j)))
                               {
                                mTueDay.setTime("Closed ("+isTodayHolidayStr(mResponseData.get(pos).getHolidays(),mDateList.get(j))+")"); 
                               }
                           }
                          mResponse.add(mTueDay);
                      

                    }

                    if (mDaysList.get(j).equalsIgnoreCase("Wednesday"))
                    {
                        mWedDay = processDay(mResponseData.get(pos).getHours(),"Wednesday");
                        if(!mResponseData.get(pos).getHolidays().isEmpty()){
                            if (isTodayHoliday(mResponseData.get(pos).getHolidays(),mDateList.get(j)))
                            {
                                mWedDay.setTime("Closed ("+isTodayHolidayStr(mResponseData.get(pos).getHolidays(),mDateList.get(j))+")");       
                            }
                        }   
                        mResponse.add(mWedDay);
                     
                    }

                    if (mDaysList.get(j).equalsIgnoreCase("Thursday"))
                    {
                        mThuDay = processDay(mResponseData.get(pos).getHours(),"Thursday"); 
                        if(!mResponseData.get(pos).getHolidays().isEmpty()){
                            if (isTodayHoliday(mResponseData.get(pos).getHolidays(),mDateList.get(j)))
                            {
                                mThuDay.setTime("Closed ("+isTodayHolidayStr(mResponseData.get(pos).getHolidays(),mDateList.get(j))+")");       
                            }
                        }
                        mResponse.add(mThuDay);
                    }

                    if (mDaysList.get(j).equalsIgnoreCase("Friday"))
                    {
                        mFriDay = processDay(mResponseData.get(pos).getHours(),"Friday");
                        if(!mResponseData.get(pos).getHolidays().isEmpty()){
                            if (isTodayHoliday(mResponseData.get(pos).getHolidays(),mDateList.get(j)))
                            {
                                mFriDay.setTime("Closed ("+isTodayHolidayStr(mResponseData.get(pos).getHolidays(),mDateList.get(j))+")"); 
                            }
                        }  
                         mResponse.add(mFriDay);
                    }

                    if (mDaysList.get(j).equalsIgnoreCase("Saturday"))
                    {
                        mSatDay = processDay(mResponseData.get(pos).getHours(),"Saturday");
                        if(!mResponseData.get(pos).getHolidays().isEmpty()){
                            if (isTodayHoliday(mResponseData.get(pos).getHolidays(),mDateList.get(j)))
                            {
                                mSatDay.setTime("Closed ("+isTodayHolidayStr(mResponseData.get(pos).getHolidays(),mDateList.get(j))+")");       
                            }
                        }
                    
                        mResponse.add(mSatDay);

                    }
                }       

    } catch(
    Exception e)

    {
        Log.e(TAG, Objects.requireNonNull(e.getMessage()));
    }
        return mResponse;
}

    /**
     * Drops the last two characters, so "9:00am" gives "9:00"; text shorter than two characters
     * throws inside the try and gives "".
     */
    public static String getStorActualHour(String str) {
        try {
            return str.substring(0, str.length()-2);
        }catch (Exception e){
            LOG.e("Error: ", e);
        }
        return "";
    }

    /**
     * Example: "5:30" with isPm true gives today's 5:30 PM in epoch milliseconds, with seconds and
     * milliseconds taken from now. The hour and minute are parsed outside the try, so text without
     * a colon or with non-digits throws to the caller.
     */
    public static long getLongValue(String mTime, boolean isPm) {
        String[] split = mTime.split(":");
        int hour = Integer.parseInt(split[0]);
        int min = Integer.parseInt(split[1]);

        try {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR, hour);
            calendar.set(Calendar.MINUTE, min);
            if(isPm) {
                calendar.set(Calendar.AM_PM, Calendar.PM);
            } else {
                calendar.set(Calendar.AM_PM, Calendar.AM);
            }
            return calendar.getTimeInMillis();
        }catch (Exception e) {
            LOG.e("Error: ", e);
        }
        return 0;
    }

    /**
     * Returns true when the whole hours between the two times are a multiple of 24. So 30 minutes
     * gives 0 hours and true, 25 hours gives false, and 48.5 hours gives 48 and true. A negative
     * difference of under an hour also gives 0 and true.
     */
    public static boolean getTimeDifference(long startTime, long currentMillis) {
        long diff = currentMillis - startTime;
        long hrs = (diff/(1000 * 60 * 60));
        return (hrs%24) == 0;
    }

    public static long getCurrentDateTime() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Returns true when the date part of openDate, read as UTC, is before today's UTC date. The
     * same day or later gives false, and so do null, the minimum-date marker, and any parse
     * failure.
     */
    public static boolean checkIsStoreClosed(String openDate) {
        boolean closed = false;
        try {
            if (openDate != null) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date sDate = formatter.parse(openDate);
                // skip the minimum date value (0001-01-01T00:00:00)
                if (sDate.getTime() == -62135769600000L) {
                    return false;
                }

                Date currentTime = Calendar.getInstance().getTime();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date1 = sdf.parse(sdf.format(currentTime));
                // Parsing the full timestamp with the date-only pattern reads the leading
                // yyyy-MM-dd and ignores the rest, so the time of day plays no part.
                Date date2 = sdf.parse(openDate);
                if ((date2 != null && date1 != null) && (date2.getTime() < date1.getTime())) {
                    closed = true;
                }
            }
        }catch (Exception e) {
            Log.e(TAG, e.getMessage()+" 1");
        }
        return closed;
    }

    /**
     * True only for the eight listed HTTP status codes; other 4xx and 5xx codes give false.
     */
    public static boolean isMatchingCode(int code) {
        return Arrays.asList(400, 401, 403, 404, 500, 502, 503, 504).contains(code);
    }

    /*
    Calculates the height available for rendering the app
     */
    public static int getViewportHeight(Context context){
        // On API 30 and above, returns the window bounds minus the status bar's top inset and the
        // navigation bar's bottom inset; a 2400-pixel window with insets of 80 and 48 gives 2272.
        // Earlier versions return the display metrics height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager windowManager = context.getSystemService(WindowManager.class);
            WindowMetrics currentMetrics = windowManager.getCurrentWindowMetrics();
            WindowInsets windowInsets = currentMetrics.getWindowInsets();
            Rect bounds = currentMetrics.getBounds();
            Insets topInset = windowInsets.getInsets(WindowInsets.Type.statusBars());
            Insets bottomInset = windowInsets.getInsets(WindowInsets.Type.navigationBars());
            return bounds.height() - topInset.top - bottomInset.bottom;
        } else {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displaymetrics);

            return displaymetrics.heightPixels;
        }
    }

    /**
     * Divides by the density and truncates: 300 px at density 2.75 gives 109.09, returned as 109.
     */
    public static int pxToDp (int px, Context context)  {
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * On API 30 and above this is the current window's bounds, which in multi-window mode can be
     * smaller than the physical display.
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return windowManager.getCurrentWindowMetrics().getBounds().width();
        }else {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displaymetrics);

            return displaymetrics.widthPixels;
        }
    }

    /**
     * Same split as getScreenWidth: window bounds on API 30 and above, display metrics below.
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return windowManager.getCurrentWindowMetrics().getBounds().height();
        }else {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displaymetrics);

            return displaymetrics.heightPixels;
        }
    }

    /**
     * True if either of the two system feature names is reported.
     */
    public static boolean isChromebook(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature("org.chromium.arc.device_management") || packageManager.hasSystemFeature("org.chromium.arc");
    }

    public static boolean isPhysicalKeyboardConnected(Context context) {
        // Always returns false.
        return false;
    }

    public static boolean isTouchScreenAbsent(Context context) {
        return !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
    }

    /**
     * Only the XLARGE screen-size class counts, so LARGE screens give false.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /**
     * Hashes the first signing certificate with SHA-1 and returns the 20 bytes as uppercase hex
     * pairs joined by colons, 59 characters in all. Any failure, including a missing signature
     * array, prints the stack trace and returns null.
     */
    public static String getSHA1Fingerprint(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            Signature[] signatures;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                signatures = packageInfo.signingInfo.getApkContentsSigners();
            } else {
                signatures = packageInfo.signatures;
            }
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            digest.update(signatures[0].toByteArray());

            byte[] fingerprintBytes = digest.digest();
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < fingerprintBytes.length; i++) {
                if (i != 0) {
                    sb.append(":");
                }
                String hex = Integer.toHexString(fingerprintBytes[i] & 0xFF);
                if (hex.length() == 1) {
                    sb.append("0");
                }
                sb.append(hex);
            }

            return sb.toString().toUpperCase();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * timingsList must hold at least seven entries with today at index 0, as timeForNextSevenDays
     * returns. Days 1 through 6 are scanned for the first whose time contains neither "Closed" nor
     * "x". A match at index 1 gives "Opens tomorrow at"; later indexes name the day. If no day is
     * open, today decides: a closed today gives "Closed" only when isOpenClose is true, otherwise
     * "".
     */
    public static String checkForOpenClose(List<StoreTimingsModel> timingsList, boolean isOpenClose) {
        boolean flag = false;
        int c = 1;
        String openCloseStr = "";
        String mTime;
        while(c <= 6 && !flag) {
            mTime = timingsList.get(c).getTime();
            String mDays = timingsList.get(c).getDay();
            if (!mTime.contains("Closed") && !mTime.contains("x")) {
                String startTimings = mTime.split(" - ")[0].trim();
                if (c == 1) {
                    openCloseStr = "Opens tomorrow at "+startTimings;
                } else {
                    openCloseStr = "Opens "+mDays + " at "+startTimings;
                }
                flag = true;
            }
            ++c;
        }

        if(!flag) {
            mTime = timingsList.get(0).getTime();
            String day = timingsList.get(0).getDay();
            // The opening time is the part before " - ", as processDay writes "9:00am - 6:00pm",
            // so this gives "9:00am".
            String startTimings = mTime.split(" - ")[0].trim();
            if(mTime.contains("Closed") || mTime.contains("x")) {
                if (isOpenClose) {
                    openCloseStr = "Closed";
                }
            } else {
                openCloseStr = "Opens "+day + " at "+startTimings;
            }
        }
        return openCloseStr;
    }
}
