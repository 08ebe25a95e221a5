/*
 * The topic of a thread.
 */
package com.ss.android.lark.biz.im.api;

public class ThreadTopic {
}
