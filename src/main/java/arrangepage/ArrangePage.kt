/*
 * One day page of the arrange pager, known by its index.
 */
package arrangepage

data class ArrangePage(val index: Int)
