/*
 * Exposes the chat window's input keyboard to extensions. It covers visibility and enabled state,
 * editor state, input focus, plugin registration and interceptors. Callbacks added through
 * addKeyboardCallback hear show, hide, change and ready events; each is a no-op by default, so a
 * listener overrides only what it needs. As a ServiceProvider it answers getService with null
 * unless an implementation overrides it.
 */
package im.chat.window

import androidx.lifecycle.LifecycleOwner
import com.ss.android.lark.biz.im.api.extension.keyboard.editor.KeyboardHintPriority
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.chatter.Chatter
import com.ss.android.lark.keyboard.Keyboard
import com.ss.android.lark.scaffold.Component
import editor.EditorState
import keyboardplugin.KeyboardPlugin
import nativeplugin.NativePlugin

interface KeyboardHost : LifecycleOwner, ServiceProvider, Component {

    override fun <T> getService(serviceClass: Class<T>): T? = null

    fun addKeyboardCallback(callback: KeyboardCallback)

    fun isKeyboardVisible(): Boolean

    fun isKeyboardEnabled(): Boolean

    fun getEditorState(): EditorState?

    fun getKeyboard(): Keyboard

    @Deprecated("use keyboard wrapper hideKeyboard()")
    fun hideKeyboard2()

    fun focusInput()

    /**
     * Plugins are registered under a string name, wrapped in a NamedPlugin that carries its own
     * name and enable flag.
     */
    fun registerPlugin(name: String, plugin: NamedPlugin<KeyboardPlugin>)

    /**
     * Takes both the plugins to remove and those to add in a single call.
     */
    fun updatePlugins(remove: List<NamedPlugin<KeyboardPlugin>>, add: List<NamedPlugin<KeyboardPlugin>>)

    fun registerNativePlugin(id: String, pluginInitializer: NativePlugin)

    /**
     * Does nothing by default. The injector turns a chat and chatter, either possibly null, into
     * hint text, tagged with a KeyboardHintPriority.
     */
    fun setHintInjector(inject: (Chat?, Chatter?) -> CharSequence, key: KeyboardHintPriority) {}
    fun addKeyboardInterceptor(interceptor: KeyboardInterceptor)
    fun removeKeyboardInterceptor(interceptor: KeyboardInterceptor)

    interface KeyboardCallback : Listener {
        fun onKeyboardShow() = Unit
        fun onKeyboardChanged(keyboard: Keyboard) = Unit
        fun onKeyboardHide() = Unit
        fun onKeyboardReady() = Unit
    }

    /**
     * Named interceptor over keyboard plugins; accept defaults to false, while reject has no
     * default and must be written by every implementation.
     */
    interface KeyboardInterceptor {
        val name: String
        fun accept(item: KeyboardPlugin): Boolean = false
        fun reject(item: KeyboardPlugin): Boolean
    }
}
