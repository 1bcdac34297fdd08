package com.urbanairship;

import com.urbanairship.analytics.Analytics;
import com.urbanairship.channel.AirshipChannel;

/**
 * Stand-in for the Airship SDK: UAirship, the shared instance holding the channel and analytics.
 * It is usable before take-off as well.
 */
public class UAirship {

    private static final UAirship INSTANCE = new UAirship();

    private final AirshipChannel channel = new AirshipChannel();

    private final Analytics analytics = new Analytics();

    private volatile boolean flying;

    private UAirship() {
    }

    /**
     * This returns at once, even before take-off, whereas Airship's shared() waits until take-off
     * has finished.
     */
    public static UAirship shared() {
        return INSTANCE;
    }

    static void takeOff() {
        INSTANCE.flying = true;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public Analytics getAnalytics() {
        return analytics;
    }
}
