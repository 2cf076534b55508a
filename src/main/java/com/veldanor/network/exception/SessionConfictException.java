/*
 * Checked exception that carries only a caller-supplied message, with no other state.
 */
package com.veldanor.network.exception;

/**
 * 会话冲突异常
 */
public class SessionConfictException extends Exception{

    public SessionConfictException(String paramString) {
        super(paramString);
    }
}
