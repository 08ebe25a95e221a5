/*
 * Logs how long each traced layout inflate took, from the start time read before inflating.
 */
package viewtrace

import android.util.Log
import android.view.LayoutInflater
import android.view.View

object ViewInflateTracer {
    @JvmStatic
    fun onInflate(startTime: Long, layoutId: Int, view: View, inflater: LayoutInflater) {
        Log.d("ViewInflateTracer", "layout 0x${Integer.toHexString(layoutId)} -> ${view.javaClass.simpleName} in ${System.currentTimeMillis() - startTime} ms")
    }
}
