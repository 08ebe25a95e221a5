/*
 * Makes native components of one type for the page.
 */
package component

interface ComponentFactory {
    fun getType(): String
}
