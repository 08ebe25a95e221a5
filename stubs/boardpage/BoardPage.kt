/*
 * Stand-in for the whiteboard engine's page: its id and the board state drawn on it.
 */
package boardpage

import board.BoardState

class BoardPage(val id: String, val state: BoardState = BoardState(id))
