/*
 * Imitates the consent SDK's UI event listener with empty callbacks, so a subclass overrides only
 * the banner, preference-center or vendor-list events it needs.
 */
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

/**
 * Stand-in for the OneTrust consent SDK: the consent UI events. Every callback does nothing unless
 * overridden.
 */
public abstract class OTEventListener {

    public void onShowBanner(OTUIDisplayReason otuiDisplayReason) {
    }

    public void onHideBanner() {
    }

    public void onBannerClickedAcceptAll() {
    }

    public void onBannerClickedRejectAll() {
    }

    public void onPreferenceCenterAcceptAll() {
    }

    public void onPreferenceCenterRejectAll() {
    }

    public void onPreferenceCenterConfirmChoices() {
    }

    public void allSDKViewsDismissed(String s) {
    }

    public void onShowPreferenceCenter(OTUIDisplayReason otuiDisplayReason) {
    }

    public void onHidePreferenceCenter() {
    }

    public void onPreferenceCenterPurposeConsentChanged(String s, int i) {
    }

    public void onPreferenceCenterPurposeLegitimateInterestChanged(String s, int i) {
    }

    public void onSdkListSdkConsentChanged(String sdkId, int consentStatus) {
    }

    public void onShowVendorList() {
    }

    public void onHideVendorList() {
    }

    public void onVendorConfirmChoices() {
    }

    public void onVendorListVendorConsentChanged(String s, int i) {
    }

    public void onVendorListVendorLegitimateInterestChanged(String s, int i) {
    }
}
