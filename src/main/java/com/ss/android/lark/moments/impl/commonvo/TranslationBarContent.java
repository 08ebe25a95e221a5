/*
 * What the translation bar under a moments entry shows.
 */
package com.ss.android.lark.moments.impl.commonvo;

public class TranslationBarContent {
}
