/*
 * IOException subtype carrying only a message, so IOException handlers also catch it.
 */
package com.veldanor.network.exception;

import java.io.IOException;

/**
 * 网络异常
 */
public class NoNetworkException extends IOException {
    public NoNetworkException(String msg) {
        super(msg);
    }
}
