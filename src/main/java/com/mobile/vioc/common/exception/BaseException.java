/*
 * Checked exception base that carries an ErrorCode alongside a message or cause. The message-only
 * constructor sets the code to ErrorCode.UNKNOWN, while the other constructors take the code from
 * the caller.
 */
package com.mobile.vioc.common.exception;

import com.mobile.vioc.utils.ErrorCode;

public abstract class BaseException extends Exception {

    private static final long serialVersionUID = 1L;

    private final ErrorCode errorCode;

    protected BaseException(String message) {
        super(message);
        errorCode = ErrorCode.UNKNOWN;
    }

    protected BaseException(ErrorCode errorCode) {
        super();
        this.errorCode = errorCode;
    }

    protected BaseException(Throwable cause, ErrorCode errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
