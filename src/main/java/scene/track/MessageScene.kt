/*
 * Fixed scene with index 0, returned by fromValue for "message".
 */
package scene.track

internal object MessageScene : LarkScene(0, "message")
