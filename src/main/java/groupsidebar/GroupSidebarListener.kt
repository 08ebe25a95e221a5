/*
 * Told when the group sidebar is shown or hidden.
 */
package groupsidebar

interface GroupSidebarListener {
    fun onSidebarChanged(shown: Boolean)
}
