/*
 * Values of the "target" field of todo analytics events.
 */
package params

import hitpoint.HitPointParam

object CommonParams {
    @JvmField
    val NONE = HitPointParam("target", "none")

    @JvmField
    val TASK_LIST_VIEW = HitPointParam("target", "todo_task_list_view")

    @JvmField
    val TASK_DETAIL_VIEW = HitPointParam("target", "todo_task_detail_view")

    @JvmField
    val SUBTASK_SETTING_VIEW = HitPointParam("target", "todo_subtask_setting_view")

    @JvmField
    val CENTER_VIEW = HitPointParam("target", "todo_center_view")

    @JvmField
    val CREATE_VIEW = HitPointParam("target", "todo_create_view")

    @JvmField
    val SUBTASK_VIEW = HitPointParam("target", "todo_subtask_view")

    @JvmField
    val LIST_DETAIL_VIEW = HitPointParam("target", "todo_list_detail_view")

    @JvmField
    val TASK_CREATE_VIEW = HitPointParam("target", "todo_task_create_view")

    @JvmField
    val EDIT_VIEW = HitPointParam("target", "todo_edit_view")

    @JvmField
    val SETTING_VIEW = HitPointParam("target", "todo_setting_view")

    @JvmField
    val SOURCE_VIEW = HitPointParam("target", "todo_source_view")
}
