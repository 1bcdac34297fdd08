package com.mobile.vioc.network.services;

import android.content.Context;

import com.mobile.vioc.network.interfaces.RetrofitServices;
import com.mobile.vioc.network.interfaces.ViocRetrofitServices;
import com.mobile.vioc.network.retrofit.RetrofitNetworkClient;

/**
 * Base for the service singletons. Each accessor returns a newly built client, so subclasses get
 * fresh settings on every call.
 */
public abstract class BaseService {

    private static final String TAG = "BaseService";

    /**
     * This function calls Network client to retrieve handle of Review Api service call
     *
     * @param context Context  - Android application context
     * @return retrofitServices Handle of Review API call
     */

    protected RetrofitServices getReviewServices(final Context context, final boolean shouldRegister) {
        return RetrofitNetworkClient.getReviewServices(context, shouldRegister);
    }

    /**
     * This function calls Network client to retrieve handle of UserProfile Api service call
     *
     * @param context Context  - Android application context
     * @return retrofitServices Handle of UserProfile API call
     */

    protected RetrofitServices getUserProfileServices(final Context context, final boolean shouldRegister) {
        return RetrofitNetworkClient.getUserProfileServices(context, shouldRegister);
    }

    /**
     * Wait-time client: always sends Content-Type application/xml and logs bodies unredacted.
     */
    protected RetrofitServices getVIOCwaittimestoreServices(final Context context) {
        return RetrofitNetworkClient.getVIOCstorewaittimeServices(context);
    }


    /**
     * This function calls Network client to retrieve handle of Password Reset Api service call
     *
     * @param context Context  - Android application context
     * @return retrofitServices Handle of Password Reset API call
     */

    protected RetrofitServices getPasswordResetServices(final Context context, final boolean shouldRegister) {
        return RetrofitNetworkClient.getResetPasswordServices(context, shouldRegister);
    }



    /**
     * Open API with no bearer header; used to obtain the token that the secured APIs read later.
     */
    protected ViocRetrofitServices getAuthServices() {
        return RetrofitNetworkClient.getAuthServices();
    }



    /**
     * Secured client: the stored access token is sent as a bearer Authorization header on every
     * request.
     */
    protected ViocRetrofitServices getViocStoreInfoServices(final Context context){
        return RetrofitNetworkClient.getViocStoreInfoServices(context);
    }

}
