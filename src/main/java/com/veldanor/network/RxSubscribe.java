/*
 * Observer base that passes each event to an underscore hook and turns every throwable into a
 * result code and message. The instanceof checks run in order, so the three code-specific
 * exceptions map back to RxHelper's constants.
 */
package com.veldanor.network;

import com.veldanor.network.exception.ModulesFreeUseExpiredException;
import com.veldanor.network.exception.SessionConfictException;
import com.veldanor.network.exception.SessionTimeException;

import java.io.IOException;

import io.reactivex.Observer;
import retrofit2.HttpException;

/**
 * 页面订阅接口结果的基类：成功走 _onNext、_onComplete，任何失败（结果码或网络）都走 _onError(retCode, retMsg)。
 */
public abstract class RxSubscribe<T> implements Observer<T> {

    /** 网络不可用或请求没有拿到回复 */
    public static final String NETWORK_ERROR = "-1";

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof RxHelper.ServerException) {
            // ServerException keeps the server's own code.
            _onError(((RxHelper.ServerException) e).getRetCode(), e.getMessage());
        } else if (e instanceof SessionTimeException) {
            _onError(RxHelper.SESSION_TIMEOUT, e.getMessage());
        } else if (e instanceof SessionConfictException) {
            _onError(RxHelper.SESSION_CONFLICT, e.getMessage());
        } else if (e instanceof ModulesFreeUseExpiredException) {
            _onError(RxHelper.MODULE_EXPIRED, e.getMessage());
        } else if (e instanceof HttpException) {
            // A non-2xx HTTP status becomes the code, so 404 gives "404", with one shared message.
            _onError(String.valueOf(((HttpException) e).code()), "服务器异常，请稍后重试");
        } else if (e instanceof IOException) {
            // NoNetworkException 也是 IOException
            _onError(NETWORK_ERROR, "网络异常，请检查网络后重试");
        } else {
            // Other throwables, such as a RuntimeException from parsing, also report NETWORK_ERROR
            // and differ only in the message.
            _onError(NETWORK_ERROR, "数据异常，请稍后重试");
        }
    }

    @Override
    public void onComplete() {
        _onComplete();
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String retCode, String retMsg);

    protected abstract void _onComplete();
}
