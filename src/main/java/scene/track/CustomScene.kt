/*
 * Scene for any other name; every instance carries index 32.
 */
package scene.track

internal class CustomScene(sceneName: String) : LarkScene(32, sceneName)
