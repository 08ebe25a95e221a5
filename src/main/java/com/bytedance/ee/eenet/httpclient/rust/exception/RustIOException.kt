/*
 * An I/O failure of a request sent through the native SDK, with the SDK's error code.
 */
package com.bytedance.ee.eenet.httpclient.rust.exception

import com.larksuite.framework.callback.Entity.ErrorResult
import java.io.IOException

class RustIOException(message: String?, cause: Throwable?, val errorCode: Int) : IOException(message, cause) {
    constructor(cause: Throwable, errorCode: Int) : this(cause.message, cause, errorCode)
    constructor(error: ErrorResult?) : this(error?.debugMsg, null, error?.errorCode ?: -1)
}
