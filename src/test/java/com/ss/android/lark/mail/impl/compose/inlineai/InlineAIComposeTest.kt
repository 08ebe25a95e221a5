/*
 * Drives the inline AI panel inside mail compose. openPanel reaches compose from the main screen,
 * fills the body, optionally selects a range and taps AI. Tests then act through the panel's
 * callback and check the body text, the offered prompts and operations, and the requests recorded
 * in InlineAIRequests.sentTasks. InlineAIServiceImpl.last holds the most recently shown panel, so
 * the ui getter re-reads it after every reopen. Answers are delivered through the main looper,
 * which is why each send or prompt is followed by idle.
 */
package com.ss.android.lark.mail.impl.compose.inlineai

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.ss.android.lark.inline.ai.api.ui.FeedbackConfig
import com.ss.android.lark.inline.ai.api.ui.Operate
import com.ss.android.lark.inline.ai.api.ui.Prompt
import com.ss.android.lark.mail.impl.compose.MailComposeActivity
import com.ss.android.lark.main.app.MainActivity
import inlineaiservice.InlineAIServiceImpl
import mailrequest.InlineAIRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class InlineAIComposeTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * findViewsWithText matches substrings case-insensitively, so the filter keeps only a Button
     * whose whole text equals the label.
     */
    private fun click(activity: Activity, text: String) {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        (found.first { it is Button && (it as Button).text.toString() == text } as Button).performClick()
    }

    /**
     * The selection range is passed as start and end to setSelection, so 4..7 on "abc def" selects
     * "def".
     */
    private fun openPanel(text: String, selection: IntRange? = null): Pair<MailComposeActivity, EditText> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main, "Mail compose")
        val compose = Robolectric.buildActivity(MailComposeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val body = compose.getScrollTargetView() as EditText
        body.setText(text)
        selection?.let { body.setSelection(it.first, it.last) }
        click(compose, "AI")
        idle()
        return compose to body
    }

    /**
     * The !! makes a test fail at once if no panel has been shown.
     */
    private val ui get() = InlineAIServiceImpl.last!!

    @Test
    fun quickPromptStreamsIntoTheBodyAndDoneKeepsIt() {
        val (_, body) = openPanel("")
        assertTrue(ui.isShowing().value)
        // With an empty body and no selection three quick prompts are offered; with a selection
        // the list drops to two.
        assertEquals(listOf("Improve writing", "Change tone", "Write a mail about"), ui.panel!!.prompts.first().prompts.map { it.text })

        // With no selection the answer streams straight into the body, operations are Done,
        // Adjust, Retry and Quit, and Done closes the panel keeping the text.
        ui.callback.onClickPrompt(Prompt("1", "quick_action", "Improve writing", ""))
        idle()
        assertEquals("1: improve", body.text.toString())
        assertEquals(listOf("Done", "Adjust", "Retry", "Quit"), ui.panel!!.operates.map { it.type })

        ui.callback.onClickOperation(Operate("Done", "Done"))
        assertFalse(ui.isShowing().value)
        assertEquals("1: improve", body.text.toString())
    }

    @Test
    fun freePromptRetryQuitAndTheHistoryPrompt() {
        val (compose, body) = openPanel("Dear team")
        // A free-text answer overwrites "Dear team" while previewing; Retry resends the same
        // user_input under a new task_id, and Quit restores the original body.
        ui.callback.onClickSend("hello world")
        idle()
        assertEquals("4: world hello world hello", body.text.toString())
        ui.callback.onClickOperation(Operate("Retry", "Retry"))
        idle()
        val sent = InlineAIRequests.sentTasks.takeLast(2)
        assertEquals(sent[0]["user_input"], sent[1]["user_input"])
        assertTrue(sent[0]["task_id"] != sent[1]["task_id"])

        ui.callback.onClickOperation(Operate("Quit", "Quit"))
        assertEquals("Dear team", body.text.toString())

        // Reopening lists the sent input under the "recent" group; tapping it fills the input box
        // rather than sending it.
        click(compose, "AI")
        idle()
        val recent = ui.panel!!.prompts.first { it.title == "recent" }.prompts.first()
        assertEquals("hello world", recent.text)
        ui.callback.onClickPrompt(recent)
        assertEquals("hello world", ui.panel!!.inputText)
    }

    @Test
    fun aDeletedRecentPromptLeavesTheOpenPanel() {
        val (compose, _) = openPanel("")
        // Each round opens, sends and quits so both inputs end up in the history before the panel
        // is opened once more.
        for (input in listOf("first ask", "second ask")) {
            click(compose, "AI")
            idle()
            ui.callback.onClickSend(input)
            idle()
            ui.callback.onClickOperation(Operate("Quit", "Quit"))
        }
        click(compose, "AI")
        idle()
        // The lambda re-reads the panel on every call, so the checks after deletion see the
        // refreshed recent list.
        val recent = { ui.panel!!.prompts.first { it.title == "recent" }.prompts.map { it.text } }
        assertTrue(recent().containsAll(listOf("first ask", "second ask")))
        ui.callback.onDeleteHistoryPrompt(ui.panel!!.prompts.first { it.title == "recent" }.prompts.first { it.text == "second ask" })
        idle()
        assertFalse(recent().contains("second ask"))
        assertTrue(recent().contains("first ask"))
    }

    @Test
    fun aToneActionBeforeAnyAnswerWorksOnTheSelection() {
        openPanel("abc def", 4..7)
        // Change tone opens a sub-list holding More formal; choosing it sends the selected "def"
        // as content even though no answer exists yet.
        ui.callback.onClickPrompt(Prompt("2", "quick_action", "Change tone", ""))
        assertEquals(listOf("More formal"), ui.subPrompts!!.first().prompts.map { it.text })
        ui.callback.onClickPrompt(Prompt("3", "quick_action", "More formal", ""))
        idle()
        assertEquals("def", InlineAIRequests.sentTasks.last()["content"])
    }

    @Test
    fun previewReplacesTheSelectionTakesFeedbackAndAsksBeforeDiscarding() {
        // With a selection the answer is only previewed and the body stays unchanged; operations
        // become Replace, InsertBelow, Adjust, Retry and Quit.
        val (_, body) = openPanel("abc def", 4..7)
        assertEquals(listOf("Improve writing", "Change tone"), ui.panel!!.prompts.first().prompts.map { it.text })
        ui.callback.onClickPrompt(Prompt("1", "quick_action", "Improve writing", ""))
        idle()
        assertEquals("abc def", body.text.toString())
        assertEquals(listOf("Replace", "InsertBelow", "Adjust", "Retry", "Quit"), ui.panel!!.operates.map { it.type })

        var feedback: FeedbackConfig? = null
        // Feedback hands the callback a config carrying the current answer.
        ui.callback.onClickFeedback(true) { feedback = it }
        assertEquals("2: def improve", feedback!!.answer)
        ui.callback.onClickOperation(Operate("Adjust", "Adjust"))
        assertEquals(listOf("Improve writing", "More formal", "Write a mail about"), ui.subPrompts!!.first().prompts.map { it.text })

        // Tapping outside while an answer is unapplied raises a confirmation dialog, and its
        // primary button keeps the panel open.
        ui.callback.onClosePanel("tap_outside")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(com.ss.android.lark.resources.R.id.ud_dialog_btn_primary)!!.performClick()
        assertTrue(ui.isShowing().value)

        // Replace swaps only the selected range, giving "abc " followed by the answer.
        ui.callback.onClickOperation(Operate("Replace", "Replace"))
        idle()
        assertEquals("abc 2: def improve", body.text.toString())
    }
}
