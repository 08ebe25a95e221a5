/*
 * Checks that CustomStatusImageHolder.bindData hides the card view when the status data has no
 * drawable. A later bind with a drawable must show the card again holding that exact drawable, so
 * one holder can be rebound between the two states.
 */
package feed.status

import android.graphics.drawable.ColorDrawable
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomStatusImageHolderTest {
    @Test
    fun missingDrawableHidesTheImageAndALaterOneShowsItAgain() {
        val holder = CustomStatusImageHolder(RuntimeEnvironment.getApplication())
        // Binding null first means the later bind has to undo GONE, not just set a drawable.
        holder.bindData(CustomStatusImageHolder.CustomStatusData(null))
        assertEquals(View.GONE, holder.cardView().visibility)

        val drawable = ColorDrawable(0xff00ff00.toInt())
        holder.bindData(CustomStatusImageHolder.CustomStatusData(drawable))
        assertEquals(View.VISIBLE, holder.cardView().visibility)
        assertSame(drawable, holder.cardView().drawable)
    }
}
