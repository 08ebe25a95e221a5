/*
 * Third-party share: text sent to the app goes through the forward picker into the chosen chat (a
 * share with nothing in it opens no picker); the debug screen shows shared text and opens its url
 * in the web container.
 */
package com.ss.android.lark.thirdshare.lark

import android.content.Intent
import android.widget.TextView
import com.larksuite.framework.callback.Entity.ErrorResult
import com.ss.android.lark.app.R
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.forwardv2.dto.ForwardTarget
import com.ss.android.lark.forwardv2.dto.template.ForwardExecutor
import com.ss.android.lark.im.sdk.service.impl.ImBackend
import com.ss.android.lark.thirdshare.lark.china.ui.ShareDebugActivity
import com.ss.android.lark.thirdshare.lark.export.ShareReceiverActivity
import com.ss.android.lark.widget.richtext.RichText
import h5api.H5ApiImpl
import launcher.ForwardLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThirdShareTest {
    @Test
    fun sharedTextReachesTheChosenChat() {
        // Resets the backend so that messages holds only this test's message, which single() below
        // relies on.
        ImBackend.reset()
        ImBackend.addChat(Chat("g1", "Team", 3), emptyList())
        // Both subject and text are set, and the sent content is expected to join them with a
        // newline.
        val send = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_SUBJECT, "News").putExtra(Intent.EXTRA_TEXT, "Read this")
        // Receiving the send intent opens the forward picker; choose() below answers it the way a
        // user picking chat g1 would.
        Robolectric.buildActivity(ShareReceiverActivity::class.java, send).setup()
        var heard = ""
        ForwardLauncher.getInstance().choose(listOf(ForwardTarget(1, "g1")), null, object : ForwardExecutor.Callback {
            override fun onSuccess(code: Int, data: Any?) { heard = "success" }
            override fun onError(error: ErrorResult) { heard = "error" }
        })
        // Checked right after choose(), so the callback must have run before choose() returned.
        assertEquals("success", heard)
        assertEquals("News\nRead this", (ImBackend.messages.values.single().content as RichText).text)
    }

    @Test
    fun anEmptyShareOpensNoPicker() {
        val open = ForwardLauncher.getInstance().openTemplate
        Robolectric.buildActivity(ShareReceiverActivity::class.java, Intent(Intent.ACTION_SEND)).setup()
        // assertSame on the template read before the empty share shows that no new picker was
        // opened.
        assertSame(open, ForwardLauncher.getInstance().openTemplate)
    }

    @Test
    fun debugScreenShowsTextAndOpensItsUrl() {
        ShareDebugActivity.launchWithText("T", "C", "U")
        // launchWithText only starts an activity through the application, so the test builds the
        // activity from the recorded intent.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(ShareDebugActivity::class.java, started).setup().get()
        val text = activity.findViewById<TextView>(R.id.sdTextTv)!!
        // The three values appear on separate lines with their labels, in title, content, url
        // order.
        assertEquals("title: T\ncontent: C\nurl: U", text.text.toString())
        // Clicking the text opens its url, which the web container records as its latest page.
        text.performClick()
        assertEquals("U", H5ApiImpl.opened.last())
    }
}
