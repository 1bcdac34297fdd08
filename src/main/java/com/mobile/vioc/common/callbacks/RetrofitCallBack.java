/*
 * Retrofit callback whose onFailure(String) wraps the message in a ServiceException and passes a
 * null Call.
 */
package com.mobile.vioc.common.callbacks;

import com.mobile.vioc.common.exception.ServiceException;

import retrofit2.Callback;

public abstract class RetrofitCallBack<T> implements Callback<T> {
    public void onFailure(String errorModel) {
        onFailure(null, new ServiceException(errorModel));
    }
}
