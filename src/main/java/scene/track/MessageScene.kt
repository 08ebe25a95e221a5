/*
 * Fixed scene with index 0, returned by fromName for "message".
 */
package scene.track

internal object MessageScene : LarkScene(0, "message")
