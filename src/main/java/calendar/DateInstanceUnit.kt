/*
 * Holds what one calendar day cell displays: two text lines, a text colour, a Julian day, and
 * start and end instance positions that can be reassigned after construction. Equality, hashing
 * and string output are written out by hand over all six fields.
 */
package calendar

import androidx.annotation.ColorInt

class DateInstanceUnit(
        val firstLineText : String,
        val monthDayText: String,
        //textColor 文字颜色
        @ColorInt val textColor:Int, var startInstancePosition:Int,var endInstancePosition: Int, val julianDay:Int
) {


    /**
     * Two units are equal only when all six fields match. Because startInstancePosition and
     * endInstancePosition are var, both equality and the hash can change while the object sits in
     * a hash set or map.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is DateInstanceUnit -> false
        firstLineText != other.firstLineText -> false
        monthDayText != other.monthDayText -> false
        textColor != other.textColor -> false
        startInstancePosition != other.startInstancePosition -> false
        endInstancePosition != other.endInstancePosition -> false

        julianDay != other.julianDay -> false
        else -> true
    }

    /**
     * Folds the same six fields that equals compares with the usual 31 multiplier, so equal units
     * always get the same hash.
     */
    override fun hashCode(): Int {
        var result = firstLineText.hashCode()
        result = 31 * result + monthDayText.hashCode()
        result = 31 * result + textColor
        result = 31 * result + startInstancePosition
        result = 31 * result + endInstancePosition
        result = 31 * result + julianDay
        return result
    }

    override fun toString(): String {
        return "DateInstanceUnit(firstLineText=$firstLineText, monthDayText=$monthDayText, textColor=$textColor, startInstancePosition=$startInstancePosition, endInstancePosition=$endInstancePosition, julianDay=$julianDay)"
    }


}
