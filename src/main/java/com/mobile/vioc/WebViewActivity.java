/*
 * Shows one of three legal web pages in a WebView, chosen by the "Content" intent extra: "Privacy"
 * or "Terms", both matched case-insensitively, or the privacy-request page for any other value.
 * onCreate sets the header text, configures the WebView and installs a client. That client
 * re-sends the consent script at each page start, navigation and finish, hands mailto links to an
 * email app, hides the page's top navigation bar once a page has loaded, and cancels loads that
 * have certificate errors. A full-screen loading layout is shown before the load starts and is
 * hidden in onPageFinished. onResume records a screen view. The header back button and the system
 * back key both go through goHome, which logs a back event, may set the first-launch flag and then
 * finishes the activity.
 */
package com.mobile.vioc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.mobile.vioc.utils.CommonUtils;
import com.mobile.vioc.utils.FAAnalytics;
import com.mobile.vioc.utils.LOG;
import com.mobile.vioc.utils.PreferenceManager;
import com.urbanairship.UAirship;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = WebViewActivity.class.getSimpleName();
    /**
     * content holds the "Content" extra and selects the page, header and analytics names in
     * onCreate, onResume and goHome. Each of those calls equalsIgnoreCase on it, so a null extra
     * throws there and ends up in that method's catch block.
     */
    private String content, termsConditionStr;
    /**
     * Assigned in onCreate before the client is installed; sendConsentToWebView dereferences it
     * from inside the client callbacks.
     */
    private WebView mWebView;
    private String strFromscreen = "";
    /**
     * Builds the screen from the intent extras and starts the load; the lint suppression covers
     * enabling JavaScript below. Everything runs inside one try block, so an exception at any
     * step, such as a null "Content" extra, is logged and the remaining steps, including the load,
     * are skipped.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_web_view);
            EdgeToEdge.enable(this);
            CommonUtils.statusBarColor(WebViewActivity.this, R.color.white);

            content = getIntent().getStringExtra("Content");
            strFromscreen = getIntent().getStringExtra("frm_screen");
            termsConditionStr = getIntent().getStringExtra("Terms&Conditions");
            TextView tvInfo = (TextView) findViewById(R.id.txt_header);

            RelativeLayout img_webback_rl = findViewById(R.id.img_webback_rl);
            final String url;
            // The match ignores case, so "privacy" or "PRIVACY" also selects the privacy notice,
            // and any value other than the two keywords falls through to the privacy-request page.
            if (content.equalsIgnoreCase("Privacy")) {
                url = "https://www.brand.example/privacy-notice-nma";
                tvInfo.setText(getString(R.string.privacy_policy));
                tvInfo.setContentDescription(getString(R.string.privacy_policy));
            } else if (content.equalsIgnoreCase("Terms")) {
                url = "https://www.brand.example/terms-conditions-nma";
                tvInfo.setText(getString(R.string.terms_conditions));
                tvInfo.setContentDescription(getString(R.string.terms_conditions));
            } else {
                url = "https://privacyrequest.brand.example/";
                tvInfo.setText(getString(R.string.dnsm_informartion_header));
                tvInfo.setContentDescription(getString(R.string.dnsm_informartion_header));
            }
            img_webback_rl.setOnClickListener(this);

            mWebView = findViewById(R.id.webView);
            // The consent script and the script injected in onPageFinished both need JavaScript
            // enabled. Allowing windows to open automatically lets page scripts call window.open
            // without a user gesture.
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            // HTTP subresources on a secure page are blocked instead of loaded.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            mWebView.getSettings().setDomStorageEnabled(true);
            // A wide viewport together with overview mode lays the page out at its viewport width
            // and then zooms out to fit the screen width.
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            // Every load goes to the network instead of the cache.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The loading layout is shown before the load begins, and only onPageFinished hides
            // it, through dismissProgressDialog.
            showLoadingProgressDialog();
            mWebView.setWebViewClient(new WebViewClient() {

                // Consent is pushed at page start, on each navigation and again at page finish, so
                // each new document gets the consent state currently held by the SDK.
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    sendConsentToWebView();
                    super.onPageStarted(view, url, favicon);
                }

                // The framework's default for this overload calls the String overload below with
                // the request URL. Mailto handling therefore applies on this path too, and the
                // consent script runs twice for such a navigation.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    sendConsentToWebView();
                    return super.shouldOverrideUrlLoading(view, request);
                }

                // Returns true for mailto links so the WebView does not try to load them after
                // onShouldOverrideUrl has handed them to an email app. Other URLs return the
                // superclass result and load in place.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    sendConsentToWebView();
                    onShouldOverrideUrl(url);
                    if (url.startsWith("mailto:")) {
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);

                }

                // After consent is re-sent, the javascript: URL hides the first element with class
                // nav-top-wrapper if the page has one. The trailing void 0 makes the expression
                // evaluate to undefined, so the page is not replaced by a result value. The
                // loading layout is then hidden.
                @Override
                public void onPageFinished(WebView view, String url) {
                    sendConsentToWebView();
                    view.loadUrl("javascript:if (typeof(document.getElementsByClassName('nav-top-wrapper')[0]) != 'undefined' && document.getElementsByClassName('nav-top-wrapper')[0] != null){document.getElementsByClassName('nav-top-wrapper')[0].style.display = 'none';} void 0");
                    dismissProgressDialog();
                }

                // Load errors are only logged; no retry or error page is shown.
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    LOG.e(TAG, "Error: " + error.getDescription());
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Refuse to load pages with SSL certificate errors
                    handler.cancel();
                }
            });
            // The load starts last, after the settings and the client are in place, so the first
            // page's callbacks reach this client.
            mWebView.loadUrl(url);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Hides the soft keyboard, using the decor view's window token, whenever the screen leaves the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Fetches the current consent script from the SDK held by the application instance and runs it
     * in the page with no result callback. It reads mWebView, so it works only after onCreate has
     * assigned it.
     */
    private void sendConsentToWebView(){
        String oTConsentJSForWebView = ValvolineApplication.getInstance().getOTPublisherSDK().getOTConsentJSForWebView();
        mWebView.evaluateJavascript("javascript:"+oTConsentJSForWebView, null);
    }

    /**
     * Opens an email composer through an ACTION_SENDTO intent for mailto URLs and ignores every
     * other URL. If no app can handle the intent, startActivity throws, the exception is logged,
     * and the tap has no effect.
     */
    public void onShouldOverrideUrl(String url) {
        try {
            if (url.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * The back key takes the same route as the header back button, so the analytics event is
     * recorded before the activity finishes.
     */
    @Override
    public void onBackPressed() {
        goHome();
    }

    /**
     * Each time the screen resumes, it asks for the soft keyboard and records a screen view with
     * both analytics services, using the same three-way content match as onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            if (content.equalsIgnoreCase("Privacy")) {
                FAAnalytics.screenNameTrack(WebViewActivity.this, "privacy_notice_screen", WebViewActivity.class);
                UAirship.shared().getAnalytics().trackScreen("privacy_notice_screen");
            }else if (content.equalsIgnoreCase("Terms")) {
                FAAnalytics.screenNameTrack(WebViewActivity.this, "terms_and_conditions_screen", WebViewActivity.class);
                UAirship.shared().getAnalytics().trackScreen("terms_and_conditions_screen");
            }else {
                UAirship.shared().getAnalytics().trackScreen("do_not_sell_my_information_screen");
                FAAnalytics.screenNameTrack(WebViewActivity.this, "do_not_sell_my_information_screen", WebViewActivity.class);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Shows the full-screen loading layout; the visibility check makes repeated calls do nothing.
     */
    public void showLoadingProgressDialog() {
        if (findViewById(R.id.custom_loading_layout).getVisibility() != View.VISIBLE) {
            findViewById(R.id.custom_loading_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the loading layout with GONE so it takes no space; calling it while the layout is
     * already hidden does nothing.
     */
    public void dismissProgressDialog() {
        if (findViewById(R.id.custom_loading_layout).getVisibility() == View.VISIBLE) {
            findViewById(R.id.custom_loading_layout).setVisibility(View.GONE);
        }
    }

    /**
     * The header back container is the only view registered with this listener in onCreate, and it
     * routes to goHome.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_webback_rl) {
            goHome();
        }
    }

    /**
     * Shared exit path for the back key and the back button: it may set the first-launch flag,
     * records a tap event named after the current page, then finishes. An exception thrown before
     * finish is logged and leaves the activity open.
     */
    private void goHome() {
        try {
            // The first-launch flag is set to true only for a user who is neither a guest nor
            // auto-logged-in; in every other case it is left unchanged.
            if(!PreferenceManager.IS_GUEST_USER.getBooleanValue(getApplicationContext()) && !PreferenceManager.IS_AUTO_LOGIN.getBooleanValue(getApplicationContext())){
                PreferenceManager.IS_FIRST_LAUNCH.setBooleanValue(getApplicationContext(),true);
            }

            //Firebase Data
            String title = null;
            String subTitle = null;
            // The order differs from onCreate but the mapping is the same: Terms, then Privacy,
            // otherwise the privacy-request screen. The subtitle is "back" in all three cases.
            if (content.equalsIgnoreCase("Terms")) {
                title = "terms_and_conditions_screen";
                subTitle = "back";
            } else if (content.equalsIgnoreCase("Privacy")) {
                title = "privacy_notice_screen";
                subTitle = "back";
            } else {
                title = "do_not_sell_my_information_screen";
                subTitle = "back";
            }
            FAAnalytics.onHamburgerEvent(WebViewActivity.this, title, subTitle, "Back", "Tap");
            finish();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }
}
