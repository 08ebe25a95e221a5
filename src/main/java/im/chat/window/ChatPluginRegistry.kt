/*
 * Supplies chat plugins; extension adapters are optional and default to an empty list.
 */
package im.chat.window

interface ChatPluginRegistry {

    fun getPlugins(): Collection<ChatPlugin>

    fun getExtensions(): Collection<ChatPluginAdapter> {
        return emptyList()
    }
}
