/*
 * Registers, for each primitive param type in PrimitiveParamTypes, a parser that reads it from an
 * Android Bundle and a builder that writes it back. Every parser checks containsKey first and
 * returns null when the key is absent, so a missing key stays distinct from a stored false or 0.
 * Every builder writes into the given bundle and returns that same bundle.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.os.Bundle
import params.PrimitiveParamTypes

@Suppress("UNCHECKED_CAST")
fun registerBundleHandlers() {

    PrimitiveParamTypes.booleanType().let{kvStore ->
        kvStore.registerParser(Bundle::class.java, { bundle: Bundle, key: String ->
            if (bundle.containsKey(key)) {
                // A string value counts as true only when it is "1"
                bundle.getString(key)?.let {
                    // If the key holds a Boolean, getString returns null and the elvis falls
                    // through to getBoolean. For a string, "1" gives true, while "true" gives
                    // false.
                    it == "1"
                } ?: bundle.getBoolean(key)
            } else {
                null
            }
        })

        // The value is cast to Boolean, so it must arrive as a Boolean rather than a string such
        // as "1".
        kvStore.registerBuilder(Bundle::class.java, { bundle: Bundle, key: String, value: Any? ->
            bundle.putBoolean(key, value as Boolean)
            bundle
        })
    }


    PrimitiveParamTypes.intType().let {kvStore ->
        kvStore.registerParser(Bundle::class.java, { bundle: Bundle, key: String ->
            if (bundle.containsKey(key)) {
                bundle.getInt(key)
            } else {
                null
            }
        })

        // Any Number is accepted and narrowed by toInt, e.g. a Double 5.9 is stored as 5.
        kvStore.registerBuilder(Bundle::class.java, { bundle: Bundle, key: String, value: Any? ->
            bundle.putInt(key, (value as Number).toInt())
            bundle
        })
    }

    PrimitiveParamTypes.longType().let {kvStore ->
        kvStore.registerParser(Bundle::class.java, { bundle: Bundle, key: String ->
            if (bundle.containsKey(key)) {
                // A numeric string such as "42" becomes 42L. A stored long is read directly, while
                // a non-numeric string falls to getLong, which gives 0 for a value that is not a
                // long.
                bundle.getString(key)?.toLongOrNull() ?: bundle.getLong(key)
            } else {
                null
            }
        })

        kvStore.registerBuilder(Bundle::class.java, { bundle: Bundle, key: String, value: Any? ->
            bundle.putLong(key, (value as Number).toLong())
            bundle
        })
    }

    PrimitiveParamTypes.floatType().let {kvStore ->
        kvStore.registerParser(Bundle::class.java, { bundle: Bundle, key: String ->
            if (bundle.containsKey(key)) {
                bundle.getFloat(key)
            } else {
                null
            }
        })

        kvStore.registerBuilder(Bundle::class.java, { bundle: Bundle, key: String, value: Any? ->
            bundle.putFloat(key, (value as Number).toFloat())
            bundle
        })
    }

    PrimitiveParamTypes.doubleType().let {kvStore ->
        kvStore.registerParser(Bundle::class.java, { bundle: Bundle, key: String ->
            if (bundle.containsKey(key)) {
                bundle.getDouble(key)
            } else {
                null
            }
        })

        kvStore.registerBuilder(Bundle::class.java, { bundle: Bundle, key: String, value: Any? ->
            bundle.putDouble(key, (value as Number).toDouble())
            bundle
        })
    }

    PrimitiveParamTypes.stringType().let {kvStore ->
        kvStore.registerParser(Bundle::class.java, { bundle: Bundle, key: String ->
            if (bundle.containsKey(key)) {
                // Unlike the long parser, no conversion is tried, so a stored number here reads as
                // null.
                bundle.getString(key)
            } else {
                null
            }
        })

        kvStore.registerBuilder(Bundle::class.java, { bundle: Bundle, key: String, value: Any? ->
            bundle.putString(key, value as String?)
            bundle
        })
    }

}
