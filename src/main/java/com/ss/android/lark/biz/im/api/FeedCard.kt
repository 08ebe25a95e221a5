/*
 * A feed card as other modules see it; here only its feed types.
 */
package com.ss.android.lark.biz.im.api

class FeedCard {
    enum class FeedType { INBOX, DONE, UNKNOWN }
}
