/*
 * Checks that the Application the test runner builds from the manifest is the same object
 * ValvolineApplication.getInstance returns, and that its startup left the message-encryption flag
 * on. The flag is read both from the raw shared preferences file and through PreferenceManager,
 * and the publisher SDK must exist.
 */
package com.mobile.vioc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.mobile.vioc.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ValvolineApplicationTest {

    @Test
    public void applicationFromTheManifestStartsInDevWithEncryption() {
        // getApplicationContext is generic, so the assignment casts the runner's Application and
        // throws ClassCastException if the manifest names another class.
        ValvolineApplication app = ApplicationProvider.getApplicationContext();
        assertSame(app, ValvolineApplication.getInstance());
        // environment type 0 selects DEV, and onCreate stores the encryption flag it computes
        assertTrue(app.getSharedPreferences("valvoline_prefs", Context.MODE_PRIVATE)
                .getBoolean("config_msg_encryption_enabled", false));
        assertTrue(PreferenceManager.CONFIG_MSG_ENCRYPTION_ENABLED.getBooleanValue(app));
        assertNotNull(app.getOTPublisherSDK());
    }
}
