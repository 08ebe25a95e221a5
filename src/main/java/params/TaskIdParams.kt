/*
 * Values of the "task_id" field of todo analytics events; build gives the field a value.
 */
package params

import hitpoint.HitPointParam

object TaskIdParams {
    @JvmField
    val TASK_ID = HitPointParam("task_id", "")
}
