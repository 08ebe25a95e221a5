/*
 * What a meeting panel's view model holds for the view: whether the panel is shown and its
 * selected language key.
 */
package viewmodel

open class EmojiPanelState(var isShown: Boolean = false, var selectedKey: String? = null)
