/*
 * Values of the "complete_type" field of todo analytics events.
 */
package params

import hitpoint.HitPointParam

object CompleteParams {
    @JvmField
    val COMPLETE = HitPointParam("complete_type", "complete")

    @JvmField
    val UNCOMPLETE = HitPointParam("complete_type", "uncomplete")
}
