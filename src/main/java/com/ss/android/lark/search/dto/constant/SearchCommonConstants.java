/*
 * Constants shared by search: the kinds of feed a search result opens.
 */
package com.ss.android.lark.search.dto.constant;

public final class SearchCommonConstants {
    private SearchCommonConstants() {
    }

    public enum FeedType { CHAT, DOC, THREAD }
}
