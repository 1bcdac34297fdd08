/*
 * Singleton that sends account and profile requests through the user-details client. Each method
 * builds a new client through getUserProfileServices, whose interceptor adds an Authorization
 * header and picks the XML or JSON Content-Type from the encryption preference at send time. It
 * then enqueues the call, so the result arrives on the caller's callback.
 */
package com.mobile.vioc.network.services;

import android.content.Context;

import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.common.exception.BaseException;
import com.mobile.vioc.network.retrofit.RetrofitNetworkClient;
import com.mobile.vioc.ui.model.ChangePasswordModel;
import com.mobile.vioc.ui.model.ConfirmPINModel;
import com.mobile.vioc.ui.model.CouponStatus;
import com.mobile.vioc.ui.model.DeleteAccModel;
import com.mobile.vioc.ui.model.LoginModel;
import com.mobile.vioc.ui.model.RegisterCouponInfo;
import com.mobile.vioc.ui.model.RegisterModel;
import com.mobile.vioc.ui.model.Token;
import com.mobile.vioc.ui.model.UserDetailsModel;

public class UserProfileServices extends BaseService {

    private static UserProfileServices mUserProfileServices;

    private UserProfileServices(){}

    public static UserProfileServices getInstance() {
        if (mUserProfileServices == null) {
            mUserProfileServices = new UserProfileServices();
        }
        return mUserProfileServices;
    }

    public void register(Context context, RegisterModel registerModel ,
                         RetrofitCallBack<RegisterCouponInfo> callback) throws BaseException {
        // The user-details client is rebuilt here with 60 second timeouts and the application
        // dispatcher, and the registration body is serialized by whichever converter claims
        // RegisterModel first.
        RetrofitNetworkClient.enqueue(getUserProfileServices(context, true).register(
                registerModel), callback);
    }

    public void userLogin(Context context, LoginModel loginModel,
                         RetrofitCallBack<String> callback) throws BaseException {
        // The response is typed String, and ToStringConverterFactory is consulted before Gson for
        // it.
        RetrofitNetworkClient.enqueue(getUserProfileServices(context, true).login(loginModel),
                callback);
    }

    public void changePassword(Context context, ChangePasswordModel changePassword,
                               RetrofitCallBack<String> callback) throws BaseException {
        RetrofitNetworkClient.enqueue(getUserProfileServices(context, true).changePassword(changePassword),
                callback);
    }

    public void forgotPasswordnew(Context context, RegisterModel forgotPassword,
                                  RetrofitCallBack<RegisterModel> callback) throws BaseException {
        // The forgot-password request uses RegisterModel as both the request body and the response
        // type.
        RetrofitNetworkClient.enqueue(getUserProfileServices(context, true).forgotPassword(forgotPassword),
                callback);
    }

    public void getCustomerData(Context context,String userid,
                         RetrofitCallBack<UserDetailsModel> callback) throws BaseException {
        // The user id is forwarded unchanged to retrieveCustomerData.
        RetrofitNetworkClient.enqueue(getUserProfileServices(context, true).retrieveCustomerData(userid),
                callback);
    }
    public void getCouponstatus(Context context,
                         RetrofitCallBack<CouponStatus> callback) throws BaseException {
        // No request data is passed; only the interceptor's headers accompany this call.
        RetrofitNetworkClient.enqueue(getUserProfileServices(context, true).couponstatus(),
                callback);
    }

    /**
     * Unlike most methods here, doLogout, doResendReq and doDeleteAccCall declare no
     * BaseException.
     */
    public void doLogout(Context context,String token,
                         RetrofitCallBack<String> callback){
        RetrofitNetworkClient.enqueue(getUserProfileServices(context, true).doUserLogout(token),
                callback);
    }

    public void getConfirmPIN(Context context,ConfirmPINModel confirmPINmodel,
                              RetrofitCallBack<RegisterCouponInfo> callback) throws BaseException {
        RetrofitNetworkClient.enqueue(getUserProfileServices(context, true).doConfirmationPINReq(confirmPINmodel),
                callback);
    }

    public void doResendReq(Context context,Token resendmodel,
                              RetrofitCallBack<String> callback){
            RetrofitNetworkClient.enqueue(getUserProfileServices(context, true).doResend(resendmodel),
                callback);
    }

    public void doDeleteAccCall(Context context,DeleteAccModel deleteAccModel,RetrofitCallBack<String> callback){
        // Same path as the others: a fresh user-details client, then an asynchronous call with the
        // String result delivered to the callback.
        RetrofitNetworkClient.enqueue(getUserProfileServices(context,true).doDeleteAccount(deleteAccModel),
                callback);

    }
}
