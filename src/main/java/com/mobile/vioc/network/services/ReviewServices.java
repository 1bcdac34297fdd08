/*
 * Singleton that fetches store reviews from the review backend asynchronously.
 */
package com.mobile.vioc.network.services;

import android.content.Context;

import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.common.exception.BaseException;
import com.mobile.vioc.network.retrofit.RetrofitNetworkClient;
import com.mobile.vioc.ui.model.ReviewsModel;

import java.util.List;

public class ReviewServices extends BaseService {

    private static ReviewServices mReviewServices;

    private ReviewServices(){

    }

    public static ReviewServices getInstance() {
        if (mReviewServices == null) {
            mReviewServices = new ReviewServices();
        }
        return mReviewServices;
    }


    public void getStoresReviews(Context context, String filtertype, String status, RetrofitCallBack<List<ReviewsModel>> callback) throws BaseException {
      // Goes through the lenient-Gson review client with default OkHttp settings, which is rebuilt
      // on every call; filter type and status pass through unchanged.
      RetrofitNetworkClient.enqueue(getReviewServices(context, false).getStoreReviews(filtertype,status), callback);
    }


}
