/*
 * Resolves top bar styles only from numeric codes: "3" yields NORMAL, while the name "NORMAL"
 * fails toIntOrNull and yields null.
 */
package com.bytedance.ies.bullet.service.schema.param.core

enum class TopBarType(val VALUE: Int){
    IMMERSIVE(1),
    GRADUAL_CHANGE(2),
    NORMAL(3);
    companion object {
        fun fromString(value: String): TopBarType? {
            return value.toIntOrNull()?.let { fromInt(it) }
        }

        fun fromInt(value:Int):TopBarType?{

            values().forEach {
                if(it.VALUE == value){
                    return it
                }
            }
            return null
        }
    }
}
