/*
 * Holds one coupons string, mycoupons, which toString prints as "ClassPojo [mycoupons = …]".
 */
package com.mobile.vioc.ui.model;

public class Data {
	private String mycoupons;

	public String getMycoupons() {
		return mycoupons;
	}

	public void setMycoupons(String mycoupons) {
		this.mycoupons = mycoupons;
	}

	@Override
	public String toString() {
		return "ClassPojo [mycoupons = " + mycoupons + "]";
	}
}
