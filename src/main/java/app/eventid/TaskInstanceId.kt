/*
 * Identifies a task instance by the single block id it carries.
 */
package app.eventid

data class TaskInstanceId(
    val blockId: String
) : InstanceId
