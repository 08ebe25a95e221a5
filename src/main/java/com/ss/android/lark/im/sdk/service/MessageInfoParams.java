/*
 * Query object of fetchMessageInfos.
 */
package com.ss.android.lark.im.sdk.service;

public class MessageInfoParams {
}
