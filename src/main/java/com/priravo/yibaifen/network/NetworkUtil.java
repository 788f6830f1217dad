/*
 * Builds and caches two ApiService proxies. Both share one OkHttpClient, the base URL and the
 * RxJava call adapter, and differ only in how response bodies are converted. Each getter is
 * synchronized on the class and creates its instance on the first call. Every later call, from any
 * thread, gets that same object.
 */
package com.priravo.yibaifen.network;

import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.utils.GsonUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The Retrofit clients of ApiService on UrlConstant.SERVER_BASE_URL, with RxJava 1 Observables.
 */
public class NetworkUtil {
    private static ApiService sApiService;
    private static ApiService sApiServiceNoGson;

    /**
     * One client for both services, so they share its connection pool and limits: 15 seconds to
     * connect, 30 seconds for each read or write.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /** Bodies parsed with Gson (ResultJson). */
    public static synchronized ApiService getApiService() {
        if (sApiService == null) {
            sApiService = build(GsonConverterFactory.create(GsonUtil.getGson()));
        }
        return sApiService;
    }

    /** Bodies as raw Strings, for the Observable<String> endpoints. */
    public static synchronized ApiService getApiServiceNoGson() {
        if (sApiServiceNoGson == null) {
            sApiServiceNoGson = build(ScalarsConverterFactory.create());
        }
        return sApiServiceNoGson;
    }

    /**
     * Each call makes a new Retrofit and a new proxy; the getters call it at most once per
     * converter.
     */
    private static ApiService build(retrofit2.Converter.Factory converter) {
        return new Retrofit.Builder()
                .baseUrl(UrlConstant.SERVER_BASE_URL)
                .client(CLIENT)
                .addConverterFactory(converter)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
