/*
 * Which of a chatter's names (alias, nickname, name) to show.
 */
package com.ss.android.lark.biz.im.api;

public class ChatterNameDisplayRule {
}
