/*
 * How unread badges are drawn: with the count, or as a dot.
 */
package com.ss.android.lark.usersetting.entity;

public enum BadgeStyle {
    NUMBER, DOT
}
