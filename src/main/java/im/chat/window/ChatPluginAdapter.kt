/*
 * Adds nothing to ChatPlugin; registries return these from getExtensions, apart from their plain
 * plugins.
 */
package im.chat.window

interface ChatPluginAdapter : ChatPlugin
