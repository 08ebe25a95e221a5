/*
 * Marks a class as the implementation of the given service interface in the service registry.
 */
package com.bytedance.i18n.claymore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ClaymoreImpl {
    Class<?> value();
}
