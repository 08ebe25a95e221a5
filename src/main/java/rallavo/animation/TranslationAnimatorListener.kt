/*
 * Forwards start and end events from the animator to an optional TranslationListener.
 */
package rallavo.animation

import android.animation.Animator

class TranslationAnimatorListener(private val listener: RallavoColumnsDraggingAnimator
.TranslationListener?) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        // do nothing
    }

    override fun onAnimationEnd(animation: Animator) {
        listener?.onAnimationEnd(animation)
    }

    /**
     * Cancel is not forwarded, but the animator still calls onAnimationEnd after a cancel, so the
     * listener still hears the end.
     */
    override fun onAnimationCancel(animation: Animator) {
        // do nothing
    }

    override fun onAnimationStart(animation: Animator) {
        listener?.onAnimationStart(animation)
    }

}
