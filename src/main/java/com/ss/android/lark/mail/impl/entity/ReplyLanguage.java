/*
 * The language of the quoted header in replies.
 */
package com.ss.android.lark.mail.impl.entity;

public enum ReplyLanguage {
    AUTO, CHINESE, ENGLISH
}
