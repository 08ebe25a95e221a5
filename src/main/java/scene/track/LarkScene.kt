/*
 * Resolves a scene name to a LarkScene: the two fixed names map to their singleton objects, and
 * any other name becomes a CustomScene.
 */
package scene.track

sealed class LarkScene(
    internal val index: Int,
    internal val name: String
) {
    companion object {
        /**
         * Matching is exact and case-sensitive, and every unknown name builds a new CustomScene on
         * each call.
         */
        internal fun fromValue(name: String): LarkScene {
            return when (name) {
                MessageScene.name -> MessageScene
                MessageCardScene.name -> MessageCardScene
                else -> CustomScene(name)
            }
        }
    }

    override fun toString(): String {
        return "LarkScene(name='$name')"
    }
}
