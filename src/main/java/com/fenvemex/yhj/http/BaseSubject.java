/*
 * Observer base whose subclasses supply onNext. onSubscribe and onComplete do nothing, and onError
 * logs the throwable and shows one short toast.
 */
package com.fenvemex.yhj.http;

import android.text.TextUtils;

import com.fenvemex.yhj.utils.LogUtil;
import com.fenvemex.yhj.utils.ToastUtil;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * 所有请求共用的 Observer：子类处理 onNext；失败时统一提示服务器返回的 message（没有时提示网络异常）
 */
public abstract class BaseSubject<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("BaseSubject", String.valueOf(e));
        String message = null;
        // Only HTTP error responses are searched for a message. Any failure to read or parse the
        // body, or a missing key, leaves message null.
        if (e instanceof HttpException) {
            try {
                message = JsonParser.parseString(((HttpException) e).response().errorBody().string())
                        .getAsJsonObject().get("message").getAsString();
            } catch (Exception ignored) {
            }
        }
        // A null or empty message falls back to the generic network text.
        ToastUtil.showShortToast(TextUtils.isEmpty(message) ? "网络异常，请稍后重试" : message);
    }

    @Override
    public void onComplete() {
    }
}
