/*
 * Builds one shared network stack on first use. The constructor settles both base addresses, makes
 * an OkHttpClient whose interceptor adds the current token to each request, and wraps it in
 * Retrofit with Gson parsing and RxJava2 adapters. setBaseUrl drops the instance so the next
 * getInstance builds a new one, and each module interface is created from the shared Retrofit once
 * per instance.
 */
package com.veldanor.network;

import android.content.Context;
import android.text.TextUtils;

import com.veldanor.R;
import com.veldanor.app.LotteryApplition;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.network.service.DataAPI;
import com.veldanor.network.service.ForecastAPI;
import com.veldanor.network.service.IndexAPI;
import com.veldanor.network.service.InformationAPI;
import com.veldanor.network.service.MatchAPI;
import com.veldanor.network.service.MineAPI;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求单例：构建 Retrofit 并提供各模块接口。
 * 接口地址与 H5 地址取自资源 R.string.api_base_url / R.string.h5_base_url，
 * 也可在首次使用前用 setBaseUrl 指定（测试、启动脚本用）。
 * 已登录用户的 token 放在每个请求的 "token" 请求头里。
 */
public class ApiService {

    private static ApiService instance;
    /**
     * Override addresses, null until setBaseUrl is called; they are static so they outlive the
     * instance they replace.
     */
    private static String apiBaseUrl;
    private static String h5BaseUrl;

    private final String baseUrl;
    private final String baseH5Url;
    private final OkHttpClient client;
    private final Retrofit retrofit;

    private IndexAPI indexAPI;
    private MineAPI mineAPI;
    private ForecastAPI forecastAPI;
    private MatchAPI matchAPI;
    private DataAPI dataAPI;
    private InformationAPI informationAPI;

    /**
     * Synchronised together with setBaseUrl, so building an instance and resetting it never
     * interleave.
     */
    public static synchronized ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
        }
        return instance;
    }

    /**
     * 指定接口地址（以 / 结尾）和 H5 地址；之后的 getInstance 按新地址重新构建。
     */
    public static synchronized void setBaseUrl(String apiUrl, String h5Url) {
        apiBaseUrl = apiUrl;
        h5BaseUrl = h5Url;
        // Only later getInstance calls see the new addresses; an instance handed out earlier keeps
        // its old base and client.
        instance = null;
    }

    private ApiService() {
        // The context is only read when an address still comes from resources, so with both
        // overrides set no context is needed.
        Context context = apiBaseUrl == null || h5BaseUrl == null ? LotteryApplition.getContext() : null;
        baseUrl = apiBaseUrl != null ? apiBaseUrl : context.getString(R.string.api_base_url);
        baseH5Url = h5BaseUrl != null ? h5BaseUrl : context.getString(R.string.h5_base_url);
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // The token is read on every request, so logging in or out applies to the next
                    // call without rebuilding the client.
                    String token = UserMgrImpl.getInstance().getToken();
                    // isEmpty also covers null, so a request without a token goes out with no
                    // token header at all.
                    if (!TextUtils.isEmpty(token)) {
                        builder.header("token", token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // Retrofit rejects a base URL whose path does not end in '/', hence that rule in
        // setBaseUrl.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Package-private for UploadUtils, which resolves its path against this base and reuses the
     * client with its interceptor.
     */
    String getBaseUrl() {
        return baseUrl;
    }

    public String getBaseH5Url() {
        return baseH5Url;
    }

    OkHttpClient getClient() {
        return client;
    }

    /**
     * Cached per instance, so after setBaseUrl a new instance creates interfaces bound to the new
     * address.
     */
    public IndexAPI getIndexAPI() {
        if (indexAPI == null) {
            indexAPI = retrofit.create(IndexAPI.class);
        }
        return indexAPI;
    }

    public MineAPI getMineAPI() {
        if (mineAPI == null) {
            mineAPI = retrofit.create(MineAPI.class);
        }
        return mineAPI;
    }

    public ForecastAPI getForecastAPI() {
        if (forecastAPI == null) {
            forecastAPI = retrofit.create(ForecastAPI.class);
        }
        return forecastAPI;
    }

    public MatchAPI getMatchAPI() {
        if (matchAPI == null) {
            matchAPI = retrofit.create(MatchAPI.class);
        }
        return matchAPI;
    }

    public DataAPI getDataAPI() {
        if (dataAPI == null) {
            dataAPI = retrofit.create(DataAPI.class);
        }
        return dataAPI;
    }

    public InformationAPI getInformationAPI() {
        if (informationAPI == null) {
            informationAPI = retrofit.create(InformationAPI.class);
        }
        return informationAPI;
    }
}
