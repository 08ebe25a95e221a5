/*
 * Resolves exit animation values written as a name such as "bottom" or a code such as "1". The
 * name match wins; otherwise the text is parsed as an integer and looked up by VALUE_INT.
 */
package com.bytedance.ies.bullet.service.schema.param.core

enum class OutAnimationType(val VALUE: String,val VALUE_INT: Int){
    AUTO("auto",0),
    BOTTOM("bottom",1),
    RIGHT("right",2);
    companion object {
        fun fromString(value: String): OutAnimationType? {
            values().forEach {
                if (it.VALUE == value) {
                    return it
                }
            }
            // Fall back to the numeric form of the value
            return value.toIntOrNull()?.let { fromInt(it) }
        }
        fun fromInt(value:Int): OutAnimationType?{
            values().forEach {
                if(it.VALUE_INT == value){
                    return it
                }
            }
            // Unknown codes yield null, e.g. fromString("9") parses to 9, matches nothing and ends
            // here.
            return null
        }
    }
}
