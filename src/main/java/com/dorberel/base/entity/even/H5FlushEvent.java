/*
 * Carries no fields, so every instance is interchangeable.
 */
package com.dorberel.base.entity.even;

/**
 * @describe 刷新H5通知
 */

public class H5FlushEvent {

    public H5FlushEvent() {
    }

}
