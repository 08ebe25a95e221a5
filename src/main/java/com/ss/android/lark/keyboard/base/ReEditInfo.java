/*
 * What a recalled message is re-edited from.
 */
package com.ss.android.lark.keyboard.base;

public class ReEditInfo {
}
