package com.google.firebase.perf;

/**
 * Stand-in for the Firebase Performance SDK: FirebasePerformance, holding the collection switch.
 */
public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private volatile boolean collectionEnabled = true;

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        // The flag is only stored here, unlike the real SDK, where it switches trace collection.
        collectionEnabled = enabled;
    }
}
