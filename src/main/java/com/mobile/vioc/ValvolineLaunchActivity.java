/*
 * Runs the app's main screen: a Navigation host with a bottom bar for home, locations and coupons,
 * and an end-side drawer holding an expandable menu, a place search field, a use-my-location row,
 * legal links and sign-out. Drawer and bottom-bar actions first clear detail fragments layered
 * directly on the nav host, waiting several seconds when more than two fragments are attached,
 * then navigate through navController. The toolbar title text is shared state: it is set on
 * destination changes and read back for analytics screen names and logo behaviour. onResume
 * refreshes Remote Config, checks for a forced upgrade, applies auto-logout and requests an access
 * token.
 */
package com.mobile.vioc;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.databinding.ActivityValvolineLaunchBinding;
import com.mobile.vioc.fragments.CouponDetailsFragment;
import com.mobile.vioc.fragments.HomepageFragment;
import com.mobile.vioc.fragments.MyCouponsFragmentNew;
import com.mobile.vioc.fragments.ServicesFragment;
import com.mobile.vioc.fragments.ServicesFullFragment;
import com.mobile.vioc.fragments.StoreDetailsFragment;
import com.mobile.vioc.network.services.AuthService;
import com.mobile.vioc.network.services.UserProfileServices;
import com.mobile.vioc.ui.adapter.ExpandableListAdapter;
import com.mobile.vioc.ui.adapter.PlaceSuggestAdapter;
import com.mobile.vioc.ui.listener.MyLocationListener;
import com.mobile.vioc.ui.model.AuthResponse;
import com.mobile.vioc.ui.model.ChildMenuModel;
import com.mobile.vioc.ui.model.ExpandedMenuModel;
import com.mobile.vioc.ui.model.ServiceCenters;
import com.mobile.vioc.ui.model.StoreDetails;
import com.mobile.vioc.ui.model.UserDetailsModel;
import com.mobile.vioc.ui.views.CustomTextView;
import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.Constants;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;
import com.mobile.vioc.utils.fontawesome.FontDrawable;
import com.mobile.vioc.utils.fontawesome.FontTextView;
import com.urbanairship.UAirship;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the drawer NavigationView's item listener, the search field's suggestion click and
 * the platform LocationListener; location readings that arrive through onLocationChanged are
 * written to the CURRENT_LATITUDE and CURRENT_LONGITUDE preferences.
 */
@SuppressWarnings("all")
public class ValvolineLaunchActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, AdapterView.OnItemClickListener, LocationListener {

    /**
     * Menu label matched in selectItem and also written to the toolbar title by hamburgerSettings,
     * so the analytics code that compares the title with "Settings" sees the same text.
     */
    private static final String strSettings = "Settings";

    /**
     * TEN is the smallest list height setListViewHeight accepts; any computed height below it is
     * replaced by TWOFIFTY pixels.
     */
    public static final int TWOFIFTY = 250;
    public static final int TEN = 10;
    /**
     * Request codes passed to requestPermissions and matched again in onRequestPermissionsResult:
     * LH_PERMISSIONS_REQUEST_LOCATION goes with the fine-location request in setupLocation,
     * MY_PERMISSIONS_REQUEST_CALL_PHONE with checkPermission.
     */
    public static final int LH_PERMISSIONS_REQUEST_LOCATION = 99;
    public static final int LH_PERMISSIONS_REQUEST_LOCATION_ON = 101;
    public static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1001;
    private static final String TAG = "ValvolineLaunchActivity";
    /**
     * Passed as the caller tag to the CommonUtils ZIP-lookup and my-location helpers whenever they
     * are called from the drawer.
     */
    public static final String HAMBURGERMENU = "HamburgerMenu";
    public static final int CODE_WRITE_SETTINGS_PERMISSION = 111;
    /**
     * Prompt labels that checkAppLaunch hands to showDialogFirstAppReview, one for the first
     * rating prompt and FOLLOWUPPROMPTMSG for the follow-up.
     */
    public static final String INITIALPROMPTMSG = "Initial Review Prompt";
    /**
     * Counts the token retries started from authRespCallBackValue's failure path; retries stop
     * once it reaches 3, and nothing in this class resets it.
     */
    public int AUTH_TOKEN_VAL = 0;
    /**
     * Set once a search has produced a result, from the IME search action or a picked suggestion,
     * and cleared again by any text change; the touch listener reads it to wipe a finished search
     * when the field is tapped.
     */
    private boolean searchDone = false;
    /**
     * Latitude and longitude map returned by the CommonUtils ZIP lookup; onItemClick reads it with
     * the literal keys "keys.KEY_LATITUDE" and "keys.KEY_LONGITUDE".
     */
    private Map<String, Double> locationLatLng = new HashMap<>();

    private String mLatitue = "";
    private String mLongitude = "";
    private LocationManager locationManager;
    private InputMethodManager imm;
    private MyLocationListener myLocationListener;
    /**
     * Auth token chosen in setupLocation, from the launching intent or from preferences, and sent
     * with the logout request.
     */
    private String token = "";
    private UserDetailsModel userDetailsModel;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private Context context;
    public static final String FOLLOWUPPROMPTMSG = "FollowUp Review Prompt";
    private AlertDialog dialog;
    private ExpandableListView expandableList;
    private List<ExpandedMenuModel> listDataHeader;
    private HashMap<ExpandedMenuModel, List<ChildMenuModel>> listDataChild;
    private AutoCompleteTextView mDrawerAutoCompleteTextView;
    private ImageView imvHeaderLogo;
    private TextView tvHeaderTitle;
    private RelativeLayout rlayGlobalBack;
    private FontTextView imvHamburgerIcon;
    private AppBarConfiguration appBarConfiguration;
    private NavController navController;
    private PlaceSuggestAdapter placeSuggestAdapter;
    private View customLayout;
    private BottomNavigationView bottomNavigationView;
    /**
     * Labels picked for the No button of showInAppDialog and showFeedbackDialog; they are fields
     * so the click lambdas compare against the label chosen when the dialog was built.
     */
    String strApp = null, strFeedbck = null;

    /**
     * Remote Config instance plus the real-time update registration; firebaseRemoteConfigFetch
     * registers on each onResume and onPause removes it, so one listener is live while the
     * activity is in front.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private ConfigUpdateListenerRegistration configUpdateListenerRegistration;

    /**
     * Builds the screen in one pass: window flags before super and setContentView, then drawer
     * sizing, header and toolbar handlers, then navigation, location and the rating schedule.
     * Handlers only touch navController when tapped, but setupNavigation must still run here
     * before any user input. Guest-mode visibility of the drawer rows is decided only here in this
     * class.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FEATURE_NO_TITLE has to be requested before any content is set, which is why this runs
        // ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        super.onCreate(savedInstanceState);
        // Only the binding's root is kept; every view below is found by id through findViewById.
        setContentView(ActivityValvolineLaunchBinding.inflate(getLayoutInflater()).getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        EdgeToEdge.enable(this);

        context = ValvolineLaunchActivity.this;
        // The settings use builder defaults, so the fetch interval in practice comes from the
        // fetch(3600) call in firebaseRemoteConfigFetch.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // The force-upgrade dialog is built once, non-cancelable, and reused:
        // showForceUpgradeDialog fills in its text and buttons, and fbDismiss hides it.
        AlertDialog.Builder builder = new AlertDialog.Builder(ValvolineLaunchActivity.this, R.style.CustomAlertDialog);
        builder.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        customLayout = inflater.inflate(R.layout.app_update_popup, null);
        builder.setView(customLayout);
        dialog = builder.create();
        // A transparent window background leaves only the inflated app_update_popup layout's own
        // background visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        bottomNavigationView = findViewById(R.id.activity_main_bottom_navigation_view);
        navigationView = findViewById(R.id.nav_view);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Drawer width is the screen width minus the _80sdp dimension; for example a 1080 px wide
        // screen with that dimension at 240 px gives an 840 px drawer. The same params width later
        // sizes the search dropdown in setupAutoCompleteView.
        int width = metrics.widthPixels;

        final DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) navigationView.getLayoutParams();

        params.width = (int) (width - getResources().getDimension(R.dimen._80sdp));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For API level 30 (Android 11) and above, use WindowInsets API
            navigationView.setOnApplyWindowInsetsListener((v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsets.Type.statusBars());
                Insets navigationBars = insets.getInsets(WindowInsets.Type.navigationBars());

                // Adjust margins for status and navigation bars
                params.topMargin = systemBars.top;
                params.bottomMargin = navigationBars.bottom;

                navigationView.setLayoutParams(params);
                return insets;
            });
        } else {
            // For API levels below 30, get navigation bar height using resources
            int navigationBarHeight = 0;
            // Looks up the system navigation_bar_height dimension by name; when it is not found
            // the id is 0 and the bottom padding stays 0.
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            // Set bottom padding to account for navigation bar
            navigationView.setPadding(
                    navigationView.getPaddingLeft(),
                    navigationView.getPaddingTop(),
                    navigationView.getPaddingRight(),
                    navigationBarHeight
            );
        }

        // Applies the computed width for both branches; on API 30 and above the insets listener
        // later reapplies these same params with the bar margins added.
        navigationView.setLayoutParams(params);

        drawerLayout =  findViewById(R.id.drawer_layout_new);
        expandableList = findViewById(R.id.navigationmenu);

        LinearLayout llayGuestLayout = findViewById(R.id.llayGuestUserLayout);
        CustomTextView txtSignIn = findViewById(R.id.txt_singin);
        CustomTextView txtJoinNow = findViewById(R.id.txt_joinnow);

        CustomTextView txtTermsAndCond = findViewById(R.id.tvTermsandCondition);
        CustomTextView txtPrivacy = findViewById(R.id.tvprivacypolicy);
        CustomTextView txtDoNotSell = findViewById(R.id.tvdonotsellmyinfo);

        CustomTextView tvAppVersion = findViewById(R.id.tvAppVersion);
        RelativeLayout rlaySignOut = findViewById(R.id.rlaySignOut);
        ImageView imvLogout = findViewById(R.id.imvLogout);
        imvLogout.setImageDrawable(CommonUtils.getDrawableImg(this, R.string.fa_sign_out_alt_solid, true, false, 50, ContextCompat.getColor(this, R.color.white), false));

        String versionName = getAppVersion(context);
        tvAppVersion.setText("v" + versionName);

        // Layout precondition: the NavigationView's second child must contain a NavigationView
        // with id nav_header whose first header view holds the close button, location row and
        // search field; otherwise the cast or the lookups below fail during onCreate.
        View navView = navigationView.getChildAt(1);
        View hView = navView.findViewById(R.id.nav_header);
        View headerView = ((NavigationView) hView).getHeaderView(0);

        ImageView closeDrawer = headerView.findViewById(R.id.close_drawer);
        closeDrawer.setImageDrawable(
                CommonUtils.getDrawableImg(this, R.string.fa_times_solid, true, false, 100, ContextCompat.getColor(this, R.color.ocean_blue), false)
        );

        RelativeLayout rlayLoc = headerView.findViewById(R.id.rlayUseMyLocation);
        ImageView imageViewUseMyLoc = headerView.findViewById(R.id.imv_use_my_loc);

        imageViewUseMyLoc.setImageDrawable(
                CommonUtils.getDrawableImg(this, R.string.fa_map_marker_alt_solid, true, false, 30, ContextCompat.getColor(this, R.color.ocean_blue), false)
        );


        mDrawerAutoCompleteTextView = headerView.findViewById(R.id.autoCompleteTextView_drawer);
        imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Use My Location: shows the drawer progress bar and ends in getDeviceLocation, which
        // hides it again. The isStateSaved checks matter because popBackStackImmediate throws
        // IllegalStateException once state has been saved, and isDestroyed guards a manager that
        // may be gone when the delayed runnable fires.
        rlayLoc.setOnClickListener(v -> {
            showHamProgressBar();
            FAAnalytics.screenNameTrack(ValvolineLaunchActivity.this, "hamburger_menu", this.getClass());
            FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, "hamburger_menu", "hamburger_menu", "Use My Location", "Tap");
            // More than two fragments attached to the activity is treated as a detail screen
            // layered over the nav host. frag is captured now, before the 4000 ms wait, so the
            // check afterwards refers to the fragment that was visible at tap time.
            if (getSupportFragmentManager().getFragments().size() > 2) {
                Fragment frag = getVisibleFragment();
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // delayed code

                    if (frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) {
                        if (!getSupportFragmentManager().isStateSaved()) {
                            // A detail fragment clears the whole back stack inclusively; the
                            // single pop below then runs only if entries still remain.
                            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }
                    if (!getSupportFragmentManager().isDestroyed()) {
                        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                            if (!getSupportFragmentManager().isStateSaved()) {
                                getSupportFragmentManager().popBackStackImmediate();
                            }
                        }
                    }

                    // getDeviceLocation pops again if a detail fragment is still visible, so the
                    // row works both with and without the delayed branch.
                    getDeviceLocation();

                }, 4000);
            } else {
                getDeviceLocation();
            }
        });

        // Sign-out goes through callLogout's confirmation dialog; nothing is cleared until its Yes
        // button is tapped and the logout request answers.
        rlaySignOut.setOnClickListener(v -> {
            FAAnalytics.screenNameTrack(ValvolineLaunchActivity.this, "hamburger_menu", this.getClass());
            callLogout();
        });

        // Same delayed-pop sequence as Use My Location, ending in hamburgerTerms, which opens the
        // terms page in the web view destination.
        txtTermsAndCond.setOnClickListener(v -> {
            showHamProgressBar();
            FAAnalytics.screenNameTrack(ValvolineLaunchActivity.this, "hamburger_menu", this.getClass());
            FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, "hamburger_menu", "hamburger_menu", "Terms And Conditions", "Tap");

            if (getSupportFragmentManager().getFragments().size() > 2) {
                Fragment frag = getVisibleFragment();
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // delayed code
                    if (frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) {
                        if (!getSupportFragmentManager().isStateSaved()) {
                            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }
                    if (!getSupportFragmentManager().isDestroyed()) {
                        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                            if (!getSupportFragmentManager().isStateSaved()) {
                                getSupportFragmentManager().popBackStackImmediate();
                            }
                        }
                    }
                    hamburgerTerms();
                }, 4000);
            } else {
                hamburgerTerms();
            }

        });
        // Same sequence again, ending in hamburgerPrivacy.
        txtPrivacy.setOnClickListener(v -> {
            showHamProgressBar();
            FAAnalytics.screenNameTrack(ValvolineLaunchActivity.this, "hamburger_menu", this.getClass());
            FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, "hamburger_menu", "hamburger_menu", "Privacy Notice", "Tap");

            if (getSupportFragmentManager().getFragments().size() > 2) {
                Fragment frag = getVisibleFragment();
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // delayed code
                    if (frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) {
                        if (!getSupportFragmentManager().isStateSaved()) {
                            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }
                    if (!getSupportFragmentManager().isDestroyed()) {
                        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                            if (!getSupportFragmentManager().isStateSaved()) {
                                getSupportFragmentManager().popBackStackImmediate();
                            }
                        }
                    }
                    hamburgerPrivacy();
                }, 4000);
            } else {
                hamburgerPrivacy();
            }

        });
        // Same sequence, ending in hamburgerDoNotSell; this row is visible only to signed-in
        // users, as set further down in onCreate.
        txtDoNotSell.setOnClickListener(v -> {
            showHamProgressBar();
            FAAnalytics.screenNameTrack(ValvolineLaunchActivity.this, "hamburger_menu", this.getClass());
            FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, "hamburger_menu", "hamburger_menu", "Do Not Sell My Information", "Tap");

            if (getSupportFragmentManager().getFragments().size() > 2) {
                Fragment frag = getVisibleFragment();
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // delayed code
                    if (frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) {
                        if (!getSupportFragmentManager().isStateSaved()) {
                            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }
                    if (!getSupportFragmentManager().isDestroyed()) {
                        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                            if (!getSupportFragmentManager().isStateSaved()) {
                                getSupportFragmentManager().popBackStackImmediate();
                            }
                        }
                    }

                    hamburgerDoNotSell();
                }, 4000);
            } else {
                hamburgerDoNotSell();
            }
        });
        // Sign In and Join Now both open LoginActivity; only the navigateTo extra differs, "login"
        // here and "signup" for Join Now.
        txtSignIn.setOnClickListener(v -> {
            FAAnalytics.screenNameTrack(ValvolineLaunchActivity.this, "hamburger_menu", this.getClass());
            FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, "hamburger_menu", "hamburger_menu", "Sign In", "Tap");
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("navigateTo", "login");

            startActivity(intent);

        });
        txtJoinNow.setOnClickListener(v -> {
            FAAnalytics.screenNameTrack(ValvolineLaunchActivity.this, "hamburger_menu", this.getClass());
            FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, "hamburger_menu", "hamburger_menu", "Join Now", "Tap");
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("navigateTo", "signup");
            startActivity(intent);

        });
        //region Hamburger setup
        Toolbar toolbar = findViewById(R.id.toolbar);

        tvHeaderTitle = toolbar.findViewById(R.id.txt_toolbar_tile);
        imvHamburgerIcon = toolbar.findViewById(R.id.imvHamburgerMenu);
        rlayGlobalBack = toolbar.findViewById(R.id.rlayGlobalBack);
        imvHeaderLogo = toolbar.findViewById(R.id.imvHeaderLogo);
        //endregion

        imvHeaderLogo.setOnClickListener(view -> {
            // Logo tap: shows the full-screen loading overlay that doLogoClick hides, and each
            // path below, including the finishing, state-saved and exception cases, reaches
            // doLogoClick. This handler waits 3000 ms rather than the drawer's 4000 ms.
            showLoadingProgressDialog();
            sendAnalytics();
            if (getSupportFragmentManager().getFragments().size() > 2) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // delayed code

                    if (ValvolineLaunchActivity.this.isFinishing() || getSupportFragmentManager().isStateSaved()) {
                        Log.w("ValvolineHomepage_LOGO", "Cannot perform fragment transaction: Activity is finishing or state saved.");
                        doLogoClick();
                        return; // Exit the runnable safely
                    }

                    try {
                        Fragment frag = getVisibleFragment();

                        if (frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) {
                            if (!getSupportFragmentManager().isStateSaved()) {
                                getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            } else {
                                Log.w("ValvolineHomepage_LOGO", "State saved before popping all backstack.");
                            }
                        }

                        if (!getSupportFragmentManager().isDestroyed()
                                && getSupportFragmentManager().getBackStackEntryCount() >= 1
                                && !getSupportFragmentManager().isStateSaved()) {
                            getSupportFragmentManager().popBackStackImmediate();
                        } else {
                            Log.w("ValvolineHomepage_LOGO", "State saved or backstack empty before popping one entry.");
                        }
                        doLogoClick();
                    } catch (IllegalStateException e) {

                            Log.e("ValvolineHomepage_LOGO", "IllegalStateException during delayed fragment transaction.", e);
                            doLogoClick();
                    }

                }, 3000);
            } else {
                doLogoClick();
            }
        });


        // The back arrow is visible only while setHambrgerIconVisibility(false) is in effect, and
        // it routes through the same onBackPressed logic as the system back.
        rlayGlobalBack.setOnClickListener(view -> {
            onBackPressed();
        });

        // Toggles the end-side drawer. Before opening, the toolbar title picks the analytics
        // screen name; "Coupons" and " Coupons " are compared without trim, so a title padded with
        // spaces maps to full_screen_coupon and the plain one to coupons_screen. Trimming those
        // two checks would merge them. Any unrecognised title reports home_screen.
        imvHamburgerIcon.setOnClickListener(v -> {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END);
            } else {
                String screenName = "home_screen";
                if (!tvHeaderTitle.getText().toString().trim().equalsIgnoreCase("Home")) {
                    if (tvHeaderTitle.getText().toString().trim().equalsIgnoreCase("Locations")) {
                        screenName = "locations_screen";
                    } else if (tvHeaderTitle.getText().toString().equalsIgnoreCase("Coupons")) {
                        screenName = "coupons_screen";
                    } else if (tvHeaderTitle.getText().toString().equalsIgnoreCase(" Coupons ")) {
                        screenName = "full_screen_coupon";
                    } else if (tvHeaderTitle.getText().toString().trim().equalsIgnoreCase("Settings")) {
                        screenName = "settings_screen";
                    } else if (tvHeaderTitle.getText().toString().trim().equalsIgnoreCase("FAQs")) {
                        screenName = "faq_screen";
                    } else if (tvHeaderTitle.getText().toString().trim().equalsIgnoreCase("About")) {
                        screenName = "store_static_region";
                    } else if (tvHeaderTitle.getText().toString().trim().equalsIgnoreCase("Services")) {
                        screenName = "store_services_full_screen";
                    }
                }
                FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, screenName, "top_navigation", "Hamburger Menu", "Tap");
                drawerLayout.openDrawer(GravityCompat.END);
                // The keyboard is hidden against the drawer search field's window so a keyboard
                // open from the page does not remain over the opened drawer.
                imm.hideSoftInputFromWindow(mDrawerAutoCompleteTextView.getWindowToken(), 0);
            }
        });



        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.open_drawer_end, R.string.close_drawer_end) {
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public boolean onOptionsItemSelected(MenuItem item) {
                if (item != null && item.getItemId() == android.R.id.home) {
                    if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                        drawerLayout.closeDrawer(GravityCompat.END);
                    } else {
                        drawerLayout.openDrawer(GravityCompat.END);
                    }
                }
                return false;
            }
        };
        // With the indicator disabled the toggle draws no icon in the toolbar; the hamburger icon
        // handler above is what opens and closes the drawer.
        toggle.setDrawerIndicatorEnabled(false);
        // Every drawer movement hides the keyboard, and closing also empties the search field so
        // the next opening starts blank; text is cleared only when present, which avoids a
        // needless text-watcher pass.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                imm.hideSoftInputFromWindow(
                        drawerView.getWindowToken(), 0);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                imm.hideSoftInputFromWindow(
                        drawerView.getWindowToken(), 0);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                if(mDrawerAutoCompleteTextView.getText().toString().length() > 0) {
                    mDrawerAutoCompleteTextView.setText("");
                }
                imm.hideSoftInputFromWindow(
                        drawerView.getWindowToken(), 0);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // setupNavigation assigns navController and binds both navigation views; setupLocation
        // then picks the token and asks for location permission.
        setupNavigation();
        setupLocation();

        // Guests see the Sign In and Join Now block; signed-in users see Do Not Sell and Sign Out
        // instead.
        boolean isGuestUser = PreferenceManager.IS_GUEST_USER.getBooleanValue(getApplicationContext());
        if (isGuestUser) {
            llayGuestLayout.setVisibility(View.VISIBLE);
            txtDoNotSell.setVisibility(View.GONE);
            rlaySignOut.setVisibility(View.GONE);
        } else {
            llayGuestLayout.setVisibility(View.GONE);
            txtDoNotSell.setVisibility(View.VISIBLE);
            rlaySignOut.setVisibility(View.VISIBLE);
        }


        // Listview child click listener
        expandableList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {

            parent.setItemChecked(parent.getFlatListPosition(ExpandableListView.getPackedPositionForChild(
                    groupPosition, childPosition)), true);

            selectItem(listDataChild.get(
                    listDataHeader.get(groupPosition)).get(
                    childPosition).getIconName(), childPosition);
            return false;
        });

        // Listview group click listener
        expandableList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            // Height is recomputed before the list toggles the group: heightType 2 counts the
            // children of groups already expanded except this one, plus this group's children when
            // it is collapsed and about to expand. Returning false lets the list toggle
            // afterwards, so isGroupExpanded below still reports the old state, hence white with
            // arrow 0 for a group about to collapse.
            setListViewHeight(parent, groupPosition, 2);
            selectItem(listDataHeader.get(groupPosition).getIconName(), groupPosition);

            if (parent.isGroupExpanded(groupPosition)) {
                v.setBackgroundColor(getResources().getColor(R.color.white, null));
                ((ImageView) v.findViewById(R.id.right_arrow_img)).setRotation(0);

            } else {
                v.setBackgroundColor(getResources().getColor(R.color.browser_actions_bg_grey, null));
                ((ImageView) v.findViewById(R.id.right_arrow_img)).setRotation(180);

            }
            return false;
        });

        // Closes the drawer only if open, then sets fitsSystemWindows on the drawer layout, as the
        // location paths also do.
        closeDrawer.setOnClickListener(v -> {
            FAAnalytics.screenNameTrack(ValvolineLaunchActivity.this, "hamburger_menu", this.getClass());
            FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, "hamburger_menu", "hamburger_menu", "Close", "Tap");
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END);
            }
            drawerLayout.setFitsSystemWindows(true);

        });
        // Each onCreate counts as one launch for the rating schedule kept in checkAppLaunch.
        checkAppLaunch();

        // The drawer params are passed so the dropdown width follows the drawer width computed
        // above.
        setupAutoCompleteView(mDrawerAutoCompleteTextView, params);
    }

    /**
     * Same title-to-screen-name mapping as the hamburger handler, except that an unrecognised
     * title other than Home leaves the name empty rather than home_screen.
     */
    private void sendAnalytics() {

        String screenName = "";
        if (!tvHeaderTitle.getText().toString().trim().equalsIgnoreCase("Home")) {
            if (tvHeaderTitle.getText().toString().trim().equalsIgnoreCase("Locations")) {
                screenName = "locations_screen";
            } else if (tvHeaderTitle.getText().toString().equalsIgnoreCase("Coupons")) {
                screenName = "coupons_screen";
            } else if (tvHeaderTitle.getText().toString().equalsIgnoreCase(" Coupons ")) {
                screenName = "full_screen_coupon";
            } else if (tvHeaderTitle.getText().toString().trim().equalsIgnoreCase("Settings")) {
                screenName = "settings_screen";
            } else if (tvHeaderTitle.getText().toString().trim().equalsIgnoreCase("FAQs")) {
                screenName = "faq_screen";
            } else if (tvHeaderTitle.getText().toString().trim().equalsIgnoreCase("About")) {
                screenName = "store_static_region";
            } else if (tvHeaderTitle.getText().toString().trim().equalsIgnoreCase("Services")) {
                screenName = "store_services_full_screen";
            }
        } else {
            screenName = "home_screen";
        }
        FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, screenName, "top_navigation", "Logo", "Tap");
    }

    /**
     * Returns to home by navigating with popUpTo the graph's start destination inclusive, so the
     * nav back stack is cleared up to and including the start before home is added and Back does
     * not return to the previous screen. Navigation is skipped when the title already reads Home,
     * and the loading overlay is hidden on both the normal and the exception path.
     */
    private void doLogoClick() {
        try {
            Fragment frag = getVisibleFragment();

            if (frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) {
                getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            if (!tvHeaderTitle.getText().toString().trim().equalsIgnoreCase("Home")) {
                NavOptions navOptions = new NavOptions.Builder()
                        .setPopUpTo(navController.getGraph().getStartDestination(), true)
                        .build();

                navController.navigate(R.id.navigation_home, null, navOptions);

            }
            dismissProgressDialog();
        } catch (Exception e) {
            Log.e("TAG", Objects.requireNonNull(e.getMessage()));
            dismissProgressDialog();
        }
    }

    /**
     * The three legal-link helpers differ only in the menu_type value and title given to
     * callWebView; each pops a still-visible detail fragment first and hides the drawer progress
     * bar whether or not the device is online.
     */
    private void hamburgerDoNotSell() {
        Fragment frag = getVisibleFragment();

        if (frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        dismissHamProgressBar();
        final Bundle bundle = new Bundle();
        // menu_type is the argument the web view destination receives to choose its page; the
        // second argument to callWebView becomes the toolbar title.
        bundle.putString("menu_type", "Do not sell my information");
        callWebView(bundle, "Do Not Sell My Information");
    }

    private void hamburgerPrivacy() {
        Fragment frag = getVisibleFragment();

        if (frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        dismissHamProgressBar();
        final Bundle bundle = new Bundle();
        bundle.putString("menu_type", "Privacy Notice");
        callWebView(bundle, "Privacy Notice");
    }

    private void hamburgerTerms() {
        Fragment frag = getVisibleFragment();

        if (frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        dismissHamProgressBar();
        final Bundle bundle = new Bundle();
        bundle.putString("menu_type", "Terms and Conditions");
        callWebView(bundle, "Terms and Conditions");
    }


    /**
     * Sets an explicit height computed from measured rows. Each group row is measured at the
     * list's width; children are added for groups picked by heightType: with 1, only the collapsed
     * group equal to group; with any other value, also every other expanded group. Example: 5
     * collapsed groups of 40 px and a 2 px divider give 200 + 2 × 4 = 208 px.
     */
    public void setListViewHeight(ExpandableListView listView,
                                  int group, int heightType) {
        ExpandableListAdapter listAdapter = (ExpandableListAdapter) listView.getExpandableListAdapter();
        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View groupItem = listAdapter.getGroupView(i, false, null, listView);
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += groupItem.getMeasuredHeight();

            if ((heightType != 1 && listView.isGroupExpanded(i) && (i != group))
                    || (!listView.isGroupExpanded(i) && (i == group))) {
                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                    View listItem = listAdapter.getChildView(i, j, false, null,
                            listView);
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                    totalHeight += listItem.getMeasuredHeight();

                }
            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
        // An empty adapter gives 0 plus a divider times -1, a negative height, so it falls back to
        // TWOFIFTY pixels, as does any total under TEN.
        if (height < TEN) height = TWOFIFTY;
        params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Compares the installed versionName with the latest_version_of_app Remote Config value: an
     * installed version below it shows the non-cancelable upgrade dialog, while equal, higher or
     * an empty value on either side hides it. It reads the active config, so the call in onResume
     * uses values activated before this resume's fetch finishes; the update listener calls it
     * again after activation while home is current.
     */
    public void checkForUpdate() {
        try {
            Log.i("FB_Remote","ValvolineLaunchAct checkForUpdate");
            String versionCode = getAppVersion(ValvolineLaunchActivity.this);

            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

            String firebaseForceUpgradeVersion = mFirebaseRemoteConfig.getString("latest_version_of_app");
            mFirebaseRemoteConfig.getString("min_version_of_app");

            if (!TextUtils.isEmpty(firebaseForceUpgradeVersion)
                    && !TextUtils.isEmpty(versionCode)) {
                String forceUpgradePopupTitle = mFirebaseRemoteConfig.getString("force_popup_title");
                String forceUpgradePopupMessage = mFirebaseRemoteConfig.getString("android_force_popup_message");

                // Example: for strings "2.9" installed and "2.10" remote, 2 equals 2, then 9 is
                // below 10, so versionCompare returns -1 and the dialog shows even though "2.9"
                // sorts after "2.10" as plain text.
                if (versionCompare(versionCode, firebaseForceUpgradeVersion) < 0) {
                    //current version smaller
                    Log.i("FB_Remote", versionCode + " - CurrentAppVersion is smaller");
                    showForceUpgradeDialog(forceUpgradePopupTitle, forceUpgradePopupMessage);
                }else if(versionCompare(versionCode, firebaseForceUpgradeVersion) > 0){
                    //Firebase smaller version
                    Log.i("FB_Remote", firebaseForceUpgradeVersion + " - FirebaseForceUpgradeVersion is smaller");
                    fbDismiss();
                }else{
                    //both are equal
                    Log.i("FB_Remote", "ValvolineLaunchAct Both version are equal");
                    fbDismiss();
                }

            } else {
                Log.i("FB_Remote", "No Action required");
                fbDismiss();
            }
        }catch (Exception e){
            Log.e("TAG", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Hides the shared upgrade dialog only when it is showing, so calling it when no upgrade is
     * needed changes nothing.
     */
    private void fbDismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
            dialog.hide();
        }
    }

    /**
     * Compares dot-separated numbers segment by segment, building each segment's value from its
     * digits; the first unequal pair decides with 1 or -1, and 0 means all segments matched. A
     * segment absent from the shorter string counts as 0, so "1.2" and "1.2.0" compare equal.
     */
    static int versionCompare(String str1, String str2) {
        int vnum1 = 0, vnum2 = 0;
        for (int i = 0, j = 0; (i < str1.length() || j < str2.length()); ) {
            while (i < str1.length() && str1.charAt(i) != '.') {
                vnum1 = vnum1 * 10 + (str1.charAt(i) - '0');
                i++;
            }
            while (j < str2.length() && str2.charAt(j) != '.') {
                vnum2 = vnum2 * 10 + (str2.charAt(j) - '0');
                j++;
            }
            if (vnum1 > vnum2)
                return 1;
            if (vnum2 > vnum1)
                return -1;
            // Stepping one past the current index skips the dot; once a string is exhausted its
            // index just grows past the length, which the loop and inner whiles treat as a 0
            // segment.
            i++;
            j++;
            vnum1 = vnum2 = 0;
        }
        return 0;
    }

    /**
     * Returns the package's versionName, or the empty string when the lookup throws;
     * checkForUpdate then takes the no-action branch.
     */
    private String getAppVersion(Context context) {
        String result = "";

        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }

        return result;
    }

    /**
     * Fills the prebuilt dialog's title and message and rebinds its two buttons on every call,
     * then shows it unless the activity is finishing. The buttons open the store or the website
     * without dismissing, so the dialog stays until fbDismiss runs after a later check finds the
     * version current.
     */
    public void showForceUpgradeDialog(String title, String msg) {
        try {
            FAAnalytics.screenNameTrack(ValvolineLaunchActivity.this, "force_update_pop_up", LoginActivity.class);
            CustomTextView lblForceUpgradePPTitle = customLayout.findViewById(R.id.lbl_force_upgrade_pp_title);
            CustomTextView lblForceUpgradePPMessage = customLayout.findViewById(R.id.tvAppUpdateContent);

            lblForceUpgradePPTitle.setText(title);
            lblForceUpgradePPMessage.setText(msg);
            CustomTextView updateNowTextView = customLayout.findViewById(R.id.tvAppUpdateNow);
            CustomTextView viocWebView = customLayout.findViewById(R.id.tvviocnow);
            updateNowTextView.setOnClickListener(v -> {
                openAppInGooglePlay(ValvolineLaunchActivity.this);
            });
            viocWebView.setOnClickListener(v -> {
                openWebView();
            });
            if (!isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            LOG.e(TAG, "Error: ", e);
        }
    }

    private void openWebView() {
        FAAnalytics.onAuthenticationEvent(ValvolineLaunchActivity.this, "force_update_pop_up", "vioc_com", "Vioc.Com", "Tap");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.oilchange.example/"));
        startActivity(intent);
    }

    /**
     * Tries the market: scheme first, which resolves only when a store app handles it, and falls
     * back to the Play Store web page when that throws ActivityNotFoundException.
     */
    public void openAppInGooglePlay(Context context) {
        FAAnalytics.onAuthenticationEvent(ValvolineLaunchActivity.this, "force_update_pop_up", "update_now", "Update Now", "Tap");
        context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mobile.vioc")));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.mobile.vioc")));
        }
    }

    /**
     * Two separate progress views exist: this pair drives custom_loading_layout, used by the logo,
     * bottom bar, sign-out and startup paths, while showHamProgressBar and dismissHamProgressBar
     * drive custom_progress for drawer actions. Hiding the wrong one leaves the other visible.
     */
    public void showLoadingProgressDialog() {
        if (findViewById(R.id.custom_loading_layout).getVisibility() != View.VISIBLE) {
            findViewById(R.id.custom_loading_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * isDestroyed is checked because delayed runnables and network callbacks can arrive after the
     * activity is gone; a view that cannot be found surfaces as the caught NullPointerException.
     */
    public void dismissProgressDialog() {
        try {
            if (!isDestroyed()) {
                if (findViewById(R.id.custom_loading_layout).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.custom_loading_layout).setVisibility(View.GONE);
                }
            }
        } catch (NullPointerException e) {
            LOG.e(TAG, "Error: ", e);
        }
    }

    public void showHamProgressBar() {
        if (findViewById(R.id.custom_progress).getVisibility() != View.VISIBLE) {
            findViewById(R.id.custom_progress).setVisibility(View.VISIBLE);
        }
    }

    public void dismissHamProgressBar() {
        try {
            if (!isDestroyed()) {
                if (findViewById(R.id.custom_progress).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.custom_progress).setVisibility(View.GONE);
                }
            }
        } catch (NullPointerException e) {
            LOG.e(TAG, "Error: ", e);
        }
    }

    /**
     * Closes the drawer and asks for confirmation in a custom non-cancelable dialog. The wiring is
     * inverted relative to the ids: btn_positive is the No button, which reopens the drawer, and
     * btn_negative is Yes, which calls the logout request when online.
     */
    private void callLogout() {
        FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, "hamburger_menu", "hamburger_menu", "Sign Out", "Tap");
        drawerLayout.closeDrawer(GravityCompat.END);
        try {
            Dialog logoutDialog = new Dialog(this);
            logoutDialog.setContentView(R.layout.activity_iosdialog_sample);
            logoutDialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.layout_bg));
            logoutDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            logoutDialog.setCancelable(false);
            DisplayMetrics displayMetrics = getDeviceMetrics(context);
            // The dialog is 80 % of the screen width; for example a 1080 px wide screen gives an
            // 864 px dialog. The rating and feedback dialogs use the same sizing.
            int width = (int) (displayMetrics.widthPixels * 0.8);
            logoutDialog.getWindow().getAttributes().width = width;
            logoutDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationNew;
            Button btnNo = logoutDialog.findViewById(R.id.btn_positive);
            Button btnYes = logoutDialog.findViewById(R.id.btn_negative);
            TextView tvMessage = logoutDialog.findViewById(R.id.tvMessage);
            tvMessage.setText("Are you sure you want to sign out?");


            FAAnalytics.screenNameTrack(ValvolineLaunchActivity.this, "sign_out_pop_up", ValvolineLaunchActivity.class);
            btnYes.setOnClickListener((v) -> {
                showLoadingProgressDialog();
                FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, "sign_out_pop_up", "ok", "Ok", "Tap");
                if (CommonUtils.isConnected(this)) {
                    logoutAPICall();
                } else {
                    CommonUtils.showNoNetworkConnectivityAlert(this);
                }
                if (logoutDialog.isShowing()) {
                    logoutDialog.dismiss();
                }
            });

            btnNo.setOnClickListener((v) -> {
                if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.openDrawer(GravityCompat.END);
                }

                FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, "sign_out_pop_up", "cancel", "Cancel", "Tap");
                if (logoutDialog.isShowing()) {
                    logoutDialog.dismiss();
                }
            });
            if (!ValvolineLaunchActivity.this.isFinishing()) {
                logoutDialog.show();
            }
        } catch (Exception e) {
            drawerLayout.closeDrawer(GravityCompat.END);
            Log.e("ValvolineLaunchActivity", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Sends the logout with the token chosen in setupLocation. An HTTP answer clears the "main"
     * local values and rebuilds the drawer menu, both for an error code and for a success with a
     * body; a success with an empty body or a network failure clears nothing, and failure only
     * records an analytics event. Every callback hides the loading overlay.
     */
    private void logoutAPICall() {
        try {
            RetrofitCallBack<String> logoutCallBack = new RetrofitCallBack<String>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<String> call, @NonNull Response<String> response) {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() != null) {
                                CommonUtils.clearLocalValues(ValvolineLaunchActivity.this, "main");
                                // prepareListData rebuilds the drawer menu, so the guest flag and
                                // favourite-store check are evaluated again against the
                                // preferences after clearing.
                                prepareListData();
                            }
                        } catch (Exception e) {
                            Log.e("ValvolineLaunchActivity", Objects.requireNonNull(e.getMessage()));
                        }
                    } else {
                        Log.i("NEW_API_IMPLEMENTATION", "API call error");
                        CommonUtils.clearLocalValues(ValvolineLaunchActivity.this, "main");
                        prepareListData();
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<String> call, Throwable t) {
                    dismissProgressDialog();
                    FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, "sign_out_pop_up", "api_fail_state_log_out", "API Failure", "API Failure");
                }
            };
            UserProfileServices.getInstance().doLogout(this, token, logoutCallBack);
        } catch (Exception e) {
            dismissProgressDialog();
            Log.e("ValvolineLaunchActivity", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Rating schedule for signed-in users: each call adds one to APP_OPENCOUNT and only the counts
     * 2 and 6 can prompt. Trace: the count goes 1 to 2, not yet marked in IS_APPREVIEW and journey
     * count at most 1, so the initial prompt shows and itself sets IS_APPREVIEW and journey 5; at
     * count 6 with both set, the follow-up prompt shows. The checks after the first prompt use the
     * values read before it.
     */
    private void checkAppLaunch() {

        if (PreferenceManager.IS_LOGIN.getBooleanValue(this)) {
            int appComePeriodCount = PreferenceManager.APP_OPENCOUNT.getIntegerValue((this));
            appComePeriodCount += 1;
            PreferenceManager.APP_OPENCOUNT.setIntegerValue(this, appComePeriodCount);
            int journeyCount = PreferenceManager.APP_JOURNEYCOUNT.getIntegerValue(this);
            boolean isReviewed = PreferenceManager.IS_APPREVIEW.getBooleanValue(this);
            if (appComePeriodCount == 2 || appComePeriodCount == 6) {
                if (!isReviewed && (journeyCount <= 1)) {
                    showDialogFirstAppReview(INITIALPROMPTMSG);
                }
                // Marked with journey count 1 at count 2 or 6 only moves the journey count to 5
                // and stops, so the follow-up waits for a later prompt count.
                if (journeyCount == 1 && isReviewed) {
                    PreferenceManager.APP_JOURNEYCOUNT.setIntegerValue(this, 5);
                    return;
                } else if (journeyCount == 5 && isReviewed) {
                    showDialogFirstAppReview(FOLLOWUPPROMPTMSG);
                }
            }
        }
    }


    /**
     * Asks whether the user enjoys the app. The preferences are written when the dialog is built,
     * before any tap, so a shown prompt counts even if ignored: IS_APPREVIEW true, journey 5 and
     * IS_CLICK_WELCOME_POPUP_NO true. Yes continues to the store-rating dialog, No to the feedback
     * dialog.
     */
    private void showDialogFirstAppReview(String promptMsg) {
        try {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.activity_iosdialog_sample);
            dialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.layout_bg));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            dialog.setCancelable(false);
            DisplayMetrics displayMetrics = getDeviceMetrics(context);
            int width = (int) (displayMetrics.widthPixels * 0.8);
            dialog.getWindow().getAttributes().width = width;
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationNew;
            // As in callLogout, btn_positive carries the No action and btn_negative the Yes
            // action.
            Button btnNo = dialog.findViewById(R.id.btn_positive);
            Button btnYes = dialog.findViewById(R.id.btn_negative);
            FAAnalytics.screenNameTrack(ValvolineLaunchActivity.this, "enjoying_the_app_pop_up", this.getClass());

            PreferenceManager.IS_APPREVIEW.setBooleanValue(this, true);
            PreferenceManager.APP_JOURNEYCOUNT.setIntegerValue(this, 5);
            PreferenceManager.IS_CLICK_WELCOME_POPUP_NO.setBooleanValue(this, true);

            btnYes.setOnClickListener(v -> {
                FAAnalytics.reviewPromptInteraction(ValvolineLaunchActivity.this, "enjoying_the_app_pop_up", "enjoying_the_app_pop_up", "Yes", "Tap");
                showInAppDialog();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            btnNo.setOnClickListener(v -> {
                FAAnalytics.reviewPromptInteraction(ValvolineLaunchActivity.this, "enjoying_the_app_pop_up", "enjoying_the_app_pop_up", "No", "Tap");
                showFeedbackDialog();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            if (!ValvolineLaunchActivity.this.isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            Log.e("ValvolineLaunchActivity", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Reads the default display's metrics through the given context's window service; the dialogs
     * use its widthPixels for their 80 % width.
     */
    public DisplayMetrics getDeviceMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Second step after a Yes. Its Yes sets IS_APPREVIEW false, journey 5 and open count 6, then
     * opens the store page; its No marks IS_APPREVIEW and sets open count 6. With the count at 6,
     * the next launch makes it 7, past both prompt counts in checkAppLaunch, so no further prompt
     * follows unless the count is reset.
     */
    private void showInAppDialog() {
        boolean isReviewed = PreferenceManager.IS_APPREVIEW.getBooleanValue(this);
        PreferenceManager.APP_OPENCOUNT.getIntegerValue((this));
        if (!isReviewed) {
            strApp = getResources().getString(R.string.btn_asklater);
        } else {
            strApp = getResources().getString(R.string.dialog_ngt_btn);
        }
        strApp = getResources().getString(R.string.dialog_ngt_btn);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_iosdialog_sample);
        dialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.layout_bg));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.setCancelable(false);
        DisplayMetrics displayMetrics = getDeviceMetrics(context);
        int width = (int) (displayMetrics.widthPixels * 0.8);
        dialog.getWindow().getAttributes().width = width;
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationNew;
        FAAnalytics.screenNameTrack(ValvolineLaunchActivity.this, "yes_enjoying_the_app_pop_up", this.getClass());

        Button btnNo = dialog.findViewById(R.id.btn_positive);
        Button btnYes = dialog.findViewById(R.id.btn_negative);
        TextView tv = dialog.findViewById(R.id.tvMessage);
        tv.setText(getResources().getString(R.string.dialog_inapptxt));
        btnNo.setText(strApp);
        btnYes.setText(getResources().getString(R.string.dialog_pst_btn));
        btnYes.setOnClickListener(v -> {
            PreferenceManager.IS_APPREVIEW.setBooleanValue(getApplicationContext(), false);
            PreferenceManager.APP_JOURNEYCOUNT.setIntegerValue(getApplicationContext(), 5);
            FAAnalytics.reviewPromptInteraction(ValvolineLaunchActivity.this, "yes_enjoying_the_app_pop_up", "enjoying_the_app_pop_up", "Yes", "Tap");
            PreferenceManager.APP_OPENCOUNT.setIntegerValue(getApplicationContext(), 6);
            openAppstore();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(v -> {
            FAAnalytics.reviewPromptInteraction(ValvolineLaunchActivity.this, "yes_enjoying_the_app_pop_up", "enjoying_the_app_pop_up", "No", "Tap");
            if (strApp.equalsIgnoreCase(getResources().getString(R.string.btn_asklater)) || strApp.equalsIgnoreCase(getResources().getString(R.string.dialog_ngt_btn))) {
                PreferenceManager.IS_APPREVIEW.setBooleanValue(getApplicationContext(), true);
                PreferenceManager.APP_OPENCOUNT.setIntegerValue(getApplicationContext(), 6);
            } else {
                PreferenceManager.IS_APPREVIEW.setBooleanValue(getApplicationContext(), false);
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        if (!ValvolineLaunchActivity.this.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Second step after a No. The No label depends on the open count: at exactly 6 it is
     * dialog_ngt_btn when IS_CLICK_WELCOME_POPUP_NO is set and btn_asklater otherwise, and any
     * other count gives btn_asklater. Yes clears IS_APPREVIEW, sets journey 5 and opens an email
     * chooser; No sets IS_CLICK_FEEDBACK_NO and IS_APPREVIEW.
     */
    private void showFeedbackDialog() {
        boolean isReviewed = PreferenceManager.IS_APPREVIEW.getBooleanValue(this);
        int appInstalledPeriodCount = PreferenceManager.APP_OPENCOUNT.getIntegerValue((this));
        if (!isReviewed) {
            strFeedbck = getResources().getString(R.string.btn_asklater);
        } else {
            strFeedbck = getResources().getString(R.string.dialog_ngt_btn);
        }

        if (appInstalledPeriodCount == 6) {
            if (PreferenceManager.IS_CLICK_WELCOME_POPUP_NO.getBooleanValue(this)) {
                strFeedbck = getResources().getString(R.string.dialog_ngt_btn);
            } else {
                strFeedbck = getResources().getString(R.string.btn_asklater);
            }
        } else {
            strFeedbck = getResources().getString(R.string.btn_asklater);
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_iosdialog_sample);
        dialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.layout_bg));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.setCancelable(false);
        DisplayMetrics displayMetrics = getDeviceMetrics(context);
        int width = (int) (displayMetrics.widthPixels * 0.8);
        dialog.getWindow().getAttributes().width = width;
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationNew;
        FAAnalytics.screenNameTrack(ValvolineLaunchActivity.this, "not_enjoying_the_app_pop_up", this.getClass());

        Button btnNo = dialog.findViewById(R.id.btn_positive);
        Button btnYes = dialog.findViewById(R.id.btn_negative);
        TextView tv = dialog.findViewById(R.id.tvMessage);
        tv.setText(getResources().getString(R.string.dialog_feedbacktxt));
        btnNo.setText(strFeedbck);
        btnYes.setText(getResources().getString(R.string.dialog_pst_btn));
        btnYes.setOnClickListener(v -> {
            FAAnalytics.reviewPromptInteraction(ValvolineLaunchActivity.this, "not_enjoying_the_app_pop_up", "enjoying_the_app_pop_up", "Yes", "Tap");
            PreferenceManager.IS_APPREVIEW.setBooleanValue(getApplicationContext(), false);
            PreferenceManager.APP_JOURNEYCOUNT.setIntegerValue(getApplicationContext(), 5);
            sendEmail();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(v -> {
            FAAnalytics.reviewPromptInteraction(ValvolineLaunchActivity.this, "not_enjoying_the_app_pop_up", "enjoying_the_app_pop_up", "Ask Later", "Tap");

            if (strFeedbck.equalsIgnoreCase(getResources().getString(R.string.btn_asklater)) || strFeedbck.equalsIgnoreCase(getResources().getString(R.string.dialog_ngt_btn))) {
                PreferenceManager.IS_CLICK_FEEDBACK_NO.setBooleanValue(getApplicationContext(), true);
                PreferenceManager.IS_APPREVIEW.setBooleanValue(getApplicationContext(), true);


            } else {
                PreferenceManager.IS_APPREVIEW.setBooleanValue(getApplicationContext(), false);
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        if (!ValvolineLaunchActivity.this.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Builds an ACTION_SEND intent carrying address, subject and empty body as extras and sets a
     * mailto: ACTION_SENDTO intent as its selector, so the chooser lists only apps that handle
     * mailto. Uri.encode escapes the spaces of the subject in the mailto form.
     */
    private void sendEmail() {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            String uriText =
                    "mailto:" + Uri.encode("app_feedback@oilchange.example") +
                            "?subject=" + Uri.encode("Customer feedback for the Quick Lube app") +
                            "&body=" + Uri.encode("");
            Uri uri = Uri.parse(uriText);
            emailIntent.setData(uri);

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"app_feedback@oilchange.example"});
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Customer feedback for the Quick Lube app");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "");
            sendIntent.setSelector(emailIntent);
            startActivity(Intent.createChooser(sendIntent, "Send email using..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens this package's Play Store page through its https URL, built from getPackageName.
     */
    private void openAppstore() {
        try {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            LOG.e(TAG, "Error: ", e);
        }

    }

    /**
     * Startup work: resets two Constants flags, picks the auth token, runs the profile step behind
     * the loading overlay when online, asks for fine location if not granted, then stores a last
     * known location or asks for location settings. With extras present the token comes only from
     * them under Constants' auth-token key, and extras without that key leave token null;
     * preferences are read only when there are no extras.
     */
    private void setupLocation() {
        try {
            Constants.getInstance().setLoginFromGuest(false);
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                token = bundle.getString(Constants.getInstance().getAuthToken());
            } else {
                token = PreferenceManager.AUTH_TOKEN_NEW.getStringValue(getApplicationContext());
            }
            Constants.getInstance().setFetchedProfileInfo(false);
            if (CommonUtils.isConnected(this)) {
                showLoadingProgressDialog();
                getUserDetails();
            } else {
                CommonUtils.showNoNetworkConnectivityAlert(this);
            }

            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            myLocationListener = new MyLocationListener(ValvolineLaunchActivity.this);
            // The answer arrives later in onRequestPermissionsResult; on a first run
            // getLastKnownLocation below returns null because the permission is not yet held, so
            // the coordinates are stored from that callback instead.
            if (!CommonUtils.isLocationPermissionGranted(this)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ValvolineLaunchActivity.LH_PERMISSIONS_REQUEST_LOCATION);
            }
            if (CommonUtils.isLocationEnabled(ValvolineLaunchActivity.this)) {
                Location location = getLastKnownLocation();

                if (location != null) {
                    PreferenceManager.CURRENT_LATITUDE.setStringValue(this, "" + location.getLatitude());
                    PreferenceManager.CURRENT_LONGITUDE.setStringValue(this, "" + location.getLongitude());
                }
            } else {
                // Location services are off, so enableLoc asks Play services to resolve the
                // settings.
                enableLoc();
            }
            // Keeps the keyboard hidden on entry, so the drawer search field does not raise it by
            // itself.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            Log.e("ValvolineLaunchActivity", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Hides the loading overlay shown by setupLocation; onSuccessCouponCall also calls it when
     * tagging fails.
     */
    public void getUserDetails() {
        dismissProgressDialog();
    }


    /**
     * Successful coupon call
     */
    private void onSuccessCouponCall() {
        // Tags the UAirship channel with the stored email, the store number and the ZIP code from
        // userDetailsModel, each applied separately, then asks the coupon-showing fragments in the
        // nav host to reload. A failure while tagging is logged, getUserDetails hides the overlay,
        // and the reload below still runs.
        try {
            UAirship.shared().getChannel().editTags().addTag(PreferenceManager.EMAILID.getStringValue(this)).apply();
            UAirship.shared().getChannel().editTags().addTag(userDetailsModel.getStoreNumber()).apply();
            UAirship.shared().getChannel().editTags().addTag(userDetailsModel.getZipCode()).apply();
        } catch (Exception e) {
            LOG.e(TAG, "Error: " + e);
            getUserDetails();
        }


        final Fragment navHostFragment = getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_valvoline_launch);

        if (navHostFragment != null) {
            FragmentManager fragmentManager = navHostFragment.getChildFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();
            // Searches the nav host's child fragments, not the activity's own list; a
            // HomepageFragment reload ends the loop, whereas a MyCouponsFragmentNew reload lets it
            // continue to later fragments.
            for (Fragment fragment : fragments) {
                if (fragment instanceof HomepageFragment) {
                    ((HomepageFragment) fragment).loadCoupons();
                    break;
                } else if (fragment instanceof MyCouponsFragmentNew) {
                    ((MyCouponsFragmentNew) fragment).loadCoupons();
                }
            }
        }

    }

    /**
     * Asks Play services whether the device settings can satisfy a high-accuracy request with a 30
     * s interval and a 5 s fastest interval. When the check fails with RESOLUTION_REQUIRED the
     * system dialog for turning location on starts with request code 0; success only logs, and a
     * settings change that cannot be made here is logged as well.
     */
    public void enableLoc() {

        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(30 * 1000)
                .setFastestInterval(5 * 1000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // All location settings are satisfied.
                Log.i("onActivityResult", "Updating ");
            }
        });

        task.addOnFailureListener(this, e -> {
            // The failure is cast to ApiException to read its status code, and a
            // ResolvableApiException is rebuilt from that status to start the resolution.
            int statusCode = ((ApiException) e).getStatusCode();
            switch (statusCode) {
                case CommonStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        // Show the dialog by calling startResolutionForResult(), and check the
                        // result in onActivityResult().
                        ResolvableApiException resolvable = new ResolvableApiException(((ApiException) e).getStatus());
                        resolvable.startResolutionForResult(ValvolineLaunchActivity.this, 0);
                    } catch (IntentSender.SendIntentException sendEx) {
                        Log.e("GPS", "Unable to execute request.");
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    Log.e("GPS", "Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
            }
        });
    }


    /**
     * Without fine-location permission returns null. Otherwise asks each enabled provider for its
     * cached location and keeps the smallest accuracy radius, in meters, so gps at 12 m beats
     * network at 40 m; providers without a cached value are skipped, and the result is null when
     * none has one.
     */
    public Location getLastKnownLocation() {

        if (ContextCompat.checkSelfPermission(ValvolineLaunchActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = locationManager.getProviders(true);
            Location bestLocation = null;
            for (String provider : providers) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l == null) {
                    continue;
                }
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = l;
                }
            }
            return bestLocation;
        } else {
            return null;
        }

    }

    /**
     * Requests focus first and shows the keyboard 200 ms later, after the focus change has taken
     * effect; showSoftInput acts only on the view that holds input focus.
     */
    public void showKeyboard(final AutoCompleteTextView autoCompView) {
        autoCompView.requestFocus();
        autoCompView.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) ValvolineLaunchActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(autoCompView, 0);
            }
        }, 200);
    }

    /**
     * Wires the drawer search field: PlaceSuggestAdapter supplies suggestions, this activity's
     * onItemClick handles a picked one, and the dropdown is the drawer width less the dp68
     * dimension so it fits inside the drawer.
     */
    private void setupAutoCompleteView(AutoCompleteTextView autoCompleteTextView, final DrawerLayout.LayoutParams params) {
        placeSuggestAdapter = new PlaceSuggestAdapter(ValvolineLaunchActivity.this, R.layout.placesuggest_row);
        autoCompleteTextView.setAdapter(placeSuggestAdapter);
        autoCompleteTextView.setDropDownWidth((int) (params.width - getResources().getDimension(R.dimen.dp68)));
        autoCompleteTextView.setOnItemClickListener(this);

        autoCompleteTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Any edit, including a programmatic setText, marks the search as not done; the
                // trailing icon becomes the clear icon with text present and the search icon when
                // empty.
                searchDone = false;
                if (autoCompleteTextView.getText().length() > 0) {
                    autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.x_close, 0);
                } else {
                    autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.search_icon_copy, 0);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        autoCompleteTextView.setOnEditorActionListener((v, actionId, event) -> {

            // The IME search action uses the adapter's first suggestion once at least five
            // characters are typed; shorter input is consumed without any action, because true is
            // returned either way.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (autoCompleteTextView.getText().length() >= 5) {
                    try {
                        imm.hideSoftInputFromWindow(autoCompleteTextView.getWindowToken(), 0);
                        autoCompleteTextView.setText(placeSuggestAdapter.getItem(0));
                        autoCompleteTextView.dismissDropDown();

                        if (!placeSuggestAdapter.getItem(0).equalsIgnoreCase("")) {
                            // Unlike onItemClick, this path only stores the lookup map; it neither
                            // writes the location preferences nor navigates.
                            runOnUiThread(() -> locationLatLng = CommonUtils.getLatLngMapFromZipCodeFromHamburger(ValvolineLaunchActivity.this,
                                    placeSuggestAdapter.getItem(0), HAMBURGERMENU));
                            searchDone = true;
                        }

                    } catch (Exception e) {
                        LOG.e(TAG, "Error: ", e);
                    }
                }

                return true;
            }
            return false;
        });

        // Runs for every touch event, not just taps, so the focus, cursor and icon updates repeat
        // through a gesture. A release within the trailing drawable's width at the field's right
        // edge counts as the clear button: the text is cleared and the touch consumed. Other
        // touches force the keyboard open and return false so the field still handles them.
        autoCompleteTextView.setOnTouchListener((v, event) -> {
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.setCursorVisible(true);
            if (autoCompleteTextView.getText().length() > 0) {
                autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.x_close, 0);
            }

            // Only a finished search is wiped when the user taps the field again. Text still being
            // typed is kept.
            if (searchDone && autoCompleteTextView.getText().length() > 0) {
                autoCompleteTextView.setText("");
            }

            // Index 2 is the right-hand drawable, because getCompoundDrawables returns them in the
            // order left, top, right, bottom.
            final int DRAWABLE_RIGHT = 2;

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (autoCompleteTextView.getCompoundDrawables()[DRAWABLE_RIGHT] != null
                        && autoCompleteTextView
                        .getCompoundDrawables()[DRAWABLE_RIGHT]
                        .getBounds() != null
                        && event.getRawX() >= (autoCompleteTextView.getRight()
                        - autoCompleteTextView
                        .getCompoundDrawables()[DRAWABLE_RIGHT]
                        .getBounds().width())) {
                    if (autoCompleteTextView.getText().length() > 0) {
                        autoCompleteTextView.setText("");
                    }
                    return true;
                }
            }

            imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            return false;
        });
    }


    /**
     * Routes a drawer menu name. Coupons, My Favorite Store, Settings and FAQs show the drawer
     * progress bar and reach their hamburger helper, directly or after the 4000 ms pops when more
     * than two fragments are attached; Call Us starts the phone-permission check, Logout the
     * sign-out dialog, and Log In / Sign Up only closes the drawer. Nothing runs until
     * navController has a current destination.
     */
    private void selectItem(String strText, int position) {
        // position is used as an index among the list's currently laid-out child views; an index
        // with no view throws NullPointerException, which the catch at the end of this method
        // logs.
        expandableList.getChildAt(position).setSelected(true);
        try {
            FAAnalytics.screenNameTrack(ValvolineLaunchActivity.this, "hamburger_menu", this.getClass());
            if (navController != null && navController.getCurrentDestination() != null) {

                // navId and frag are read now, before any delay, so the helpers act on the screen
                // that was current at tap time.
                int navId = navController.getCurrentDestination().getId();
                Fragment frag = getVisibleFragment();
                switch (strText) {
                    case "Coupons":
                        FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, "hamburger_menu", "hamburger_menu", "Coupons", "Tap");
                        showHamProgressBar();
                        if (getSupportFragmentManager().getFragments().size() > 2) {
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                // delayed code
                                if (frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) {

                                    if (!getSupportFragmentManager().isStateSaved()) {
                                        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    }
                                }
                                if (!getSupportFragmentManager().isDestroyed()) {

                                    if( getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                                        if (!getSupportFragmentManager().isStateSaved()) {
                                            getSupportFragmentManager().popBackStackImmediate();
                                        }
                                    }
                                }
                                hamburgerCoupons(navId, frag);
                            }, 4000);
                        } else {
                            hamburgerCoupons(navId, frag);
                        }

                        break;
                    case "My Favorite Store":
                        FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, "hamburger_menu", "hamburger_menu", "Favorite Store", "Tap");
                        showHamProgressBar();
                        if (getSupportFragmentManager().getFragments().size() > 2) {
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                // delayed code
                                if (frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) {

                                    if (!getSupportFragmentManager().isStateSaved()) {
                                        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    }
                                }
                                if (!getSupportFragmentManager().isDestroyed()) {

                                    if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                                        if (!getSupportFragmentManager().isStateSaved()) {
                                            getSupportFragmentManager().popBackStackImmediate();
                                        }
                                    }
                                }
                                hamburgerFav(frag);
                            }, 4000);
                        } else {
                            hamburgerFav(frag);
                        }
                        break;
                    case "Settings":
                        FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, "hamburger_menu", "hamburger_menu", strSettings, "Tap");
                        showHamProgressBar();
                        if (getSupportFragmentManager().getFragments().size() > 2) {
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                // delayed code
                                if (frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) {

                                    if (!getSupportFragmentManager().isStateSaved()) {
                                        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    }
                                }

                                if (!getSupportFragmentManager().isDestroyed()) {

                                    if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                                        if (!getSupportFragmentManager().isStateSaved()) {
                                            getSupportFragmentManager().popBackStackImmediate();
                                        }
                                    }
                                }
                                hamburgerSettings(frag);
                            }, 4000);
                        } else {
                            hamburgerSettings(frag);
                        }
                        break;
                    case "FAQs":
                        FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, "hamburger_menu", "hamburger_menu", "Faqs", "Tap");
                        showHamProgressBar();
                        if (getSupportFragmentManager().getFragments().size() > 2) {
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                // delayed code

                                if (frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) {

                                    if (!getSupportFragmentManager().isStateSaved()) {
                                        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    }
                                }

                                if (!getSupportFragmentManager().isDestroyed()) {
                                    if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                                        if (!getSupportFragmentManager().isStateSaved()) {
                                            getSupportFragmentManager().popBackStackImmediate();
                                        }
                                    }
                                }
                                hamburgerFaq(frag);
                            }, 4000);
                        } else {
                            hamburgerFaq(frag);
                        }
                        break;
                    case "Call Us":
                        FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, "hamburger_menu", "hamburger_menu", "Call Us", "Tap");
                        drawerLayout.closeDrawers();
                        checkPermission();
                        break;
                    case "Logout":
                        drawerLayout.closeDrawers();
                        callLogout();
                        break;
                    case "Log In / Sign Up":
                        drawerLayout.closeDrawers();
                        break;
                }
            }
        } catch (IllegalStateException | NullPointerException e) {
            LOG.e(TAG, "Error: ", e);
        }
    }

    /**
     * Pops a captured detail fragment only while the activity is alive, hides the drawer progress
     * bar, closes the drawer, restores hamburger mode and the bottom bar, then navigates to the
     * coupons destination.
     */
    private void hamburgerCoupons(int navId, Fragment newFrag) {

        if ((newFrag instanceof CouponDetailsFragment || newFrag instanceof ServicesFullFragment || newFrag instanceof StoreDetailsFragment) && !isFinishing() && !isDestroyed()) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        dismissHamProgressBar();
        drawerLayout.closeDrawers();


        setHambrgerIconVisibility(true);
        bottomNavigationView.setVisibility(View.VISIBLE);
        navController.navigate(R.id.navigation_coupons);
    }

    /**
     * Same steps ending at the store-details destination; its About title comes from the
     * destination listener registered in updateTitle.
     */
    private void hamburgerFav(Fragment frag) {
        if ((frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) && !isFinishing() && !isDestroyed()) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        dismissHamProgressBar();
        drawerLayout.closeDrawers();


        navController.navigate(R.id.navigation_storeDetails);

        setHambrgerIconVisibility(true);
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    /**
     * Same steps for settings, with the title also set directly here alongside the destination
     * listener.
     */
    private void hamburgerSettings(Fragment frag) {
        if ((frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) && !isFinishing() && !isDestroyed()) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        dismissHamProgressBar();
        drawerLayout.closeDrawers();


        navController.navigate(R.id.navigation_settings);
        tvHeaderTitle.setText(strSettings);
        setHambrgerIconVisibility(true);
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    /**
     * Same steps for the FAQ destination, again setting the title directly as well.
     */
    private void hamburgerFaq(Fragment frag) {
        if ((frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) && !isFinishing() && !isDestroyed()) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        dismissHamProgressBar();
        drawerLayout.closeDrawers();


        navController.navigate(R.id.navigation_faq);
        tvHeaderTitle.setText("FAQs");

        setHambrgerIconVisibility(true);
        bottomNavigationView.setVisibility(View.VISIBLE);
    }

    /**
     * Offline, only the no-network alert appears and navigation and drawer stay as they are.
     * Online, the web view destination receives the bundle, the title is set by hand because
     * updateTitle has no case for this destination, the back arrow replaces the hamburger with the
     * drawer locked closed, and the bottom bar is hidden.
     */
    private void callWebView(Bundle bundle, String title) {
        if (CommonUtils.isConnected(this)) {
            if (navController != null) {
                navController.navigate(R.id.navigation_webviewFragment, bundle);
                tvHeaderTitle.setText(title);
                setHambrgerIconVisibility(false);
                bottomNavigationView.setVisibility(View.GONE);

                drawerLayout.closeDrawers();
            }
        } else {
            CommonUtils.showNoNetworkConnectivityAlert(this);
        }
    }

    /**
     * Builds StoreDetailsFragment arguments from the favourite-store preferences, turning the
     * stored JSON into status and, when a service-center JSON is saved, storeserial. The fragment
     * is added straight to the nav host's container through the activity's FragmentManager,
     * outside the nav graph and without a back-stack entry, so getVisibleFragment finds it and
     * onBackPressed removes it with a remove transaction.
     */
    private void showMyFavStore() {
        Bundle bundle = new Bundle();
        bundle.putString("id", PreferenceManager.STORE_FAV.getStringValue(getApplicationContext()));
        bundle.putBoolean("isWaitList", PreferenceManager.FAV_WAIT_TIME.getBooleanValue(getApplicationContext()));
        bundle.putString("store_expected_waittime", PreferenceManager.FAV_STORE_WAITTIME.getStringValue(getApplicationContext()));
        bundle.putSerializable("status", (StoreDetails) CommonUtils.convertJsonToClass(PreferenceManager.FAV_STORE_DETAILS.getStringValue(getApplicationContext()), StoreDetails.class));

        if (!PreferenceManager.FAV_SERVICE_CENTER.getStringValue(getApplicationContext()).equalsIgnoreCase("")) {
            bundle.putSerializable("storeserial", (ServiceCenters) CommonUtils.convertJsonToClass(PreferenceManager.FAV_SERVICE_CENTER.getStringValue(getApplicationContext()), ServiceCenters.class));
        }

        // page_name passes the current toolbar title on to the store-details fragment.
        bundle.putString("page_name", tvHeaderTitle.getText().toString());

        FragmentManager fm = getSupportFragmentManager();
        StoreDetailsFragment storeDetailsFragment = new StoreDetailsFragment();
        storeDetailsFragment.setArguments(bundle);
        FragmentTransaction beginTransaction = fm.beginTransaction();
        beginTransaction.add(R.id.nav_host_fragment_activity_valvoline_launch, storeDetailsFragment, "StoreDetailsFragment");
        // commitAllowingStateLoss lets the add go through even after state has been saved instead
        // of throwing.
        beginTransaction.commitAllowingStateLoss();

    }

    /**
     * true is top-level mode: logo and hamburger shown, back arrow hidden, end drawer unlocked.
     * false is detail mode: back arrow shown and the end drawer locked closed, so it cannot be
     * swiped open either.
     */
    public void setHambrgerIconVisibility(boolean value) {
        if (value) {
            imvHeaderLogo.setVisibility(View.VISIBLE);
            imvHamburgerIcon.setVisibility(View.VISIBLE);
            rlayGlobalBack.setVisibility(View.GONE);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
        } else {
            imvHeaderLogo.setVisibility(View.GONE);
            imvHamburgerIcon.setVisibility(View.GONE);
            rlayGlobalBack.setVisibility(View.VISIBLE);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        }
    }


    /**
     * Rebuilds the drawer's expandable menu: Coupons, FAQs, Settings and Call Us, then an entry
     * with no name, and for a signed-in user with a saved favourite store a My Favorite Store
     * entry inserted at index 1. The names set here are the keys selectItem switches on, so a
     * renamed entry needs the same change there. listDataChild starts empty and is handed to the
     * adapter.
     */
    public void prepareListData() {

        float fontSize = getResources().getDimension(R.dimen._40sdp);

        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();

        // Adding menu headers
        ExpandedMenuModel item = new ExpandedMenuModel();
        item.setIconName("Coupons");
        item.setMenuIconImg(CommonUtils.getDrawableImg(this, R.string.fa_tag_solid, true, false, fontSize, ContextCompat.getColor(this, R.color.ocean_blue), false));
        item.setRightArrowiconImg(null);
        item.setRotation(0);
        listDataHeader.add(item);

        item = new ExpandedMenuModel();
        item.setIconName("FAQs");
        item.setRotation(0);
        item.setMenuIconImg(CommonUtils.getDrawableImg(this, R.string.fa_question_circle, true, false, fontSize, ContextCompat.getColor(this, R.color.ocean_blue), false));
        item.setRightArrowiconImg(null);
        listDataHeader.add(item);

        item = new ExpandedMenuModel();
        item.setIconName("Settings");
        item.setRotation(0);
        item.setMenuIconImg(CommonUtils.getDrawableImg(this, R.string.fa_cog_solid, true, false, fontSize, ContextCompat.getColor(this, R.color.ocean_blue), false));
        item.setRightArrowiconImg(null);

        listDataHeader.add(item);

        item = new ExpandedMenuModel();
        item.setIconName("Call Us");
        item.setRotation(90);
        item.setMenuIconImg(CommonUtils.getDrawableImg(this, R.string.fa_phone_solid, true, false, fontSize, ContextCompat.getColor(this, R.color.ocean_blue), true));
        item.setRightArrowiconImg(null);

        listDataHeader.add(item);

        item = new ExpandedMenuModel();
        listDataHeader.add(item);

        boolean flag = PreferenceManager.IS_GUEST_USER.getBooleanValue(getApplicationContext());
        if (!flag) {
            if (!PreferenceManager.STORE_FAV.getStringValue(getApplicationContext()).equalsIgnoreCase("")) {
                item = new ExpandedMenuModel();
                item.setIconName("My Favorite Store");
                item.setMenuIconImg(CommonUtils.getDrawableImg(this, R.string.fa_heart, true, false, fontSize, ContextCompat.getColor(this, R.color.ocean_blue), false));
                item.setRightArrowiconImg(null);
                item.setRotation(0);
                listDataHeader.add(1, item);

            } else {
                if (listDataHeader.get(1).getIconName().equalsIgnoreCase("My Favorite Store")) {
                    listDataHeader.remove(1);
                }

            }
        }

        ExpandableListAdapter listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild, expandableList);

        // setting list adapter
        expandableList.setAdapter(listAdapter);

        // heightType 1 with group 0 counts every group row plus group 0's children while it is
        // collapsed, which it is on a freshly set adapter.
        setListViewHeight(expandableList, 0, 1);
    }

    /**
     * Takes navController from the NavHostFragment, which the layout must provide under that id,
     * and binds both the drawer NavigationView and the bottom bar. Both item listeners are then
     * replaced: the drawer's by onNavigationItemSelected, the bottom bar's by a listener that pops
     * detail fragments and navigates through navigationMethod. Bottom-bar icons are drawn from
     * font glyphs on both the normal and the exception path.
     */
    private void setupNavigation() {
        try {

            final NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment_activity_valvoline_launch);

            navController = navHostFragment.getNavController();

            // Home, location and coupons are the top-level destinations that onSupportNavigateUp
            // treats as having no Up target.
            appBarConfiguration = new AppBarConfiguration.Builder(
                    R.id.navigation_home, R.id.navigation_location, R.id.navigation_coupons)
                    .build();
            NavigationUI.setupWithNavController(navigationView, navController);
            NavigationUI.setupWithNavController(bottomNavigationView, navController);

            navigationView.setNavigationItemSelectedListener(this);

            // Returning true lets the bar mark the item selected at once, while the navigation
            // itself may follow 3000 ms later. Here only CouponDetailsFragment and
            // ServicesFullFragment trigger the clear-all pop before the single pop;
            // navigationMethod also handles StoreDetailsFragment.
            bottomNavigationView.setOnItemSelectedListener(item -> {
                showLoadingProgressDialog();
                Fragment frag = getVisibleFragment();

                if (getSupportFragmentManager().getFragments().size() > 2) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        // delayed code

                        if (ValvolineLaunchActivity.this.isFinishing() || getSupportFragmentManager().isStateSaved()) {
                            Log.w("BottomNav", "Activity is finishing or state saved. Skipping pop operations.");
                            navigationMethod(navController, item, frag);
                            return; // Exit the runnable safely
                        }

                        try {
                            if (frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment) {
                                if (!getSupportFragmentManager().isStateSaved()) {
                                    getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                } else {
                                    Log.w("BottomNav", "State saved before popping all backstack inclusive.");
                                }
                            }

                            if (!getSupportFragmentManager().isDestroyed()
                                    && getSupportFragmentManager().getBackStackEntryCount() >= 1
                                    && !getSupportFragmentManager().isStateSaved()) {
                                getSupportFragmentManager().popBackStackImmediate();
                            } else {
                                Log.w("BottomNav", "State saved or backstack empty/destroyed before final pop.");
                            }

                            navigationMethod(navController, item, frag);
                        } catch (IllegalStateException e) {
                            Log.e("BottomNav", "Caught IllegalStateException after delay.", e);
                            navigationMethod(navController, item, frag);
                        }

                    }, 3000);
                } else {
                    navigationMethod(navController, item, frag);
                }
                return true;
            });
            // Glyphs are listed in bottom-bar menu order, home, location, coupons, because
            // renderMenuIcons matches them to items by index.
            int[] icons = {R.string.fa_home_solid, R.string.fa_map_marker_alt_solid
                    , R.string.fa_tag_solid};

            renderMenuIcons(bottomNavigationView.getMenu(), icons);
        } catch (Exception e) {
            Log.e("ValvolineLaunchActivity", e.toString());
            int[] icons = {R.string.fa_home_solid, R.string.fa_map_marker_alt_solid
                    , R.string.fa_tag_solid};

            renderMenuIcons(bottomNavigationView.getMenu(), icons);
        }

    }

    /**
     * Clears detail fragments from the activity back stack, pops the nav back stack to the start
     * destination, hides the loading overlay, then navigates to the chosen tab and logs it.
     * Popping to the start first keeps repeated tab switches from stacking destinations; an item
     * id matching none of the three tabs only does the pops.
     */
    private void navigationMethod(NavController navController, MenuItem item, Fragment frag) {
        try {
            if (frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) {
                getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            if (frag instanceof ServicesFullFragment) {
                getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            if (frag instanceof CouponDetailsFragment) {
                getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            // inclusive false keeps the start destination itself on the stack.
            navController.popBackStack(navController.getGraph().getStartDestination(), false);

            dismissProgressDialog();
            if (item.getItemId() == R.id.navigation_home) {
                navController.navigate(R.id.navigation_home);
                FAAnalytics.screenNameTrack(this, "home_screen", this.getClass());
                FAAnalytics.onAuthenticationEvent(this, "home_screen", "bottom_navigation", "Home", "Tap");
            } else if (item.getItemId() == R.id.navigation_location) {
                drawerLayout.setFitsSystemWindows(true);
                navController.navigate(R.id.navigation_location);
                FAAnalytics.screenNameTrack(this, "locations_screen", this.getClass());
                FAAnalytics.onAuthenticationEvent(this, "locations_screen", "bottom_navigation", "Locations", "Tap");
            } else if (item.getItemId() == R.id.navigation_coupons) {
                navController.navigate(R.id.navigation_coupons);
                FAAnalytics.screenNameTrack(this, "coupons_screen", this.getClass());
                FAAnalytics.onAuthenticationEvent(this, "coupons_screen", "bottom_navigation", "Coupons", "Tap");
            }
        } catch (IllegalStateException e) {
            Log.e("ValvolineLaunchActivity", e.toString());
        }
    }

    /**
     * Returns the first fragment in the activity's own FragmentManager list that is a
     * CouponDetailsFragment, ServicesFullFragment, ServicesFragment or StoreDetailsFragment, or
     * null. The NavHostFragment's child manager is not searched, so only fragments added straight
     * to the activity, as showMyFavStore does, are found.
     */
    private Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    if (fragment instanceof CouponDetailsFragment
                            || fragment instanceof ServicesFullFragment
                            || fragment instanceof ServicesFragment
                            || fragment instanceof StoreDetailsFragment) {
                        return fragment;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Gives each menu item without a submenu a FontDrawable from iconArr at the same index, tinted
     * with the unselected color and sized to _120sdp; iconArr needs an entry for every such
     * position, so a fourth plain item with a three-entry array throws
     * ArrayIndexOutOfBoundsException.
     */
    private void renderMenuIcons(Menu menu, int[] iconArr) {
        FontDrawable fontDrawable;
        float icon_size = getResources().getDimension(R.dimen._120sdp);

        for (int icon = 0, len = menu.size(); icon < len; icon++) {
            if (!menu.getItem(icon).hasSubMenu()) {
                fontDrawable = new FontDrawable(this, iconArr[icon], true, false);
                fontDrawable.setTextColor(ContextCompat.getColor(this, R.color.list_background_pressed));
                fontDrawable.setTextSize(icon_size);
                menu.getItem(icon).setIcon(fontDrawable);
            }
        }
    }

    /**
     * Registers a destination listener that sets the toolbar title for home, location, coupons,
     * settings, FAQ and store details and restores top-level chrome for each. Destinations without
     * a case, such as the web view, keep the last title set, which is why callWebView sets its
     * own. onResume calls this on every resume, adding a listener each time.
     */
    public void updateTitle(NavController navController) {
        try {
            navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
                if (destination.getId() == R.id.navigation_home) {
                    tvHeaderTitle.setText(getResources().getString(R.string.home));
                    showHideBottomNavigation(destination.getId());
                } else if (destination.getId() == R.id.navigation_location) {
                    tvHeaderTitle.setText(getResources().getString(R.string.location_title));
                    showHideBottomNavigation(destination.getId());
                } else if (destination.getId() == R.id.navigation_coupons) {
                    tvHeaderTitle.setText(getResources().getString(R.string.coupons));
                    showHideBottomNavigation(destination.getId());
                } else if (destination.getId() == R.id.navigation_settings) {
                    tvHeaderTitle.setText(getResources().getString(R.string.settings));
                    showHideBottomNavigation(destination.getId());
                } else if (destination.getId() == R.id.navigation_faq) {
                    tvHeaderTitle.setText(getResources().getString(R.string.faq));
                    showHideBottomNavigation(destination.getId());
                } else if (destination.getId() == R.id.navigation_storeDetails) {
                    tvHeaderTitle.setText("About");
                    showHideBottomNavigation(destination.getId());
                }
            });
        } catch (Exception e) {
            Log.e("ValvolineLaunchActivity", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Shows the drawer view and bottom bar, returns to hamburger mode and highlights the bottom
     * item whose id equals the destination id.
     */
    private void showHideBottomNavigation(int destionationId) {


        navigationView.setVisibility(View.VISIBLE);
        bottomNavigationView.setVisibility(View.VISIBLE);
        setHambrgerIconVisibility(true);

        updateMenuIcon(bottomNavigationView.getMenu(), destionationId);
    }

    /**
     * Public helpers for hiding the bottom bar or restoring it with a chosen hamburger or
     * back-arrow mode and a highlighted item.
     */
    public void hideBottomNav() {
        bottomNavigationView.setVisibility(View.GONE);
    }

    public void showBottomNav(int destionationId, boolean isHamburgerVisible) {
        setHambrgerIconVisibility(isHamburgerVisible);
        bottomNavigationView.setVisibility(View.VISIBLE);
        updateMenuIcon(bottomNavigationView.getMenu(), destionationId);
    }

    /**
     * Tints each item's icon blue when its id equals destionationId and grey otherwise, so
     * bottom-bar menu ids must match nav graph destination ids; for a destination without a bottom
     * item, such as settings, every icon turns grey.
     */
    public void updateMenuIcon(Menu menu, int destionationId) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (destionationId == item.getItemId()) {
                item.getIcon().setColorFilter(ContextCompat.getColor(this, R.color.ocean_blue), PorterDuff.Mode.SRC_IN);
            } else {
                item.getIcon().setColorFilter(ContextCompat.getColor(this, R.color.list_background_pressed), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * The Up item goes to onBackPressed and any other item toggles the end drawer; returning true
     * reports every item as handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END);
            } else {
                drawerLayout.openDrawer(GravityCompat.END);
            }
        }

        return true;
    }

    /**
     * Returns true without inflating anything, so the options menu stays empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Looks the controller up again from the nav host view; NavigationUI handles Up unless the
     * current destination is one of the three top-level ones, and then the default handling runs.
     */
    @Override
    public boolean onSupportNavigateUp() {
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_valvoline_launch);
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    /**
     * Back handling in order: more than two attached fragments first resets window brightness, and
     * an open drawer just closes. Otherwise the current nav destination decides; on location,
     * coupons and other destinations a layered detail fragment is removed from the nav host
     * container rather than moving in the graph, and without one navigateUp is used.
     */
    @Override
    public void onBackPressed() {

        try {
            int mainFragmentsCount = getSupportFragmentManager().getFragments().size();
            if (mainFragmentsCount > 2) {
                onSetDefaultBrightness();
            }
            Fragment frag = getVisibleFragment();
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END);
            } else {
                if (navController != null) {
                    int navId = navController.getCurrentDestination().getId();

                    // On home the default back runs first; then, with at most three attached
                    // fragments, a store or coupon detail also sets the title to Home and
                    // navigates up, while no visible detail at all finishes the activity and calls
                    // the splash screen activity's onCancel.
                    if (navId == R.id.navigation_home) {
                        super.onBackPressed();
                        if (mainFragmentsCount <= 3) {
                            if (frag instanceof StoreDetailsFragment || frag instanceof CouponDetailsFragment) {
                                tvHeaderTitle.setText("Home");
                                navController.navigateUp();
                            }

                            if (frag == null) {
                                finish();
                                ValvolineSplashScreenActivity.onCancel();
                            }
                        }
                    } else if (navId == R.id.navigation_location) {
                        if (mainFragmentsCount > 2) {
                            // remove targets the fragment currently found under the nav host
                            // container id, which is the layered detail when one was added there;
                            // commitAllowingStateLoss lets it run even after state is saved.
                            getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_valvoline_launch)).commitAllowingStateLoss();
                            if (mainFragmentsCount <= 3) {
                                if (frag instanceof StoreDetailsFragment || frag instanceof CouponDetailsFragment) {
                                    tvHeaderTitle.setText(getResources().getString(R.string.location_title));
                                }
                            }
                        } else {
                            navController.navigateUp();
                        }
                    } else if (navId == R.id.navigation_coupons) {
                        tvHeaderTitle.setText(getResources().getString(R.string.coupons));

                        if (mainFragmentsCount > 2) {
                            getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_valvoline_launch)).commitAllowingStateLoss();
                        } else {
                            navController.navigateUp();
                        }
                    } else {
                        // On other destinations a ServicesFullFragment also counts as a layered
                        // detail to remove.
                        if (frag instanceof StoreDetailsFragment || frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment) {
                            getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_valvoline_launch)).commitAllowingStateLoss();
                        } else {
                            navController.navigateUp();
                        }
                    }


                } else {
                    navController.navigateUp();
                }
            }

        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Loads in-app defaults from remote_config_defaults, fetches with a 3600 s minimum interval
     * and activates on success, then registers a real-time update listener. All three run
     * asynchronously, so checkForUpdate called right after this in onResume may still see earlier
     * values.
     */
    private void firebaseRemoteConfigFetch() {
        Log.i("FB_Remote", "firebaseRemoteConfigFetch => ValvolineLauchAct");
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {

                            // Collection is enabled when perf_disable is false, hence the
                            // negation; the value read here can come from the defaults file or an
                            // earlier activation.
                            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(
                                    !mFirebaseRemoteConfig.getBoolean("perf_disable"));
                        } else {
                            Log.d("Error: ", "Facing error while setting default parameter");
                        }
                    }
                });


        mFirebaseRemoteConfig.fetch(3600)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.i("FB_Remote", "ValvolineLauchAct Config params updated");
                        mFirebaseRemoteConfig.activate();
                    } else {
                        Log.d("Error: ", "Fetch failed");
                    }
                });

        // The registration is kept so onPause can remove it. Each update activates the new values
        // and, only while home is the current destination, runs checkForUpdate again.
        configUpdateListenerRegistration = mFirebaseRemoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
            @Override
            public void onUpdate(ConfigUpdate configUpdate) {
                Log.i("FB_Remote", "Updated keys: " + configUpdate.getUpdatedKeys());
                mFirebaseRemoteConfig.activate().addOnCompleteListener(firebase -> {
                    if (navController != null && navController.getCurrentDestination().getId() == R.id.navigation_home) {
                        checkForUpdate();
                    }
                });
            }

            @Override
            public void onError(FirebaseRemoteConfigException error) {
                Log.w("FB_Remote", "Config update error with code: " + error.getCode(), error);
            }
        });
    }

    /**
     * On each resume: refresh destination titles, start the Remote Config refresh, check for a
     * forced upgrade, apply the auto-logout rule, reset brightness to the system value and request
     * a fresh access token.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (navController != null) {
                updateTitle(navController);
            }
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
        }

        firebaseRemoteConfigFetch();
        checkForUpdate();

        try {
            Calendar cal = Calendar.getInstance();
            // Two-digit-year timestamp handed together with the stored AUTOlOGIN_TIME string to
            // calculateAutoLogin.
            String currentTimestamp = new SimpleDateFormat("yy/MM/dd HH:mm:ss").format(cal.getTime());
            boolean isGuestUser = PreferenceManager.IS_GUEST_USER.getBooleanValue(getApplicationContext());
            if (!isGuestUser) {
                String userAutoLoginTime = PreferenceManager.AUTOlOGIN_TIME.getStringValue(getApplicationContext());
                boolean isTimetologout = CommonUtils.calculateAutoLogin(userAutoLoginTime, currentTimestamp);
                // When calculateAutoLogin returns true for a signed-in user, the session ends
                // unless IS_FIRST_LAUNCH or IS_AUTO_LOGIN is set: local values are cleared,
                // LoginActivity starts and finishAffinity closes the task's activities. With
                // either flag set, IS_FIRST_LAUNCH is only turned off instead.
                if (isTimetologout) {
                    boolean isFirstLaunch = PreferenceManager.IS_FIRST_LAUNCH.getBooleanValue(getApplicationContext());
                    boolean isAutoLogin = PreferenceManager.IS_AUTO_LOGIN.getBooleanValue(getApplicationContext());
                    if (!isFirstLaunch && !isAutoLogin) {
                        Constants.getInstance().setLoginFromGuest(false);
                        CommonUtils.clearLocalValues(ValvolineLaunchActivity.this, "main");
                        startActivity(new Intent(ValvolineLaunchActivity.this, LoginActivity.class));
                        finish();
                        finishAffinity();
                    } else {
                        PreferenceManager.IS_FIRST_LAUNCH.setBooleanValue(getApplicationContext(), false);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("ValvolineLaunchActivity", Objects.requireNonNull(e.getMessage()));
        }
        onSetDefaultBrightness();
        getAuthValueCore();
    }

    /**
     * Requests a client-credentials access token; the answer arrives in authRespCallBackValue.
     */
    public void getAuthValueCore() {
        try {
            AuthService.getInstance().getAuthToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET",
                    "client_credentials", "access_token",
                    authRespCallBackValue);
        } catch (Exception e) {
            LOG.e("CoreFragment", e.getMessage());
        }
    }

    /**
     * A successful response stores the access token with the current time in milliseconds. Each
     * failure with AUTH_TOKEN_VAL at 0, 1 or 2 starts a new request and then increments it, giving
     * at most three retries over the activity's lifetime.
     */
    private final RetrofitCallBack<AuthResponse> authRespCallBackValue =
            new RetrofitCallBack<AuthResponse>() {
                @Override
                public void onResponse(@NonNull Call<AuthResponse> call, @NonNull Response<AuthResponse> response) {
                    if (response.isSuccessful()) {
                        LOG.d("auth_succ_launch", "Access token received");
                        PreferenceManager.saveAccessToken(context, response.body().getAccess_token(), System.currentTimeMillis());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AuthResponse> call, Throwable t) {
                    if (AUTH_TOKEN_VAL < 3) {
                        getAuthValueCore();
                        AUTH_TOKEN_VAL++;
                    }
                }
            };

    /**
     * Replaces NavigationUI's drawer item handling: it only checks the item and closes the
     * drawers, without navigating; the expandable list drives drawer navigation.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        menuItem.setChecked(true);
        drawerLayout.closeDrawers();
        return true;
    }

    public void onSeBrightness() {
        checkIfWritePermissionPresent();

    }

    /**
     * Sets this window's brightness to 0.9 and keeps the screen on; the window attribute affects
     * only this activity's window, and onSetDefaultBrightness later sets the brightness back from
     * the system value.
     */
    private void checkIfWritePermissionPresent() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = 0.9f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Takes a percentage and stores it as a 0 to 1 window brightness; results below 0.01,
     * including 0, are raised to 0.01, so 0 % becomes 0.01 and 50 % becomes 0.5.
     */
    private void setBrightness(int brightness) {

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = brightness / (float) 100;
        if (layoutParams.screenBrightness < 0.01f) layoutParams.screenBrightness = 0.01f;
        window.setAttributes(layoutParams);
    }

    public void onSetDefaultBrightness() {
        // Reads the system brightness setting and falls back to 0 when it cannot be read. The
        // 0 to 255 value is turned into the percentage setBrightness takes.
        int getCurrentBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
        // Integer arithmetic truncates: a system value of 128 gives 12800 / 255 = 50, which
        // setBrightness turns into 0.5.
        setBrightness(getCurrentBrightness * 100 / 255); //any value from 0 to 255
    }

    /**
     * With CALL_PHONE already granted goes straight to the call confirmation; otherwise asks for
     * it and continues in onRequestPermissionsResult.
     */
    private void checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{android.Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);

        } else {
            callIntent();

        }
    }

    /**
     * Handles the result codes. Fine location granted: opens location settings when services are
     * off, then stores the last known location if there is one. Call phone granted: rechecks and
     * shows the call dialog; denied: a toast and the drawer reopens. An empty grant array, as on a
     * cancelled request, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case LH_PERMISSIONS_REQUEST_LOCATION_ON:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (CommonUtils.isLocationPermissionGranted(ValvolineLaunchActivity.this)) {
                        if (!CommonUtils.isLocationEnabled(ValvolineLaunchActivity.this)) {

                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                                return;
                            }
                            // GPS updates at most every 60000 ms or 5000 m go to
                            // myLocationListener, and the location settings screen then opens
                            // because services are off on this path.
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 5000, myLocationListener);
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 5000, myLocationListener);
                        }
                    }
                } else {

                    Toast.makeText(ValvolineLaunchActivity.this, "Permission denied", Toast.LENGTH_LONG).show();

                }

                return;

            case LH_PERMISSIONS_REQUEST_LOCATION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!CommonUtils.isLocationEnabled(ValvolineLaunchActivity.this)) {
                        // Opened with request code 0, the same code enableLoc's resolution uses.
                        startActivityForResult(new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
                    }
                    Location location = getLastKnownLocation();

                    if (location != null) {
                        PreferenceManager.CURRENT_LATITUDE.setStringValue(this, "" + location.getLatitude());
                        PreferenceManager.CURRENT_LONGITUDE.setStringValue(this, "" + location.getLongitude());
                    }

                }
                return;
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    {
                        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            callIntent();

                        }
                    }

                } else {
                    Toast.makeText(ValvolineLaunchActivity.this, "Permission denied", Toast.LENGTH_LONG).show();
                    if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
                        drawerLayout.openDrawer(GravityCompat.END);
                    }
                }
                break;
        }
    }

    /**
     * Confirmation dialog before dialling. The positive button rechecks CALL_PHONE because
     * ACTION_CALL dials directly and requires it; the negative button reopens the drawer.
     * getButton returns buttons only after show has created them, which is why setAllCaps comes
     * after the first show.
     */
    private void callIntent() {
        try {
            FAAnalytics.screenNameTrack(ValvolineLaunchActivity.this, "call_us_pop_up", this.getClass());
            AlertDialog.Builder builder = new AlertDialog.Builder(ValvolineLaunchActivity.this);
            builder.setTitle(getResources().getString(R.string.call_dialog_msg));
            builder.setMessage("(800) 555-0199");
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.call_allow), (dialogInterface, which) -> {
                FAAnalytics.onAuthenticationEvent(getBaseContext(), "call_us_pop_up", "call_us", "Call", "Tap");
                Intent in = new Intent(Intent.ACTION_CALL, Uri.parse("tel:(800) 555-0199"));
                if (ActivityCompat.checkSelfPermission(ValvolineLaunchActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(in);
            });
            builder.setNegativeButton(getResources().getString(R.string.call_dntallow), (dialogInterface, which) -> {
                FAAnalytics.onAuthenticationEvent(getBaseContext(), "call_us_pop_up", "call_us", "Cancel", "Tap");
                dialogInterface.dismiss();
                if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    drawerLayout.openDrawer(GravityCompat.END);
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
            alert.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
            alert.show();
        } catch (Exception e) {
            Log.e("ValvolineLaunchActivity", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Handles a picked suggestion: resolves it to coordinates through the CommonUtils ZIP lookup,
     * stores them as the current location, clears the field and opens the location screen with
     * strCallFrom drawerMenu and the picked text. Item clicks arrive on the main thread, so
     * runOnUiThread runs the block at once and the surrounding try covers it. A picked empty
     * string does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String str = (String) parent.getItemAtPosition(position);
        imm.hideSoftInputFromWindow(
                mDrawerAutoCompleteTextView.getWindowToken(), 0);

        FAAnalytics.onHamburgerEvent(ValvolineLaunchActivity.this, "hamburger_menu", "hamburger_menu", "Search For Location", "Tap");
        try {
            runOnUiThread(() -> {

                if (!str.equalsIgnoreCase("")) {
                    searchDone = true;
                    locationLatLng = CommonUtils.getLatLngMapFromZipCodeFromHamburger(ValvolineLaunchActivity.this,
                            str, HAMBURGERMENU);
                    // Double.toString on the map values needs both keys present; a null value
                    // fails on unboxing and the catch logs it.
                    mLatitue = Double.toString(
                            locationLatLng.get("keys.KEY_LATITUDE"));
                    mLongitude = Double.toString(
                            locationLatLng.get("keys.KEY_LONGITUDE"));

                    PreferenceManager.CURRENT_LATITUDE.setStringValue(this, "" + mLatitue);
                    PreferenceManager.CURRENT_LONGITUDE.setStringValue(this, "" + mLongitude);

                    mDrawerAutoCompleteTextView.setText("");


                    showHamProgressBar();
                    Fragment frag = getVisibleFragment();
                    drawerLayout.setFitsSystemWindows(true);

                    // With a layered detail fragment the usual 4000 ms wait and pops come first;
                    // otherwise the drawer closes now and navigation follows 300 ms later, after
                    // the close has started.
                    if (getSupportFragmentManager().getFragments().size() > 2) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            // delayed code
                            if (frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) {
                                if (!getSupportFragmentManager().isStateSaved()) {
                                    getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                }
                            }

                            if (!getSupportFragmentManager().isDestroyed()) {

                                if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                                    if (!getSupportFragmentManager().isStateSaved()) {
                                        getSupportFragmentManager().popBackStackImmediate();
                                    }
                                }
                            }

                            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                                drawerLayout.closeDrawer(GravityCompat.END);
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("strCallFrom", "drawerMenu");
                            bundle.putString("strAutoCompText", str);

                            dismissHamProgressBar();
                            if (navController != null) {
                                navController.navigate(R.id.navigation_location, bundle);
                            }

                        }, 4000);
                    } else {

                        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                            drawerLayout.closeDrawer(GravityCompat.END);
                        }


                        new Handler(Looper.getMainLooper()).postDelayed(() -> {

                            Bundle bundle = new Bundle();
                            bundle.putString("strCallFrom", "drawerMenu");
                            bundle.putString("strAutoCompText", str);

                            dismissHamProgressBar();
                            if (navController != null) {
                                navController.navigate(R.id.navigation_location, bundle);
                            }
                        }, 300);
                    }
                }
            });
        } catch (Exception e) {
            LOG.e(TAG, "Error: " + e);
        }
    }


    /**
     * Removes the real-time config listener while paused, and onResume registers a new one;
     * nulling the field keeps a later pause from removing twice.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (configUpdateListenerRegistration != null) {
            configUpdateListenerRegistration.remove();
            configUpdateListenerRegistration = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Java precedence reads this as (no auto-login and source fp) or source wV, so a wV value
     * clears local values whether or not auto-login is set. On a match the flag becomes ot and the
     * "main" local values are cleared as the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (!PreferenceManager.IS_AUTO_LOGIN.getBooleanValue(getApplicationContext())
                && PreferenceManager.IS_FROM_CHPWD_SCREEN.getStringValue(getApplicationContext()).equalsIgnoreCase("fp")
                || PreferenceManager.IS_FROM_CHPWD_SCREEN.getStringValue(getApplicationContext()).equalsIgnoreCase("wV")) {
            PreferenceManager.IS_FROM_CHPWD_SCREEN.setStringValue(getApplicationContext(), "ot");
            CommonUtils.clearLocalValues(ValvolineLaunchActivity.this, "main");
        }
    }

    /**
     * One-shot: stores the location as strings in preferences and removes this activity's updates;
     * the registrations in onRequestPermissionsResult use myLocationListener rather than this
     * activity.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        PreferenceManager.CURRENT_LATITUDE.setStringValue(this, "" + location.getLatitude());
        PreferenceManager.CURRENT_LONGITUDE.setStringValue(this, "" + location.getLongitude());
        locationManager.removeUpdates(this);
    }

    /**
     * The remaining LocationListener callbacks delegate to the interface defaults; the list form's
     * default calls onLocationChanged once per location, so batched results also reach the method
     * above.
     */
    @Override
    public void onLocationChanged(@NonNull List<Location> locations) {
        LocationListener.super.onLocationChanged(locations);
    }

    @Override
    public void onFlushComplete(int requestCode) {
        LocationListener.super.onFlushComplete(requestCode);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        LocationListener.super.onStatusChanged(provider, status, extras);
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
        LocationListener.super.onProviderEnabled(provider);
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
        LocationListener.super.onProviderDisabled(provider);
    }

    /**
     * Use-my-location step: pops a still-visible detail fragment, hides the drawer progress bar
     * and, with location permission, asks the fused provider for its last location. Only a
     * non-null result stores coordinates, closes the drawer, passes them to useMylocationLink and
     * opens the location screen; without permission or a cached location nothing further happens.
     * A SecurityException is logged.
     */
    public void getDeviceLocation() {
        try {
            Fragment frag = getVisibleFragment();
            if (frag instanceof CouponDetailsFragment || frag instanceof ServicesFullFragment || frag instanceof StoreDetailsFragment) {
                getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            dismissHamProgressBar();
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(ValvolineLaunchActivity.this);
            if (CommonUtils.isLocationPermissionGranted(ValvolineLaunchActivity.this)) {

                final Task<Location> locationResult = fusedLocationProviderClient.getLastLocation();
                locationResult.addOnCompleteListener(task -> {

                    if (task.isSuccessful()) {
                        Location mLastKnownLocation = (Location) task.getResult();
                        if (mLastKnownLocation != null) {
                            PreferenceManager.CURRENT_LATITUDE.setStringValue(this, "" + mLastKnownLocation.getLatitude());
                            PreferenceManager.CURRENT_LONGITUDE.setStringValue(this, "" + mLastKnownLocation.getLongitude());


                            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                                drawerLayout.closeDrawer(GravityCompat.END);
                            }
                            CommonUtils.useMylocationLink(ValvolineLaunchActivity.this, mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude(), HAMBURGERMENU);


                            if (navController != null) {
                                navController.navigate(R.id.navigation_location);
                            }
                        }
                    }
                });
            }

        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }
}
