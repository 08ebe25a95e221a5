/*
 * An open-platform app, as a bot in a chat stands for it.
 */
package com.ss.android.lark.biz.im.api;

public class OpenApp {
}
