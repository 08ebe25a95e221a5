/*
 * How the inline AI UI is set up: the screen it shows on, the scenario and debug mode.
 */
package inlineaisdk

import android.app.Activity
import com.ss.android.lark.inline.ai.api.ScenarioType

class SdkConfigHolder private constructor(val activity: Activity, val scenario: ScenarioType, val debug: Boolean) {
    class Builder(private val activity: Activity, private val scenario: ScenarioType) {
        private var debug = false
        fun setDebug(debug: Boolean) = apply { this.debug = debug }
        fun build() = SdkConfigHolder(activity, scenario, debug)
    }
}
