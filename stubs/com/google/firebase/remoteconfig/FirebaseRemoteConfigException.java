package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for Firebase Remote Config: FirebaseRemoteConfigException, the failure of a fetch.
 */
public class FirebaseRemoteConfigException extends FirebaseException {

    public enum Code {
        /** The server could not be reached or answered with an error status. */
        CONFIG_FETCH_FAILED,
        /** The server's answer was not a JSON object. */
        CONFIG_PARSE_FAILED
    }

    private final Code code;

    public FirebaseRemoteConfigException(String message, Throwable cause, Code code) {
        super(message, cause);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
