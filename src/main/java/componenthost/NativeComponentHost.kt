/*
 * What native components need from the view hosting them: the component config, the components
 * and settings, and hit tests by screen point.
 */
package componenthost

import component.ComponentHandle
import component.ComponentInstance
import android.view.View
import com.ss.android.lark.openplatform.openapi.component.nativeview.settings.NativeViewSettings

interface NativeComponentHost {
    fun getComponentConfig(): String

    fun getComponents(): List<ComponentHandle>

    fun getSettings(): NativeViewSettings

    fun findComponentAt(rawX: Int, rawY: Int): ComponentInstance?

    fun findComponentViewAt(rawX: Int, rawY: Int): View?
}
