/*
 * One page of items of type T from a paged list.
 */
package com.ss.android.lark.chat.core.model;

public class MeetingManager<T> {
}
