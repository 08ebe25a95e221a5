/*
 * The clicked element of a task-center event, under "click".
 */
package params

import hitpoint.HitPointParam

/**
 * Each constant sends one clicked-element name under the key click, its value the snake_case form
 * of the constant's name. SWIPE is the one constant that also carries a second field.
 */
object EventParams {
    @JvmField
    val LIST_ADD = HitPointParam("click", "list_add")

    @JvmField
    val MORE = HitPointParam("click", "more")

    @JvmField
    val LIST_TITLE = HitPointParam("click", "list_title")

    @JvmField
    val DETAIL_LIST = HitPointParam("click", "detail_list")

    /**
     * ADD_SUBTASK, SUBTASK_ADD and LIST_ADD_SUBTASK send different values, so analytics counts
     * them apart, and swapping one for another moves the click to another series.
     */
    @JvmField
    val ADD_SUBTASK = HitPointParam("click", "add_subtask")

    @JvmField
    val SUBTASK_SETTING = HitPointParam("click", "subtask_setting")

    @JvmField
    val SECTION_SETTING = HitPointParam("click", "section_setting")

    /**
     * ADD_LIST and LIST_ADD likewise send distinct values, add_list and list_add, despite the same
     * words.
     */
    @JvmField
    val ADD_LIST = HitPointParam("click", "add_list")

    @JvmField
    val ADD_TASK = HitPointParam("click", "add_task")

    @JvmField
    val CREATE = HitPointParam("click", "create")

    @JvmField
    val SEARCH = HitPointParam("click", "search")

    /**
     * The plus joins swipe_direction to the click param. Its value starts empty, to be filled in
     * when the event is built, as with the id params.
     */
    @JvmField
    val SWIPE = HitPointParam("click", "swipe") + HitPointParam("swipe_direction", "")

    @JvmField
    val LIST_ITEM = HitPointParam("click", "list_item")

    @JvmField
    val LIST_MORE = HitPointParam("click", "list_more")

    @JvmField
    val ADD_UNGROUPED = HitPointParam("click", "add_ungrouped")

    @JvmField
    val DELETE = HitPointParam("click", "delete")

    @JvmField
    val CONTAINER_NEW = HitPointParam("click", "container_new")

    @JvmField
    val SUBTASK_ITEM = HitPointParam("click", "subtask_item")

    @JvmField
    val SUBTASK_TITLE = HitPointParam("click", "subtask_title")

    @JvmField
    val SUBTASK_ADD = HitPointParam("click", "subtask_add")

    @JvmField
    val SUBTASK_COMPLETE = HitPointParam("click", "subtask_complete")

    @JvmField
    val ARCHIVE_FILTER = HitPointParam("click", "archive_filter")

    @JvmField
    val TASK_LIST_ITEM = HitPointParam("click", "task_list_item")

    @JvmField
    val COMPLETE_STATUS_FILTER = HitPointParam("click", "complete_status_filter")

    @JvmField
    val NEW_TASK_FIELD = HitPointParam("click", "new_task_field")

    /**
     * Completing by user and by task are separate values, so the two completion paths are counted
     * apart.
     */
    @JvmField
    val COMPLETE_BY_USER = HitPointParam("click", "complete_by_user")

    @JvmField
    val COMPLETE_BY_TASK = HitPointParam("click", "complete_by_task")

    @JvmField
    val ARCHIVE = HitPointParam("click", "archive")

    @JvmField
    val CONTAINER_EDIT = HitPointParam("click", "container_edit")

    @JvmField
    val CONTAINER_TYPE = HitPointParam("click", "container_type")

    /**
     * The constants from here to MENU_ADD all send values with the menu_ prefix.
     */
    @JvmField
    val MENU_NEW_LIST = HitPointParam("click", "menu_new_list")

    @JvmField
    val MENU_TASK_LIST = HitPointParam("click", "menu_task_list")

    @JvmField
    val MENU_SORT = HitPointParam("click", "menu_sort")

    @JvmField
    val MENU_SETTING = HitPointParam("click", "menu_setting")

    @JvmField
    val MENU_MANAGE = HitPointParam("click", "menu_manage")

    @JvmField
    val MENU_SHOW = HitPointParam("click", "menu_show")

    @JvmField
    val MENU_ADD = HitPointParam("click", "menu_add")

    /**
     * TAB_SWITCH sends only the click value. The chosen tab would come from another field such as
     * tab_category.
     */
    @JvmField
    val TAB_SWITCH = HitPointParam("click", "tab_switch")

    @JvmField
    val LIST_ADD_SUBTASK = HitPointParam("click", "list_add_subtask")

    @JvmField
    val LIST_CREATE_SUBTASK = HitPointParam("click", "list_create_subtask")

    @JvmField
    val LIST_SOURCE = HitPointParam("click", "list_source")

    /**
     * The constants from here to the end all send values with the share_ prefix.
     */
    @JvmField
    val SHARE_CANCEL = HitPointParam("click", "share_cancel")

    @JvmField
    val SHARE_COPY_LINK = HitPointParam("click", "share_copy_link")

    @JvmField
    val SHARE_TO_CHAT = HitPointParam("click", "share_to_chat")

    @JvmField
    val SHARE_PERMISSION = HitPointParam("click", "share_permission")
}
