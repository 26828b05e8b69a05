/*
 * getApi builds the OkHttp client and Retrofit service on the first call and returns the same
 * instance afterwards. synchronized keeps two threads from building it twice. Requests pass the
 * token interceptor first and then RetryIntercepter, so a retried request carries the same
 * headers.
 */
package com.fenvemex.yhj.http;

import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.utils.SharePrefUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 接口的唯一入口。服务器地址来自系统属性 "yhj.base_url"（以 "/" 结尾），默认指向本机。
 */
public class NetServices {
    /**
     * Read once when the class loads; Retrofit's baseUrl rejects a URL whose path does not end in
     * "/".
     */
    public static final String BASE_URL = System.getProperty("yhj.base_url", "http://127.0.0.1:8080/");
    private static SupportService api;

    public static synchronized SupportService getApi() {
        if (api == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // 登录后的 token 随每个请求发送；退出登录时已从本地删除
                        String token = SharePrefUtil.getString(MyApplication.getContext(), "access_token", "");
                        // The token is read on each request, not when the client is built, so
                        // login and logout take effect without rebuilding.
                        Request.Builder builder = chain.request().newBuilder();
                        // An empty token, as after cleanInfo, sends the request without
                        // Authorization.
                        if (token != null && !token.isEmpty()) {
                            builder.header("Authorization", "Bearer " + token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .addInterceptor(new RetryIntercepter(1))
                    .build();
            // Scalars is added before Gson, and Retrofit uses the first converter that accepts a
            // type, so String results arrive as the raw body text.
            api = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(SupportService.class);
        }
        return api;
    }
}
