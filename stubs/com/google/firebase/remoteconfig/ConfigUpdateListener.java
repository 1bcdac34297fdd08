package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config: ConfigUpdateListener, told when a fetch brings values that
 * differ from the active ones.
 */
public interface ConfigUpdateListener {

    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
