/*
 * Singleton for store lookups whose two calls go to different backends.
 */
package com.mobile.vioc.network.services;

import android.content.Context;

import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.common.exception.BaseException;
import com.mobile.vioc.network.retrofit.RetrofitNetworkClient;
import com.mobile.vioc.ui.model.ServiceCenters;
import com.mobile.vioc.ui.model.StoreInformation;

import java.util.List;

public class StoreServices extends BaseService {

    private static StoreServices mStoreServices;

    private StoreServices(){

    }

    public static StoreServices getInstance() {
        if (mStoreServices == null) {
            mStoreServices = new StoreServices();
        }
        return mStoreServices;
    }

    public void getLocationBasedStores(Context context,String placeId,String placeGcode,
                                      RetrofitCallBack<List<ServiceCenters>> callback) throws BaseException {
        // Goes through the wait-time client, so the request carries an XML Content-Type, and only
        // request and response lines are logged.
        RetrofitNetworkClient.enqueue(getVIOCwaittimestoreServices(context).getVIOCWaittimeStores(placeId,placeGcode), callback);
    }

    public void getStoresDetails(Context context, String storeId, String fields,
                                 RetrofitCallBack<StoreInformation> callback) throws BaseException {
        // Store details come from the review client and its base URL, not from the wait-time or
        // store-info backends, so no timeouts beyond OkHttp defaults apply.
        RetrofitNetworkClient.enqueue(getReviewServices(context, false).getCarServiceStoresDetails(storeId, fields), callback);
    }
}
