/*
 * What starts a MyAI chat mode: the chat, the scene and the app it runs for.
 */
package chatmode

data class ChatModeInitParams(val chatId: String?, val sceneId: Long? = null, val appScene: String? = null)
