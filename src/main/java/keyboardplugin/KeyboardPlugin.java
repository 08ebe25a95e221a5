/*
 * A plugin panel of the chat keyboard.
 */
package keyboardplugin;

public interface KeyboardPlugin {
}
