/*
 * Values of the "list_type" field of todo analytics events.
 */
package params

import hitpoint.HitPointParam

object ListParams {
    @JvmField
    val WITH_LIST = HitPointParam("list_type", "with_list")

    @JvmField
    val NO_LIST = HitPointParam("list_type", "no_list")
}
