/*
 * Adapts a value builder so that the call always returns the bundle it was given, whatever the
 * builder itself returns.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.os.Bundle
import kotlin.jvm.functions.Function3

class RegisterBundleHandler2(private val valueBuilder: Function3<Bundle, String, Any?, Any?>) : Function3<Bundle, String, Any?, Bundle> {

    override operator fun invoke(builder: Bundle, key: String, value: Any?): Bundle {
        valueBuilder(builder, key, value)
        return builder
    }
}
