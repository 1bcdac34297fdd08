/*
 * Checks which web address each legal link opens. Drawer links load into the main screen's web
 * view fragment. Links inside text on the delete-account and sign-up screens start WebViewActivity
 * with a Content extra naming the page. drawerPage and linkedPage both return the loaded URL, so
 * the tests compare only its start or end. A last test hands a mailto address to the
 * WebViewActivity client and expects an email intent instead of a page load.
 */
package com.mobile.vioc.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.mobile.vioc.AppTestRunner;
import com.mobile.vioc.LoginActivity;
import com.mobile.vioc.main.MainScreen;
import com.mobile.vioc.R;
import com.mobile.vioc.TestBackend;
import com.mobile.vioc.ValvolineLaunchActivity;
import com.mobile.vioc.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

@RunWith(AppTestRunner.class)
public class WebPagesTest {

    /** The page the drawer link opens in the main screen, once its one-second delay is over. */
    private static String drawerPage(ValvolineLaunchActivity activity, int link) {
        activity.findViewById(link).performClick();
        TestBackend.waitFor("the web page", () -> MainScreen.navController(activity).getCurrentDestination().getId() == R.id.navigation_webviewFragment);
        // The fragment loads its page only after the delay, so reading the URL before idling would
        // miss this link's page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String url = shadowOf((WebView) activity.findViewById(R.id.frag_webView)).getLastLoadedUrl();
        // Popping back returns to the screen the link was tapped from, so the next call starts
        // from the same place.
        MainScreen.navController(activity).popBackStack();
        return url;
    }

    /** Taps the link span starting at the given character, then shows the page WebViewActivity loads. */
    private static String linkedPage(Activity from, TextView text, int start, String content) {
        // A span covering the one character at start is enough to find the link; if none covers
        // it, links[0] throws.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(start, start + 1, ClickableSpan.class);
        links[0].onClick(text);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(content, intent.getStringExtra("Content"));
        // The activity is built from the captured intent itself, so its loaded URL shows where the
        // Content extra leads.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void drawerSignUpAndDeleteAccountOpenTheirPages() throws Exception {
        MainScreen.signedIn("more-web@example.com", "Secret#123");
        ValvolineLaunchActivity main = MainScreen.launch();
        assertTrue(drawerPage(main, R.id.tvTermsandCondition).endsWith("/terms-conditions-nma"));
        assertTrue(drawerPage(main, R.id.tvprivacypolicy).endsWith("/privacy-notice-nma"));
        assertTrue(drawerPage(main, R.id.tvdonotsellmyinfo).startsWith("https://privacyrequest."));

        MainScreen.drawer(main, 2, R.id.navigation_settings);
        main.findViewById(R.id.tvDelAcc).performClick();
        TestBackend.waitFor("delete account", () -> main.findViewById(R.id.tvLegalTextContent_privacy_policy) != null);
        // The privacy link starts at the text's first character; the terms link in the sign-up
        // text starts at character 15.
        assertTrue(linkedPage(main, main.findViewById(R.id.tvLegalTextContent_privacy_policy), 0, "Privacy")
                .endsWith("/privacy-notice-nma"));

        // The navigateTo extra set to signup opens the registration form, where the
        // by_registration text is found.
        LoginActivity signUp = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("navigateTo", "signup")).setup().get();
        assertTrue(linkedPage(signUp, signUp.findViewById(R.id.by_registration), 15, "Terms")
                .endsWith("/terms-conditions-nma"));
    }

    @Test
    public void mailtoLinkOpensAnEmailApp() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("Content", "Privacy")).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        // The client is called directly with the address, and the page must answer by starting
        // SENDTO with the same mailto data.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:privacy@example.com");
        Intent email = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:privacy@example.com", email.getDataString());
    }
}
