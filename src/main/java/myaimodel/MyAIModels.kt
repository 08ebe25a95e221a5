/*
 * Shapes of MyAI replies, events, results and scenes.
 */
package myaimodel

data class AiReplyRequest(val prompt: String)

data class AiReplyResponse(val content: String)

data class MyAIEvent(val name: String)

data class MyAIResult(val content: String)

data class MyAIScene(val sceneToken: String)
