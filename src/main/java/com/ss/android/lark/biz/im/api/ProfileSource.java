/*
 * Where a profile was opened from, sent along when a one-to-one chat is created.
 */
package com.ss.android.lark.biz.im.api;

public class ProfileSource {
}
