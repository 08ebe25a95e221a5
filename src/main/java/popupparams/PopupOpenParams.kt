/*
 * Options for one openPopup call: those the schema model reads and those the popup fragment gets
 * as its arguments.
 */
package popupparams

import android.os.Bundle

class PopupOpenParams(private val schemaOptions: Bundle? = null, private val fragmentOptions: Bundle? = null) {
    fun getSchemaOptions(): Bundle? = schemaOptions
    fun getFragmentOptions(): Bundle? = fragmentOptions
}
