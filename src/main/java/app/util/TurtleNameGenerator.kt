/*
 * Hands out names that cycle turtle-1, turtle-2, turtle-0 and then repeat, because the counter is
 * taken modulo 3.
 */
package app.util

object TurtleNameGenerator {
    private var mNumber = 0

    fun nextTurtleName(): String {
        val turtleName: String = String.format("%s-%d", "turtle", ++mNumber % 3)
        return turtleName
    }
}
