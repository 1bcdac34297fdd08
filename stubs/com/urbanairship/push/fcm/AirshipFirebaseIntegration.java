package com.urbanairship.push.fcm;

import android.content.Context;

/**
 * Stand-in for the Airship FCM integration: AirshipFirebaseIntegration, which receives the FCM
 * registration token.
 */
public class AirshipFirebaseIntegration {

    private static volatile String pushToken;

    public static void processNewToken(Context context, String token) {
        // Only stores the token, whereas Airship's version passes it on for push registration.
        pushToken = token;
    }
}
