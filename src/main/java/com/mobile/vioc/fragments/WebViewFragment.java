/*
 * Shows one web page in a WebView, picked by the "menu_type" argument, which also sets the header
 * text, accessibility label and analytics screen name. onCreateView reads the arguments and picks
 * the URL: the "mURI" argument for Dashboard and My Vehicles, a fixed address otherwise. It then
 * sets up the WebView, shows the loading overlay and posts the load one second later. The
 * WebViewClient injects consent JavaScript at page start, on each overridden navigation and at
 * page finish, sends mail, phone, map and invoice links to other apps, and hides the overlay on
 * finish or error. The toolbar back control and onResume run after onCreateView, since both read
 * the views and fields it fills.
 */
package com.mobile.vioc.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.mobile.vioc.R;
import com.mobile.vioc.ValvolineApplication;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.LOG;

/****************************************************************************************************************************************
 *   FileName: WebViewFragment -- Used to display the webview. This fragment will be loaded for Terms/Privacy/DoNotSell my information screen.
 ****************************************************************************************************************************************/

public class WebViewFragment extends CoreFragment {
    private TextView tvHeaderTitle;
    private RelativeLayout rlayGlobalBack;
    private View fragmentView;
    private WebView mWebView;
    /**
     * Stays empty when there are no arguments, and an empty type matches none of the named
     * branches, so the Do Not Sell page is shown.
     */
    private String strMenuType = "";
    private String strFourthParamter = "";
    /**
     * Only the Dashboard and My Vehicles branches load this URL; the other pages ignore it.
     */
    private  String strmURI = "";
    private static final String TAG = "WebViewFragment";
    /**
     * Assigned in onResume, only when the title is Dashboard or My Vehicles.
     */
    ValvolineLaunchActivity activity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_web_view, container, false);

        if (getArguments() != null) {
            strMenuType = getArguments().getString("menu_type");
            strmURI = getArguments().getString("mURI");
        }

        TextView tvHeaderHdrStatic=fragmentView.findViewById(R.id.txt_header);
        // The toolbar belongs to the host activity, not to this fragment's layout, so its title
        // and back views are looked up through requireActivity().
        Toolbar toolBar = requireActivity().findViewById(R.id.toolbar);
        tvHeaderTitle = toolBar.findViewById(R.id.txt_toolbar_tile);
        rlayGlobalBack=toolBar.findViewById(R.id.rlayGlobalBack);
        String mURI = "";
        // Matching ignores case, so "dashboard" also selects this branch; any type that matches
        // none of the four names falls through to the final else.
        if (strMenuType.equalsIgnoreCase("Dashboard")) {
            tvHeaderHdrStatic.setText("Dashboard");
            tvHeaderTitle.setText("Dashboard");
            fragmentView.findViewById(R.id.txt_header).setContentDescription("Dashboard");
            strFourthParamter = "my-account/account-dashboard";
            mURI = strmURI;
        }
        else if (strMenuType.equalsIgnoreCase("My Vehicles")) {
            strFourthParamter = "my-account/garage";
            tvHeaderTitle.setText("My Vehicles");
            tvHeaderHdrStatic.setText("My Vehicles");
            fragmentView.findViewById(R.id.txt_header).setContentDescription("My Vehicles");
            mURI = strmURI;
        }
        else if (strMenuType.equalsIgnoreCase("Terms and Conditions")) {
            tvHeaderHdrStatic.setText("Terms and Conditions");
            tvHeaderTitle.setText("Terms and Conditions");
            fragmentView.findViewById(R.id.txt_header).setContentDescription("Terms and Conditions");
            FAAnalytics.screenNameTrack(getActivity(),"terms_and_conditions_screen",getActivity().getClass());
            mURI = "https://www.vioc.com/terms-conditions-nma";
        }

        else if (strMenuType.equalsIgnoreCase("Privacy Notice")) {
            tvHeaderHdrStatic.setText("Privacy Notice");
            tvHeaderTitle.setText("Privacy Notice");
            fragmentView.findViewById(R.id.txt_header).setContentDescription("Privacy Notice");
            FAAnalytics.screenNameTrack(getActivity(),"privacy_notice_screen",getActivity().getClass());
            mURI = "https://www.vioc.com/privacy-notice-nma";
        }
        else {
            // Catch-all branch: every unmatched menu type, including an empty one, shows the Do
            // Not Sell page.
            tvHeaderHdrStatic.setText("Do Not Sell My Information");
            tvHeaderTitle.setText("Do Not Sell My Information");
            fragmentView.findViewById(R.id.txt_header).setContentDescription("Do Not Sell My Information");
            FAAnalytics.screenNameTrack(getActivity(),"do_not_sell_my_information_screen",getActivity().getClass());
            mURI="https://privacyrequest.valvoline.com/";
        }

        // The keyboard is hidden while the view is still attached, and the back event is logged
        // before back handling, which may remove this fragment.
        rlayGlobalBack.setOnClickListener(view -> {
            hideKeyboard();
            callAnalytics();
            requireActivity().onBackPressed();
        });

        mWebView = fragmentView.findViewById(R.id.frag_webView);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript must stay on, because sendConsentToWebView runs its script through
        // javascript: URLs.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // With mixed content never allowed, an HTTPS page cannot load HTTP subresources.
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // No cache: every load, including reloads, goes to the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The overlay stays visible until onPageFinished or onReceivedError hides it.
        showLoadingProgressDialog(fragmentView);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                sendConsentToWebView();
                Log.d(TAG, "onPageStarted: Called");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urls) {
                // Returning true at the end tells the WebView not to load the URL itself, so each
                // branch must handle the URL on its own.
                LOG.e(TAG, "Processing webview url click...");
                sendConsentToWebView();
                if (urls.startsWith("mailto:")) {
                    startIfHandled(new Intent(Intent.ACTION_SENDTO, Uri.parse(urls)));
                } else if (urls.startsWith("tel:")) {
                    startIfHandled(new Intent(Intent.ACTION_DIAL, Uri.parse(urls)));
                } else if (urls.contains("maps")) {
                    Uri gmmIntentUri = Uri.parse(urls);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    // If no activity resolves for that package, nothing is started and the link is
                    // dropped, because true is still returned.
                    if (mapIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                        startActivity(mapIntent);
                    }
                }  else if (urls.contains("invoice")){
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urls));
                        startIfHandled(browserIntent);

                } else {
                    // Links matching no earlier branch are loaded in this same WebView.
                    view.loadUrl(urls);
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                sendConsentToWebView();
                // Consent is injected first, then the default client decides whether the WebView
                // loads the request.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                sendConsentToWebView();
                super.onPageFinished(view, url);
                LOG.e(TAG, "Page finished");
                // Hiding the overlay here, and again in onReceivedError, means either outcome
                // clears the loading state.
                dismissProgressDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Any reported error hides the overlay, even though the page may still go on
                // loading.
                super.onReceivedError(view, request, error);
                LOG.e(TAG, "Error: " + error.getDescription());
                dismissProgressDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                Log.e("handler",""+handler.obtainMessage()+"\n"+error);
                // Cancelling stops the load on any certificate error, so such a page is never
                // shown.
                handler.cancel();
            }
        });
        // mURI is reassigned across the branches, so it is not effectively final; the lambda below
        // needs this final copy.
        final String pageUrl = mURI;
        // Load the page after a one second delay
        new Handler().postDelayed(() -> mWebView.loadUrl(pageUrl), 1000);
        return fragmentView;
    }

    /**
     * Only changes visibility when needed; works on the view passed in, so it can run before
     * fragmentView is used elsewhere.
     */
    public void showLoadingProgressDialog(View view) {
        if (view.findViewById(R.id.custom_loading_layout).getVisibility() != View.VISIBLE) {
            view.findViewById(R.id.custom_loading_layout).setVisibility(View.VISIBLE);
        }
    }
    /**
     * Reads fragmentView, so this is only valid once onCreateView has run.
     */
    public void dismissProgressDialog() {
        if (fragmentView.findViewById(R.id.custom_loading_layout).getVisibility() == View.VISIBLE) {
            fragmentView.findViewById(R.id.custom_loading_layout).setVisibility(View.GONE);
        }
    }
    // Passes the OneTrust consent state into the loaded page
    private void  sendConsentToWebView(){
        Log.i(TAG, "WebviewConsent => Consent Sent");
        String jsCode = ValvolineApplication.getInstance().getOTPublisherSDK().getOTConsentJSForWebView();
        // The "JavaScript:" prefix makes loadUrl run the script in the current page instead of
        // navigating, since URL schemes are case-insensitive.
        String javascriptExecutor = "JavaScript:" + jsCode;
        mWebView.loadUrl(javascriptExecutor);
    }
    private void callTriggerEvent() {
    }

    /**
     * A missing handler app is only logged, so mailto, tel and invoice links with nothing to open
     * them never crash the fragment.
     */
    private void startIfHandled(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LOG.e(TAG, "No app to handle " + intent.getData());
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        // Hides the soft keyboard through the fragment view's window token whenever the fragment
        // pauses.
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragmentView.getWindowToken(), 0);
    }
    private void hideKeyboard() {
        View view = getView();
        // getView() is null once the view is destroyed; then there is no window token and nothing
        // is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) { imm.hideSoftInputFromWindow(view.getWindowToken(), 0);  }        }
    }



    /**
     * Maps the menu type to the same screen names used in onCreateView. Dashboard, My Vehicles and
     * any other type leave the name empty, and the back event is still sent.
     */
    private void callAnalytics(){
        String screenName = "";
        if(strMenuType.equalsIgnoreCase("Terms and Conditions")){
            screenName = "terms_and_conditions_screen";
        }
        else if(strMenuType.equalsIgnoreCase("Privacy Notice")){
            screenName = "privacy_notice_screen";

        }
        else if(strMenuType.equalsIgnoreCase("Do not sell my information")){
            screenName = "do_not_sell_my_information_screen";

        }
        FAAnalytics.onHamburgerEvent(getContext(),screenName,"back","Back","Tap");
    }

    @Override
    public void locationServicesON() {

    }

    @Override
    public void locationServicesOFF() {

    }

    @Override
    public void locationUpdate(Location location) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Any exception here, such as a failed nav controller lookup, is logged, not rethrown, so
        // resuming never fails.
        try {
            if (getActivity() != null && getActivity() instanceof ValvolineLaunchActivity) {
                // The toolbar title set in onCreateView identifies the page; only Dashboard and My
                // Vehicles ask for the bottom navigation.
                if (tvHeaderTitle.getText().equals("Dashboard") ||(tvHeaderTitle.getText().equals("My Vehicles"))) {
                    activity = (ValvolineLaunchActivity) getActivity();
                        NavController navController= Navigation.findNavController(activity, R.id.nav_host_fragment_activity_valvoline_launch);
                        NavDestination destination=navController.getCurrentDestination();

                        // Passes the id of the current navigation destination, so the activity can
                        // update the bottom navigation for it.
                        activity.showBottomNav(destination.getId(), true);
                }
            }
        } catch (Exception e) {
            LOG.e("SettingsFragment", "Error: ", e);
        }
    }
}
