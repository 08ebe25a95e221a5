/*
 * The handle of a native component shown as a view; its instance is null until it is created.
 */
package component

class ViewComponentHandle(private val id: String, private val instance: ComponentInstance?) : ComponentHandle {
    override fun getId(): String = id

    fun getInstance(): ComponentInstance? = instance
}
