/*
 * Single entry point that creates and installs the Java crash monitor and feeds it recovery
 * actions.
 */
package safemode.crash

import android.content.Context

import app.safemode.action.BaseRuntimeAction
import app.safemode.action.CatchExceptionAction
import app.safemode.action.DumpJavaHeapAction
import app.safemode.action.RuntimeDeleteSpecificFileAction
import app.safemode.action.RuntimeModifySpAction

import com.ss.android.lark.log.Log

object SafeModeRuntimeFacade {
    private var monitor: JavaExceptionMonitor? = null

    /**
     * Before start has run, monitor is null and the action is silently dropped, so start must come
     * first.
     */
    fun addAction(action: BaseRuntimeAction) {
        monitor?.registerHandler(action)
    }

    fun registerDefaultActions(context: Context) {
        // On a crash, actions are tried in the order they are registered here.
        addAction(DumpJavaHeapAction())
        addAction(RuntimeModifySpAction())
        addAction(RuntimeDeleteSpecificFileAction())
        addAction((CatchExceptionAction()))
    }

    fun start () {
        Log.i("safe_mode", "register runtime exception monitor")
        val newMonitor = JavaExceptionMonitor()
        newMonitor.install()
        monitor = newMonitor
    }
}
