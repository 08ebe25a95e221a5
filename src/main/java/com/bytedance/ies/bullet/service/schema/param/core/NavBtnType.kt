/*
 * Maps nav button values, given as a name or a number, to NavBtnType. fromString matches the name
 * first, then parses the text as an integer and defers to fromInt.
 */
package com.bytedance.ies.bullet.service.schema.param.core

enum class NavBtnType(val VALUE: String, val VALUE_INT: Int){
NONE("none",0),
REPORT("report",1),
SHARE("share",2);
    companion object {
        fun fromString(value: String): NavBtnType? {
            values().forEach {
                if (it.VALUE == value) {
                    return it
                }
            }
            // Fall back to the numeric form of the value
            return value.toIntOrNull()?.let { fromInt(it) }
        }
        fun fromInt(value:Int):NavBtnType?{
            values().forEach {
                if(it.VALUE_INT == value){
                    return it
                }
            }
            // No constant matches, e.g. fromInt(5) or fromString("x"), so the caller gets null.
            return null
        }
    }
}
