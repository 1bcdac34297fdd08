/*
 * Singleton that sends OAuth token requests to the oauth2 endpoint and hands the AuthResponse to
 * the caller's callback.
 */
package com.mobile.vioc.network.services;

import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.common.exception.BaseException;
import com.mobile.vioc.network.retrofit.RetrofitNetworkClient;
import com.mobile.vioc.ui.model.AuthResponse;

import retrofit2.http.Streaming;

public class AuthService extends BaseService {

    private static AuthService mAuthServices;

    private AuthService(){}

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static AuthService getInstance() {
        if (mAuthServices == null) {
            mAuthServices = new AuthService();
        }
        return mAuthServices;
    }
    @Streaming
    public void getAuthToken(final String clientId,
                             final String clientSecret,
                             final String grantType,
                             final String scope,
                             final RetrofitCallBack<AuthResponse> callback)
            throws BaseException {
        // getAuthServices builds a fresh oauth2 client on each call; the four credentials pass
        // through unchanged and the result arrives asynchronously.
        RetrofitNetworkClient.enqueue(getAuthServices().getAuthToken(clientId, clientSecret,grantType,scope), callback);
    }

}
