/*
 * Values of the "container_id" field of todo analytics events; build gives the field a value.
 */
package params

import hitpoint.HitPointParam

object ContainerIdParams {
    @JvmField
    val CONTAINER_ID = HitPointParam("container_id", "")
}
