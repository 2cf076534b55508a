/*
 * Checked exception that carries only a caller-supplied message; callers must declare or catch it.
 */
package com.veldanor.network.exception;

/**
 * 模块判断-功能免费使用到期
 */

public class ModulesFreeUseExpiredException extends Exception {

    public ModulesFreeUseExpiredException(String paramString) {
        super(paramString);
    }
}
