/*
 * Kind of mail user: without mail, on the tenant's mail, or on a third-party client.
 */
package com.ss.android.lark.mail.impl.entity;

public enum UserType {
    NONE, LARK_MAIL, TRIPARTITE
}
