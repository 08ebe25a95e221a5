/*
 * One row of a document list: the token that belongs to the list of the given type.
 */
package app.document.list

data class ListType(val token: String, val listType: Int)
