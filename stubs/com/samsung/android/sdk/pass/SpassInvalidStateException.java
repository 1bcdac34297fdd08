package com.samsung.android.sdk.pass;

/**
 * Stand-in for the Samsung Pass SDK: SpassInvalidStateException, thrown when an identification
 * cannot start. getType tells why.
 */
public class SpassInvalidStateException extends IllegalStateException {

    public static final int STATUS_OPERATION_DENIED = 1;

    private final int type;

    public SpassInvalidStateException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
