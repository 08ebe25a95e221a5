/*
 * A folder node of the cached document tree.
 */
package app.document.list

data class FolderItem(val token: String, val name: String?, val parentToken: String?)
