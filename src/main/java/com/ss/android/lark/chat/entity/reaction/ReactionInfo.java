/*
 * One reaction on a message and who gave it.
 */
package com.ss.android.lark.chat.entity.reaction;

public class ReactionInfo {
}
