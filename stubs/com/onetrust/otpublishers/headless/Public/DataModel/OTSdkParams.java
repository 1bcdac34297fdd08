package com.onetrust.otpublishers.headless.Public.DataModel;

/**
 * Stand-in for the OneTrust consent SDK: the optional start parameters of startSDK. The app sets
 * none, so the builder only creates an empty parameter set.
 */
public class OTSdkParams {

    private OTSdkParams() {
    }

    public static class SdkParamsBuilder {

        private SdkParamsBuilder() {
        }

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        /**
         * No options can be set, unlike OneTrust's builder, which offers setters such as
         * setOTCountryCode.
         */
        public OTSdkParams build() {
            return new OTSdkParams();
        }
    }
}
