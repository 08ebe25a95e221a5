/*
 * Placeholder list item shown while a detail page is loading, with a fixed id and an item type
 * taken from an enum ordinal.
 */
package app.moments.item

import com.ss.android.lark.moments.impl.commonvo.item.IMomentsItemBase

/**
 * @Description：动态详情页：加载中
 */
class DetailRootLoadingItem : IMomentsItemBase {
    /**
     * Every instance shares this constant id.
     */
    private val itemId: String = "MomentsDetailRootLoadingItem"
    override val id: String
        get() = itemId
    override val itemType: Int
        get() = IMomentsItemBase.ItemType.ITEM_TYPE_DETAIL_ROOT_LOADING.ordinal

    /**
     * Any other instance of this class counts as the same item, and isContentSame always returns
     * true, so a diff sees no change between two instances.
     */
    override fun isItemSame(diffable: IMomentsItemBase?): Boolean {
        return diffable != null && diffable is DetailRootLoadingItem
    }

    override fun isContentSame(diffable: IMomentsItemBase): Boolean {
        return true
    }

    companion object
}
