/*
 * Turns a framework callback's ErrorResult into the ErrorInfo that meeting callbacks take.
 */
package vccallback

import callback.ErrorInfo
import com.larksuite.framework.callback.Entity.ErrorResult

object ErrorResultConverter {
    @JvmStatic
    fun convert(err: ErrorResult): ErrorInfo = ErrorInfo(err.errorCode, err.displayMsg)
}
