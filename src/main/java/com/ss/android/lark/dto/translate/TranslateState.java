/*
 * Where translating a chat stands.
 */
package com.ss.android.lark.dto.translate;

public enum TranslateState {
}
