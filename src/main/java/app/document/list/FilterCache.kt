/*
 * The filter a document list of the given type was last loaded with.
 */
package app.document.list

data class FilterCache(val listType: Int, val filterType: Int)
