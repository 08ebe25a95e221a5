/*
 * A wiki space cached for the document list.
 */
package app.document.list

data class TagModel(val spaceId: String, val name: String, val spaceType: Int, var isStar: Boolean = false)
