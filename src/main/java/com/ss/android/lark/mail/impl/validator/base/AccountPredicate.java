/*
 * A test on an account.
 */
package com.ss.android.lark.mail.impl.validator.base;

public interface AccountPredicate<T> {
    boolean test(T account);
}
