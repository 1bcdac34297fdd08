/*
 * Singleton for the secured store-info API. Each method builds the store-info client, whose
 * interceptor adds the bearer token read from preferences, a JSON Content-Type and a client
 * header, and whose logger records full bodies. Results for store info, services and coupons
 * arrive asynchronously on the caller's callback.
 */
package com.mobile.vioc.network.services;

import android.content.Context;

import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.common.exception.BaseException;
import com.mobile.vioc.network.retrofit.RetrofitNetworkClient;
import com.mobile.vioc.ui.model.ServiceResponse;
import com.mobile.vioc.ui.model.StoreCouponsResponse;
import com.mobile.vioc.ui.model.StoreInfoResponse;

public class ViocStoreInfoService extends BaseService {
    private static ViocStoreInfoService mStoreInfoServices;

    private ViocStoreInfoService() {

    }

    public static ViocStoreInfoService getInstance() {
        if (mStoreInfoServices == null) {
            mStoreInfoServices = new ViocStoreInfoService();
        }
        return mStoreInfoServices;
    }

    public void getStoreInfo(Context context, String schema, String token, String lat, String lng,
                             RetrofitCallBack<StoreInfoResponse> callback) throws BaseException {
        // Schema and token are passed as call arguments, separate from the Authorization header
        // the interceptor adds.
        RetrofitNetworkClient.enqueue(getViocStoreInfoServices(context).getVIOCStoresInfo(schema, token, lat, lng), callback);
    }

    public void getStoreInfoByCode(Context context, String storeCode,
                                   RetrofitCallBack<StoreInfoResponse> callback) throws BaseException {
        // Each lookup rebuilds the client, and the interceptor reads the token at send time, so a
        // token saved since the last call is used.
        RetrofitNetworkClient.enqueue(getViocStoreInfoServices(context).getVIOCStoresInfoByCode(storeCode), callback);
    }

    public void getServicesByCode(Context context, String storeCode,
                                  RetrofitCallBack<ServiceResponse> callback) throws BaseException{
        RetrofitNetworkClient.enqueue(getViocStoreInfoServices(context).getVIOCServicesByCode(storeCode), callback);
    }

    public void getStoreCouponsByCode(Context context, String storeCode, RetrofitCallBack<StoreCouponsResponse> callback)
    throws BaseException{
        // The second argument is fixed to APP, so callers cannot choose it.
        RetrofitNetworkClient.enqueue(getViocStoreInfoServices(context).getVIOCStoreCouponsByCode(storeCode, "APP"), callback);

    }

    public void getMyCoupons(Context context, String schema, String token, String source, String offer,
                             RetrofitCallBack<StoreCouponsResponse> callback)
            throws BaseException{

        // All four strings go through to getVIOCMyCoupons unchanged.
        RetrofitNetworkClient.enqueue(getViocStoreInfoServices(context).getVIOCMyCoupons(schema, token, source, offer), callback);
    }
}
