/*
 * Priority of a hint injected into the input box.
 */
package com.ss.android.lark.biz.im.api.extension.keyboard.editor;

public class KeyboardHintPriority {
}
