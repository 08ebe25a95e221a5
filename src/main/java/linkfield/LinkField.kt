/*
 * A link-type field of a table: its id, name, and the table its records come from.
 */
package linkfield

data class LinkField(val fieldId: String, val name: String, val linkedTableId: String)
