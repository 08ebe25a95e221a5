/*
 * A chatter as exported to open-platform callers.
 */
package com.ss.android.lark.chat.export.entity.chatter;

public class OpenChatter {
}
