/*
 * Values of the "list_id" field of todo analytics events; build gives the field a value.
 */
package params

import hitpoint.HitPointParam

object ListIdParams {
    @JvmField
    val LIST_ID = HitPointParam("list_id", "")
}
