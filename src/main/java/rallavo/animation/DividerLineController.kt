/*
 * Follows the column drag: keeps the divider line's current translation.
 */
package rallavo.animation

object DividerLineController {
    var translationX: Float = 0f
        private set

    fun onTranslationUpdate(translationX: Float) {
        this.translationX = translationX
    }
}
