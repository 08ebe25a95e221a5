/*
 * A native component the page inserted, by id and type.
 */
package component

interface ComponentHandle {
    fun getId(): String
}
