/*
 * Declares the Retrofit HTTP endpoints for store reviews, store lookups, wait times, customer
 * data, coupon status and account actions: login, logout, password change and reset, registration,
 * PIN confirmation, resend and deletion. Retrofit builds the implementation, and each method
 * returns a Call that runs only when executed or enqueued. Paths that begin with "/" resolve from
 * the host root and drop any path in the base URL; relative paths are appended to the base URL.
 */
package com.mobile.vioc.network.interfaces;

import com.mobile.vioc.ui.model.ChangePasswordModel;
import com.mobile.vioc.ui.model.ConfirmPINModel;
import com.mobile.vioc.ui.model.CouponStatus;
import com.mobile.vioc.ui.model.DeleteAccModel;
import com.mobile.vioc.ui.model.LoginModel;
import com.mobile.vioc.ui.model.RegisterCouponInfo;
import com.mobile.vioc.ui.model.RegisterModel;
import com.mobile.vioc.ui.model.ReviewsModel;
import com.mobile.vioc.ui.model.ServiceCenters;
import com.mobile.vioc.ui.model.StoreInformation;
import com.mobile.vioc.ui.model.Token;
import com.mobile.vioc.ui.model.UserDetailsModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface RetrofitServices {

    /**-----------------HTTP Service Methods-------------**/

    @GET("{restaurantId}/{reviewNo}")
    Call<List<ReviewsModel>> getStoreReviews(@Path("restaurantId") String restaurantId, @Path("reviewNo") String reviewNo);

    /**
     * These Stores methods share one path and differ only in their query parameters. Retrofit
     * leaves out null query values, so a null Fields drops that parameter.
     */
    @GET("api/v1/Stores")
    Call<StoreInformation>getCarServiceStoresDetails(@Query("id") String storeId, @Query("Fields") String fields);

    /**
     * For example, arguments "40.1", "-83.0" and "25" build
     * api/v1/Stores?Lat=40.1&Long=-83.0&Radius=25.
     */
    @GET("api/v1/Stores")
    Call<StoreInformation> getVIOCServiceStores(@Query("Lat") String latitude, @Query("Long") String longitude, @Query("Radius") String radius);

    @GET("api/v1/Stores")
    Call<StoreInformation> getVIOCServiceStoresWithHoliday(@Query("Lat") String latitude, @Query("Long") String longitude, @Query("Radius") String radius, @Query("Fields") String fields);

    /**-----------------VIOC HTTP Service Methods-------------**/

    @GET("v1/store-wait-time/stores")
    @Streaming
    Call<List<ServiceCenters>> getVIOCWaittimeStores(@Query("storeNumbers") String storeNumbers, @Header("x-api-key") String WaitTimeKey);

    /**
     * The session token goes in the query string, not in a header.
     */
    @GET("mobileAppDataV2.jssp")
    Call<UserDetailsModel> retrieveCustomerData(@Query("token") String token);
    /**
     * The LoginModel body is serialised by the converter configured on the Retrofit instance.
     */
    @POST("/api/en/auth/login")
    Call<String> login(@Body LoginModel loginModel);

    @POST("/api/en/auth/logout")
    Call<String> doUserLogout(@Query("token") String token);

    //Change Password Service
    @POST("/api/en/auth/changepassword")
    Call<String> changePassword(@Body ChangePasswordModel model);

    //Delete Account Service
    @HTTP(method = "DELETE", path = "/api/en/accounts", hasBody = true)
    Call<String> doDeleteAccount(@Body DeleteAccModel model);

    //Register Service
    @POST("/api/en/accounts")
    Call<RegisterCouponInfo> register(@Body RegisterModel model);


    /**
     * Returns the same response type as register, so callers of both can share parsing.
     */
    @POST("/api/en/accounts/confirm")
    Call<RegisterCouponInfo> doConfirmationPINReq(@Body ConfirmPINModel confirmPINModel);


    /**
     * The Token object is sent as the request body.
     */
    @POST("/api/en/accounts/confirm/resend")
    Call<String> doResend(@Body Token tokenObject);

    /**
     * Sends no parameters, so any user context must come from the client setup.
     */
    @GET("mobileAppMyCouponStatus.jssp")
    Call<CouponStatus> couponstatus();

    //Forgot password Service
    @POST("/api/en/auth/forgotpassword")
    Call<RegisterModel> forgotPassword(@Body RegisterModel model);



}
