/*
 * Stand-in for the whiteboard engine's page-change callback.
 */
package board

fun interface OnBoardPageChangeListener {
    fun onPageChanged(pageIndex: Int)
}
