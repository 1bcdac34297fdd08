package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config: ConfigUpdateListenerRegistration, returned by
 * addOnConfigUpdateListener.
 */
public interface ConfigUpdateListenerRegistration {

    void remove();
}
