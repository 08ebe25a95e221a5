/*
 * Fixed scene with index 1, returned by fromValue for "message_card".
 */
package scene.track

internal object MessageCardScene : LarkScene(1, "message_card")
