/*
 * Empty marker interface extended by callback types such as KeyboardCallback and BannerCallback.
 */
package im.chat.window

interface Listener
