package com.urbanairship.analytics;

/**
 * Stand-in for the Airship SDK: Analytics, which records the screen the user is on.
 */
public class Analytics {

    private volatile String currentScreen;

    public void trackScreen(String screen) {
        currentScreen = screen;
    }
}
