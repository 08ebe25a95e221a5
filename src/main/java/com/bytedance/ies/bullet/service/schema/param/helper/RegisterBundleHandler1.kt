/*
 * Wraps a value parser so that it runs only when the bundle contains the key, and returns null
 * without calling it otherwise.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.os.Bundle
import kotlin.jvm.functions.Function2

class RegisterBundleHandler1(private val valueParser: Function2<Bundle, String, Any?>) : Function2<Bundle, String, Any?> {

    override operator fun invoke(bundle: Bundle, key: String): Any? {
        return if (bundle.containsKey(key)) {
            valueParser(bundle, key)
        } else {
            null
        }
    }
}
