/*
 * Values of the "tab_category" field of todo analytics events.
 */
package params

import hitpoint.HitPointParam

/**
 * Each constant sends one tab name under the key tab_category, its value the lower snake_case form
 * of the constant's name.
 */
object TabCategoryParams {
    @JvmField
    val ALL = HitPointParam("tab_category", "all")

    @JvmField
    val CREATED_BY_ME = HitPointParam("tab_category", "created_by_me")

    @JvmField
    val COLLABORATED_WITH_ME = HitPointParam("tab_category", "collaborated_with_me")

    @JvmField
    val FROM_DOC = HitPointParam("tab_category", "from_doc")

    @JvmField
    val FROM_CHAT = HitPointParam("tab_category", "from_chat")
}
