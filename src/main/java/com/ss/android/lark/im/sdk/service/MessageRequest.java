/*
 * Query object of getMessages.
 */
package com.ss.android.lark.im.sdk.service;

public class MessageRequest {
}
