package com.dorberel.base.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 布局注解：AnnotateUtils 在运行时读取，给 Activity/Fragment 指定布局和标题
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LayoutRes {
    /**
     * 布局id，-1 表示不指定布局
     */
    int resId() default -1;

    /**
     * 标题，空串表示不设置
     */
    String title() default "";
}
