/*
 * Maps reply shells to their data. handleResult's flatMap passes the data on when the code is
 * SUCCESS; otherwise it emits an error whose type toError picks from the code, so RxSubscribe can
 * turn it back into a code.
 */
package com.veldanor.network;

import com.veldanor.network.exception.ModulesFreeUseExpiredException;
import com.veldanor.network.exception.SessionConfictException;
import com.veldanor.network.exception.SessionTimeException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 统一处理接口返回：成功时取出 data，失败时把结果码变成异常交给 RxSubscribe；请求在 io 线程，结果回到主线程。
 */
public class RxHelper {

    /** 成功 */
    public static final String SUCCESS = "100";
    /** 未登录或登录已过期 */
    public static final String SESSION_TIMEOUT = "101";
    /** 账号在别处登录 */
    public static final String SESSION_CONFLICT = "102";
    /** 功能免费使用已到期 */
    public static final String MODULE_EXPIRED = "103";

    /**
     * Apply with compose on a request Observable. subscribeOn reaches the upstream, so the request
     * itself runs on io even though it is added after flatMap.
     */
    public static <T> ObservableTransformer<BaseType<T>, T> handleResult() {
        return upstream -> upstream
                .flatMap(result -> {
                    if (SUCCESS.equals(result.getRetCode())) {
                        // RxJava 2 forbids null items, so a success with null data only completes
                        // and the observer sees no onNext.
                        return result.getData() == null ? Observable.<T>empty() : Observable.just(result.getData());
                    }
                    return Observable.<T>error(toError(result.getRetCode(), result.getRetMsg()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static Exception toError(String retCode, String retMsg) {
        if (SESSION_TIMEOUT.equals(retCode)) {
            return new SessionTimeException(retMsg);
        } else if (SESSION_CONFLICT.equals(retCode)) {
            return new SessionConfictException(retMsg);
        } else if (MODULE_EXPIRED.equals(retCode)) {
            return new ModulesFreeUseExpiredException(retMsg);
        }
        // Any other code, for example "500", becomes a ServerException that keeps the code
        // alongside the message.
        return new ServerException(retCode, retMsg);
    }

    /**
     * 服务端返回的其他失败结果码
     */
    public static class ServerException extends Exception {
        private final String retCode;

        public ServerException(String retCode, String retMsg) {
            super(retMsg);
            this.retCode = retCode;
        }

        public String getRetCode() {
            return retCode;
        }
    }
}
