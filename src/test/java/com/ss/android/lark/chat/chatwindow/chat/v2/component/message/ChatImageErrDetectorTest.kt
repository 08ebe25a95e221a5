/*
 * Image-failure detection: 1500 ms after a failed load, a visible image message still showing that
 * image is reported as a real failure; a load success in between is reported as such.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.component.message

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.appreciablelib.AppreciableKit
import com.ss.android.lark.chat.chatwindow.chat.ChatAdapter
import com.ss.android.lark.chat.entity.image.Image
import com.ss.android.lark.chat.entity.image.ImageSet
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.content.ImageContent
import featuregate.FeatureGateService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatImageErrDetectorTest {
    /**
     * Builds an IMAGE message in chat "c1" whose content holds a single image with the given key.
     * The detector is later called with the same message id and key pair.
     */
    private fun image(id: String, key: String) = Message.Builder().id(id).chatId("c1").type(Message.Type.IMAGE)
        .content(ImageContent(ImageSet(listOf(Image(key))))).build()

    @Test
    fun reportsRealFailureOrLateSuccessAfterTheDelay() {
        // The gate "lark.image.err.detect" is switched on for this detector's FeatureGateService
        // instance.
        val fg = FeatureGateService().apply { setEnable("lark.image.err.detect", true) }
        val adapter = ChatAdapter().apply { setMessages(listOf(image("m1", "k1"), image("m2", "k2"))) }
        // The list is measured and laid out at 400 by 800 so both rows are bound and on screen.
        // The detector's visibility check at the deadline then finds both messages.
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            layout(0, 0, 400, 800)
        }
        val detector = ChatImageErrDetector(fg).apply { bind(list, adapter) }
        // The errors list on the AppreciableKit singleton outlives this test, so reports are
        // counted from the size taken before detection starts.
        val errors = AppreciableKit.getInstance().errors
        val before = errors.size

        detector.startDetect("m1", "k1")
        detector.startDetect("m2", "k2")
        detector.markLoadSuccess("m2", "k2")
        // After 1499 ms nothing has been reported. One more millisecond reaches the 1500 ms
        // deadline, and both checks fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499))
        assertEquals(before, errors.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        // Reports arrive in the order detection was started. m1 never loaded and gives -1; m2 had
        // its success marked in between and gives 101.
        assertEquals(listOf(-1, 101), errors.drop(before).map { it.errorCode })
        // Release ends detection for this detector once the test is done.
        detector.release()
    }
}
