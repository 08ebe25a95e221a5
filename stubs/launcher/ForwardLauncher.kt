/*
 * Stand-in for the forward picker UI: forward() opens the "picker" by keeping its template, and
 * choose() plays the user's choice, running the template's executor with the chosen targets.
 */
package launcher

import android.content.Context
import android.os.Bundle
import com.ss.android.lark.forwardv2.dto.ForwardTarget
import com.ss.android.lark.forwardv2.dto.ForwardTemplate
import com.ss.android.lark.forwardv2.dto.template.ForwardExecutor

class ForwardLauncher private constructor() {
    @Volatile
    var openTemplate: ForwardTemplate? = null
        private set

    fun forward(context: Context, template: ForwardTemplate) {
        openTemplate = template
    }

    /** Confirms the open picker with [targets]; the picker closes once the executor is started. */
    fun choose(targets: List<ForwardTarget>, extras: Bundle?, callback: ForwardExecutor.Callback) {
        val template = checkNotNull(openTemplate) { "no forward picker is open" }
        openTemplate = null
        template.executor.execute(targets.toMutableList(), extras, callback)
    }

    companion object {
        private val instance = ForwardLauncher()

        @JvmStatic
        fun getInstance(): ForwardLauncher = instance
    }
}
