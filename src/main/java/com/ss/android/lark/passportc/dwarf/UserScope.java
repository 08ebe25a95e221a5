/*
 * Scope of objects that live as long as one signed-in user.
 */
package com.ss.android.lark.passportc.dwarf;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface UserScope {
}
