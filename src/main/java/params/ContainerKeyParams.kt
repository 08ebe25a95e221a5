/*
 * Values of the "container_key" field of todo analytics events; build gives the field a value.
 */
package params

import hitpoint.HitPointParam

object ContainerKeyParams {
    @JvmField
    val CONTAINER_KEY = HitPointParam("container_key", "")
}
