/*
 * Checked exception that carries only a caller-supplied message, with no other state.
 */
package com.veldanor.network.exception;

/**
 * 会话超时
 */
public class SessionTimeException extends Exception{
    public SessionTimeException(String paramString) {
        super(paramString);
    }
}
