/*
 * The conflict summary of an arranged time: the text to show and the colour it is shown in.
 */
package com.ss.android.lark.calendar.impl.features.arrange.arrangetime.model

class ArrangeConflictUnit(private val conflictStr: String, private val conflictColor: ConflictColor) {
    enum class ConflictColor { GREY, BLUE, RED }

    fun getConflictStr(): String = conflictStr

    fun getConflictColor(): ConflictColor = conflictColor
}
