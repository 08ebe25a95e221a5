/*
 * Base of every item in the moments lists: a stable id, a view type and the two diff checks.
 */
package com.ss.android.lark.moments.impl.commonvo.item

interface IMomentsItemBase {
    val id: String
    val itemType: Int

    fun isItemSame(diffable: IMomentsItemBase?): Boolean

    fun isContentSame(diffable: IMomentsItemBase): Boolean

    enum class ItemType {
        ITEM_TYPE_DETAIL_ROOT_LOADING,
        ITEM_TYPE_DETAIL_NO_COMMENT
    }
}
