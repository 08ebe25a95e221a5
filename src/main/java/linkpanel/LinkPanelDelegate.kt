/*
 * Callbacks a link record panel uses to reach its owner. The panel reads the link field and paging
 * state through it, and reports searches, refreshes, paging, record checks, dismissal and title
 * matches back.
 */
package linkpanel

import linkfield.LinkField

interface LinkPanelDelegate {

    /**
     * 获取字段
     */
    fun getLinkField(): LinkField

    /**
     * 是否可加载更多
     */
    fun canLoadMore(): Boolean

    /**
     * 加载更多
     */
    fun onLoadMore()

    /**
     * 搜索关键词
     */
    fun onSearchKeyword(keyword: String)

    /**
     * 刷新记录
     */
    fun onRefresh()

    /**
     * 记录选中状态改变（点击事件）
     *
     * @param recordId 被改变的recordId
     * @param isChecked 选中状态
     */
    fun onRecordChecked(recordId: String?, isChecked: Boolean)

    /**
     * 面板dismiss
     */
    fun onDismiss()

    /**
     * 是否匹配标题
     */
    fun matchesTitle(recordTitle: String): Boolean
}
