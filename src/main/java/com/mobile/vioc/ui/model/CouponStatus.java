package com.mobile.vioc.ui.model;

/**
 * Answer of the coupon status call. No field of it is read.
 */
public class CouponStatus {
}
