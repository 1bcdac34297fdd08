package com.onetrust.otpublishers.headless.Public.OTUIDisplayReason;

/**
 * Stand-in for the OneTrust consent SDK: why a consent view was shown, passed to
 * OTEventListener.onShowBanner.
 */
public class OTUIDisplayReason {

    private final int responseCode;

    private final String responseMessage;

    public OTUIDisplayReason(int responseCode, String responseMessage) {
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    @Override
    public String toString() {
        return responseCode + ": " + responseMessage;
    }
}
