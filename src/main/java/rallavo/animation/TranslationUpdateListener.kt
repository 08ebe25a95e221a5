/*
 * Turns each animated frame into a view translation and passes it on to the divider line and to an
 * optional listener.
 */
package rallavo.animation

import android.animation.ValueAnimator
import android.view.View

internal class TranslationUpdateListener(private val view: View, private val initialTranslationX: Float, private val
startTransX: Float, private val listener:
RallavoColumnsDraggingAnimator.TranslationListener?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        val currentTransX = it.animatedValue as Float
        // Only the distance covered since the drag began is added to the initial offset. With
        // initial 20, start 10 and current 40, translationX becomes 50.
        view.translationX = initialTranslationX + currentTransX - startTransX
        DividerLineController.onTranslationUpdate(initialTranslationX + currentTransX - startTransX)
        // The first argument is the raw animated value and the second is the change since
        // startTransX.
        listener?.onTranslationUpdate(currentTransX, currentTransX - startTransX)
    }
}
