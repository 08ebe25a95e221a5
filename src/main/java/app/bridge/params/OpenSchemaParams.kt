/*
 * Parses a bridge parameter map into OpenSchemaParams and returns null when the schema string is
 * empty. A returned object always has schema set; replace and useSysBrowser are copied as read.
 */
package app.bridge.params

import bridgeparams.BaseParams
import bridgeutils.ParamUtils
import com.bytedance.ies.xbridge.XReadableMap

class OpenSchemaParams : BaseParams() {
    /**
     * Assigned only in fromParams; reading it on an instance built any other way throws because it
     * was never set.
     */
    lateinit var schema: String
    var replace = false
    var useSysBrowser = false

    companion object {
        @JvmStatic
        fun fromParams(params: XReadableMap): OpenSchemaParams? {
            val schema = ParamUtils.getString(params, "schema")

            if (schema.isEmpty()) {
                return null
            }

            val replace = ParamUtils.getBoolean(params, "replace")
            val useSysBrowser = ParamUtils.getBoolean(params, "useSysBrowser")

            return OpenSchemaParams().apply {
                this.schema = schema
                this.replace = replace
                this.useSysBrowser = useSysBrowser
            }
        }
    }
}
