/*
 * Declares a second Retrofit API: a form-encoded token request, then store, service and coupon
 * lookups. Most methods are marked @Streaming, so Retrofit hands the body over unbuffered instead
 * of reading it all into memory first.
 */
package com.mobile.vioc.network.interfaces;

import com.mobile.vioc.ui.model.AuthResponse;
import com.mobile.vioc.ui.model.ServiceResponse;
import com.mobile.vioc.ui.model.StoreCouponsResponse;
import com.mobile.vioc.ui.model.StoreInfoResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface ViocRetrofitServices {
    /**
     * Sends the four values as form fields in the POST body, not as query parameters.
     */
    @FormUrlEncoded
    @Streaming
    @POST("access_token")
    Call<AuthResponse> getAuthToken(@Field("client_id") String clientID,
                                    @Field("client_secret") String clientSecret,
                                    @Field("grant_type") String grantType,
                                    @Field("tokenName") String tokenName);

    /**
     * Every argument is a String and becomes a query parameter; a null one is left out of the URL.
     */
    @Streaming
    @GET("organization/v1/store-info")
    Call<StoreInfoResponse> getVIOCStoresInfo(@Query("latitude") String latitude,
                                              @Query("longitude") String longitude,
                                              @Query("radius") String radius,
                                              @Query("size") String size);

    /**
     * Shares its path with the coordinate lookup and selects stores by a storeCodes parameter
     * instead.
     */
    @Streaming
    @GET("organization/v1/store-info")
    Call<StoreInfoResponse> getVIOCStoresInfoByCode(@Query("storeCodes") String storeCodes);

    @Streaming
    @GET("service/v1/store-service-info")
    Call<ServiceResponse> getVIOCServicesByCode(@Query("storeCodes") String storeCodes);

    @Streaming
    @GET("discount/v1/discount-offer-info")
    Call<StoreCouponsResponse> getVIOCMyCoupons(@Query("channel") String channel,
                                                @Query("national") String national,
                                                @Query("active") String active,
                                                @Query("program") String program);

    @GET("discount/v1/discount-offer-info")
    Call<StoreCouponsResponse> getVIOCStoreCouponsByCode(@Query("storeCodes") String storeCodes,
                                                         @Query("channel") String channel);

}
