/*
 * Values of the "delete_type" field of todo analytics events.
 */
package params

import hitpoint.HitPointParam

object DeleteParams {
    @JvmField
    val WITH_TASKS = HitPointParam("delete_type", "with_tasks")

    @JvmField
    val WITHOUT_TASKS = HitPointParam("delete_type", "without_tasks")
}
