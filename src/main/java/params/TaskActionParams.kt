/*
 * Values of the "action_type" field of todo analytics events.
 */
package params

import hitpoint.HitPointParam

/**
 * Every constant sends one value under the key action_type, so values such as new_task, completed
 * and show share that single field.
 */
object TaskActionParams {
    @JvmField
    val NEW_TASK = HitPointParam("action_type", "new_task")

    @JvmField
    val UNCOMPLETED = HitPointParam("action_type", "uncompleted")

    @JvmField
    val COMPLETED = HitPointParam("action_type", "completed")

    @JvmField
    val ALL = HitPointParam("action_type", "all")

    @JvmField
    val BATCH_ADD = HitPointParam("action_type", "batch_add")

    @JvmField
    val ADD_TASK = HitPointParam("action_type", "add_task")

    @JvmField
    val CANCEL = HitPointParam("action_type", "cancel")

    /**
     * UNARCHIVED sends the same word as ArchiveParams.UNARCHIVED and ArchiveStateParams.UNARCHIVED
     * but under action_type, so the three land in separate fields.
     */
    @JvmField
    val UNARCHIVED = HitPointParam("action_type", "unarchived")

    @JvmField
    val SHOW = HitPointParam("action_type", "show")

    @JvmField
    val HIDE = HitPointParam("action_type", "hide")
}
