/*
 * Query object of fetchMessagesWithParam.
 */
package com.ss.android.lark.im.sdk.service;

public class MvpView {
}
