/*
 * An unsent message kept for a chat or thread.
 */
package com.ss.android.lark.dto.draft;

public class Draft {
}
