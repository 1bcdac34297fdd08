/*
 * Builds Retrofit clients for several backends and turns them into RetrofitServices or
 * ViocRetrofitServices proxies, which the service classes use to enqueue calls. Every public
 * getter builds a fresh OkHttpClient and Retrofit each time it is called. It writes the result
 * into the static retrofit, services or viocServices field, so those fields only hold the most
 * recently built instance. The clients differ in base URL, interceptors and logging: the review
 * client uses lenient Gson and a default OkHttp client, the user-profile, wait-time and store-info
 * clients add header interceptors, 60 second timeouts and the application dispatcher, and the auth
 * client adds nothing.
 */
package com.mobile.vioc.network.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mobile.vioc.ValvolineApplication;
import com.mobile.vioc.common.callbacks.RetrofitCallBack;
import com.mobile.vioc.network.interfaces.RetrofitServices;
import com.mobile.vioc.network.interfaces.ViocRetrofitServices;
import com.mobile.vioc.utils.Constants;
import com.mobile.vioc.utils.PreferenceManager;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Network client for making service calls
 */

public class RetrofitNetworkClient {

    /**
     * Holds the last Retrofit built by any factory method below, so getRetrofit returns whichever
     * backend was configured most recently; it stays null until one of the public getters has run.
     */
    private static Retrofit retrofit = null;
    /**
     * Overwritten by each RetrofitServices getter, so it points at the review, user-profile or
     * wait-time proxy, whichever was requested last.
     */
    private static RetrofitServices services = null;
    /**
     * Same pattern for the ViocRetrofitServices proxies of the auth and store-info backends.
     */
    private static ViocRetrofitServices viocServices = null;

    public static Retrofit getRetrofit() {

        return retrofit;
    }

    public static <T> void enqueue(Call<T> call, RetrofitCallBack<T> callback) {
        // Asynchronous: Retrofit runs the request on the OkHttp dispatcher and reports through the
        // callback, which on Android is delivered on the main thread by default; nothing is
        // returned here.
        call.enqueue(callback);
    }

    public static RetrofitServices getReviewServices(final Context context, final boolean shouldRegister) {
        return getReviewServices(context, null, shouldRegister);
    }

    /**
     * User-profile and reset-password requests both go through getUserDetailsClient, so they share
     * base URL, headers and timeouts.
     */
    public static RetrofitServices getUserProfileServices(final Context context, final boolean shouldRegister) {
        return getUserProfileServices(context);
    }

    public static RetrofitServices getResetPasswordServices(final Context context, final boolean shouldRegister) {
        return getUserProfileServices(context);
    }

    public static RetrofitServices getVIOCstorewaittimeServices(final Context context) {
        return getVIOCwaittimestoreServices(context);
    }


    private static Retrofit getReviewClient(final Context context, final boolean shouldRegister) {

        // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names,
        // instead of throwing.
        Gson gson = new GsonBuilder().setLenient().create();

        // A bare OkHttpClient means library default timeouts and no header interceptor or logging
        // on review requests.
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.getstoreReviewApiBaseUrl())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();

        return retrofit;
    }


    private static Retrofit getUserDetailsClient(final Context context) {
        final OkHttpClient.Builder httpClient =
                new OkHttpClient.Builder();
        // 60000 ms is 60 seconds, applied to both connecting and reading each response.
        httpClient.connectTimeout(60000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(60000, TimeUnit.MILLISECONDS);

        // Added before the logging interceptor; OkHttp runs application interceptors in the order
        // added, so the logger sees the headers this one sets.
        httpClient.addInterceptor(getInterceptor(context));

        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Headers only; request and response bodies are not logged.
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // The Authorization value still goes out on the wire; only its appearance in the log is
        // masked.
        interceptor.redactHeader("Authorization");
        httpClient.addInterceptor(interceptor);
        // Enqueued calls are scheduled by the dispatcher the application supplies rather than a
        // per-client default.
        httpClient.dispatcher(ValvolineApplication.getRetrofitDispatcher());

        // Retrofit asks converter factories in registration order, so ToStringConverterFactory
        // gets the first chance at each body type and Gson handles the types it does not claim.
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.getuserProfileApiBaseUrl())
                .addConverterFactory(new ToStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        return retrofit;
    }

    private static Retrofit getVIOCStoreWaittimeClient(final Context context) {
        final OkHttpClient.Builder httpClient =
                new OkHttpClient.Builder();
        httpClient.connectTimeout(60000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(60000, TimeUnit.MILLISECONDS);

        // This interceptor needs no Context: it only forces an XML Content-Type and adds no
        // Authorization header.
        Interceptor waitTimeInterceptor = getInterceptorWaitTime();
        httpClient.addInterceptor(waitTimeInterceptor);

        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // Only request and response lines are logged on this client; no headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClient.addInterceptor(interceptor);
        httpClient.dispatcher(ValvolineApplication.getRetrofitDispatcher());

        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.getviocApiBaseUrl())
                .addConverterFactory(new ToStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        return retrofit;
    }


    private static Interceptor getInterceptorWaitTime() {

        return chain -> {
            Request original = chain.request();

            Request.Builder requestBuilder = original.newBuilder();

            // header() replaces any existing Content-Type rather than adding a second value.
            requestBuilder.header("Content-Type", "application/xml");

            // Rebuilding with the original method and body leaves the request unchanged apart from
            // the headers set above.
            Request request = requestBuilder.method(original.method(),
                    original.body()).build();

            return chain.proceed(request);
        };
    }

    private static Interceptor getInterceptor(final Context context) {


        return chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();

            // Request customization: add request headers
            requestBuilder.header("Authorization", "Bearer " + "YOUR_API_TOKEN");

            // Read inside the lambda, so the preference is checked on every request and a change
            // takes effect without rebuilding the client: true sends application/xml, false
            // application/json.
            if (PreferenceManager.CONFIG_MSG_ENCRYPTION_ENABLED.getBooleanValue(context)) {
                requestBuilder.header("Content-Type", "application/xml");
            } else {
                requestBuilder.header("Content-Type", "application/json");
            }

            Request request = requestBuilder.method(original.method(),
                    original.body()).build();

            return chain.proceed(request);
        };
    }

    private static RetrofitServices getReviewServices(final Context context, final String service, boolean shouldRegister) {
        // getReviewClient rebuilds the Retrofit instance each time, so every call yields a new
        // proxy.
        services = getReviewClient(context, shouldRegister).create(RetrofitServices.class);
        return services;
    }


    private static RetrofitServices getUserProfileServices(final Context context) {
        services = getUserDetailsClient(context).create(RetrofitServices.class);
        return services;
    }

    private static RetrofitServices getVIOCwaittimestoreServices(final Context context) {
        services = getVIOCStoreWaittimeClient(context).create(RetrofitServices.class);
        return services;

    }


    /****************************************************************
     * START  - Open APIS
     ****************************************************************/

    private static Retrofit getAuthToken() {
        // Retrofit requires the base URL to end with a slash, which the appended oauth2/ supplies;
        // with no client given, Retrofit creates a default OkHttpClient, so token requests get no
        // added headers or logging.
        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.getServerUrl() + "oauth2/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    public static ViocRetrofitServices getAuthServices() {
        return getAuthServices(true);
    }

    private static ViocRetrofitServices getAuthServices(boolean shouldRegisterInterceptor) {
        viocServices = getAuthToken().create(ViocRetrofitServices.class);
        return viocServices;
    }

    /****************************************************************
     * END  - Open APIS
     ****************************************************************/

    /****************************************************************
     * START  - Secured APIS
     ****************************************************************/
    private static Retrofit getVIOCStoreInfo(final Context context) {
        final OkHttpClient.Builder httpClient =
                new OkHttpClient.Builder();
        httpClient.connectTimeout(60000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(60000, TimeUnit.MILLISECONDS);

        // Adds the user's bearer token and client headers; it comes before the logger, so those
        // headers appear in the log with Authorization redacted.
        Interceptor authInterceptor = getNewInterceptor(context);
        httpClient.addInterceptor(authInterceptor);

        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // BODY is the level in effect, so request and response bodies are logged along with
        // headers.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        interceptor.redactHeader("Authorization");
        httpClient.addInterceptor(interceptor);
        httpClient.dispatcher(ValvolineApplication.getRetrofitDispatcher());

        retrofit = new Retrofit.Builder()
                .baseUrl(Constants.getServerUrl() + "api/")
                .addConverterFactory(new ToStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();


        return retrofit;
    }


    private static Interceptor getNewInterceptor(final Context context) {

        return chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();

            // Request customization: add request headers
            requestBuilder.header("Authorization", "Bearer " + PreferenceManager.getAccessToken(context));

            requestBuilder.header("Content-Type", "application/json");
            requestBuilder.header("Central-Client", "YOUR_CLIENT_ID");

            Request request = requestBuilder.method(original.method(),
                    original.body()).build();

            return chain.proceed(request);
        };
    }

    public static ViocRetrofitServices getViocStoreInfoServices(final Context context) {
        // Builds a new store-info client and proxy on each call.
        return getViocStoreInfoServices(context, true);
    }

    private static ViocRetrofitServices getViocStoreInfoServices(final Context context, boolean shouldRegisterInterceptor) {
        viocServices = getVIOCStoreInfo(context).create(ViocRetrofitServices.class);
        return viocServices;
    }
    /****************************************************************
     * END  - Secured APIs
     ****************************************************************/


}
