/*
 * A record a link field can point to: its id, title, and whether the user may see it.
 */
package linkrecord

data class LinkRecord(val recordId: String?, val title: String?, private val visible: Boolean = true) {
    fun isVisible(): Boolean = visible
}
