/*
 * Values of the "category" field of todo analytics events; build gives the field a value.
 */
package params

import hitpoint.HitPointParam

object CategoryParams {
    @JvmField
    val CATEGORY = HitPointParam("category", "")
}
