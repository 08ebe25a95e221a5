/*
 * The chat input keyboard.
 */
package com.ss.android.lark.keyboard;

public interface Keyboard {
}
