/*
 * Where the setting screen is: loading, ready or failed.
 */
package com.ss.android.lark.mail.impl.entity;

public enum SettingState {
    LOADING, READY, FAILED
}
