/*
 * One page of bots the user can chat with.
 */
package com.ss.android.lark.biz.im.api;

public class BotsResponse {
}
