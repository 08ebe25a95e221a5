/*
 * What an admin allows on comments.
 */
package commentpanel

data class AdminPermission(val canComment: Boolean, val canExport: Boolean)
