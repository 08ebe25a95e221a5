/*
 * A wiki space cached for the document list: its id, name, space type and the extra value it was
 * inserted with.
 */
package app.document.list

data class WikiSpace(val spaceId: String, var name: String?, val spaceType: Int = 0, val value: String? = null)
