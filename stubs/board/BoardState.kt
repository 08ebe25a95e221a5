/*
 * Stand-in for the whiteboard engine's board state: the page shown and the strokes drawn on it,
 * kept in memory.
 */
package board

class BoardState(val pageId: String? = null) {
    val strokes: MutableList<String> = mutableListOf()
}
