/*
 * A page of a chat's image history; Direction and ResourceType narrow the query.
 */
package com.ss.android.lark.biz.im.api;

public class ImageHistoryResponse {
    public enum Direction {
    }

    public enum ResourceType {
    }
}
