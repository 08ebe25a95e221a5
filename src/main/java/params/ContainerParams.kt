/*
 * Values of the "container" field of todo analytics events.
 */
package params

import hitpoint.HitPointParam

object ContainerParams {
    @JvmField
    val CONTAINER = HitPointParam("container", "container")
}
