package com.onetrust.otpublishers.headless.Public.Response;

/**
 * Stand-in for the OneTrust consent SDK: the outcome handed to OTCallback by startSDK.
 */
public class OTResponse {

    private final String responseMessage;

    private final String responseData;

    public OTResponse(String responseMessage, String responseData) {
        this.responseMessage = responseMessage;
        this.responseData = responseData;
    }

    public String getResponseData() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
