/*
 * Stand-in for the whiteboard engine's board controller: the pages of one board and the page shown, in memory.
 */
package board

import boardpage.BoardPage

class BoardController {
    val pages: MutableList<BoardPage> = mutableListOf()
    var currentIndex: Int = 0
}
