/*
 * An OkHttp interceptor that re-sends the same request while the response is not successful
 * (status outside 200–299), for at most maxRetry extra attempts, then returns the last response
 * whatever its status; an IOException thrown by proceed propagates at once and ends retrying.
 */
package com.fenvemex.yhj.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Decs: 自定义拦截器，实现网络请求接口不通情况下可重试机制
 */

public class RetryIntercepter implements Interceptor {
    public int maxRetry;//最多重试次数

    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int retryNum = 0;//假如设置为3次重试的话，则最大可能请求4次（默认1次+3次重试）
        System.out.println("retryNum=" + retryNum);
        Response response = chain.proceed(request);
        while (!response.isSuccessful() && retryNum < maxRetry) {
            retryNum++;
            // Closing the failed response before proceeding again releases its body and
            // connection, because OkHttp refuses a new proceed while the previous response is
            // still open.
            response.close();
            System.out.println("retryNum=" + retryNum);
            response = chain.proceed(request);
        }
        return response;
    }
}
