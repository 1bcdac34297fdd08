/*
 * Concrete BaseException built either from a message, which gets ErrorCode.UNKNOWN, or from an
 * ErrorCode with no message.
 */
package com.mobile.vioc.common.exception;

import com.mobile.vioc.utils.ErrorCode;

/**
 * Represents the exceptions thrown from Services.
 */

public class ServiceException extends BaseException {

	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}

	public ServiceException(ErrorCode errorCode) {
		super(errorCode);
	}

}
