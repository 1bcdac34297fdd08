package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config: FirebaseRemoteConfigSettings. The app sets no option, so the
 * builder makes the default settings.
 */
public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {

        public Builder() {
        }

        /**
         * The Firebase builder can also set a fetch timeout and a minimum fetch interval, but this
         * one has no setters.
         */
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
