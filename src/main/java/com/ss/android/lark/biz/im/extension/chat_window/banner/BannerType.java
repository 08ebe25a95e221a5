/*
 * Marks an int as one of the chat window's banner types.
 */
package com.ss.android.lark.biz.im.extension.chat_window.banner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BannerType {
}
