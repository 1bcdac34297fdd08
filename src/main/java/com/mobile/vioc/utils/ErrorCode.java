/*
 * UNKNOWN is the only constant, so it is the only kind any holder can carry.
 */
package com.mobile.vioc.utils;

/**
 * Error kinds carried by BaseException.
 */
public enum ErrorCode {
    UNKNOWN
}
