/*
 * A message saved to favorites.
 */
package com.ss.android.lark.chat.entity.favorite;

public class FavoriteMessageInfo {
}
