/*
 * Animates a column's horizontal translation from one drag offset to another over 150 ms with
 * deceleration. Each frame goes to TranslationUpdateListener, which moves the view and reports to
 * DividerLineController and the caller's listener. TranslationAnimatorListener passes only start
 * and end on to that same listener. A null view is logged and skipped, so the listener then gets
 * no callbacks.
 */
package rallavo.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.logging.filter.AppLogger
import com.ss.android.lark.log.Log

/**
 * 拖拽时大列的动画器
 */
object RallavoColumnsDraggingAnimator {

    /**
     * 添加大列平移的动画
     *
     * @param view
     * @param initialTranslationX , 初始偏移量
     * @param startTransX ，本次拖动的起始偏移量
     * @param endTransX ，本次拖动的终止偏移量
     */
    fun animateTranslation(view: View?, startTransX: Float, endTransX: Float, initialTranslationX: Float, listener: TranslationListener?) {
        if (view == null) {
            AppLogger.d("modules/platform/rallavo/", "RallavoColumnsDraggingAnimator", "29")
            Log.e("RallavoColumnsDraggingAnimator", "current view is null, stops animation.")
            return
        }

        // Example: with initialTranslationX 50, startTransX 0 and endTransX 100, the view moves
        // from 50 to 150.
        ValueAnimator.ofFloat(startTransX, endTransX)
            .apply {
                addUpdateListener(TranslationUpdateListener(view, initialTranslationX, startTransX, listener))
                duration = 150
                interpolator = DecelerateInterpolator(1.0f)
                addListener(TranslationAnimatorListener(listener))
                start()
            }
    }

    /**
     * Adds per-frame updates to the normal animator callbacks, so one object can follow both the
     * movement and the lifecycle.
     */
    interface TranslationListener : Animator.AnimatorListener {

        fun onTranslationUpdate(currentTransX: Float, newdx: Float)

    }
}
