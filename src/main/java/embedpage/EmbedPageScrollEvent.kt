/*
 * A scroll of an embedded-grid pager: which page it came from, how far it turned and where it settled.
 */
package embedpage

class EmbedPageScrollEvent(val tag: String, val progress: Float, val position: Int = 0)
