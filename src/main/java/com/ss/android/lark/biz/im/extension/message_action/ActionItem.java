/*
 * An extra action a plugin adds to the message menu.
 */
package com.ss.android.lark.biz.im.extension.message_action;

public class ActionItem {
}
