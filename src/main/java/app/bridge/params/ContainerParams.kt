/*
 * Builds ContainerParams from a bridge parameter map, reading the container ID and the animation
 * flag; an empty ID leaves containerId null.
 */
package app.bridge.params

import bridgeparams.BaseParams
import bridgeutils.ParamUtils
import com.bytedance.ies.xbridge.XReadableMap

class ContainerParams : BaseParams() {
    var containerId: String? = null
    var animated = false

    companion object {
        @JvmStatic
        fun fromParams(params: XReadableMap): ContainerParams {
            val containerId = ParamUtils.getString(params, "containerID")
            val animated = ParamUtils.getBoolean(params, "animated")

            return ContainerParams().apply {
                // An empty string is treated as absent, so containerId never holds an empty value.
                if (containerId.isNotEmpty()) {
                    this.containerId = containerId
                }
                this.animated = animated
            }
        }
    }
}
