/*
 * Sharing a file: the picker's targets get the file (users and groups only), the note follows as a
 * thread reply, and the picker hears once, after the sends end.
 */
package app.forward.sharefile

import android.net.Uri
import android.os.Bundle
import com.larksuite.framework.callback.Entity.ErrorResult
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.forwardv2.dto.ForwardTarget
import com.ss.android.lark.forwardv2.dto.template.ForwardExecutor
import com.ss.android.lark.im.sdk.service.impl.ImBackend
import com.ss.android.lark.widget.richtext.RichText
import launcher.ForwardLauncher
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareFileForwarderTest {
    /**
     * Records each callback in order, with the message count at that moment, so the tests can
     * check the picker hears once and only after all sends.
     */
    private val heard = mutableListOf<String>()
    private val callback = object : ForwardExecutor.Callback {
        override fun onSuccess(code: Int, data: Any?) { heard += "success $code, sent ${ImBackend.messages.size}" }
        override fun onError(error: ErrorResult) { heard += "error" }
    }

    @Before
    fun setUp() {
        // Resets the backend, adds chats u1 and g1, writes a five-byte file and starts forwarding
        // it, which opens the picker template the tests drive.
        ImBackend.reset()
        listOf("u1", "g1").forEach { ImBackend.addChat(Chat(it, it, 2), emptyList()) }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "report.pdf").apply { writeText("12345") }
        ShareFileForwarder.forwardFile(RuntimeEnvironment.getApplication(), Uri.fromFile(file))
    }

    @Test
    fun sendsFileAndNoteToEachEligibleTarget() {
        // The dialog shows the file name and its size: 5B for the five bytes written in setUp.
        val dialog = ForwardLauncher.getInstance().openTemplate!!.viewDependency.dialogContent
        assertEquals("report.pdf 5B", dialog.title + " " + dialog.subtitle)

        val extras = Bundle().apply { putString("key_param_addition_note", "see this") }
        // Targets of type 0 and 1 get sends; the type-2 target x gets none, as the chat ids below
        // show.
        ForwardLauncher.getInstance().choose(listOf(ForwardTarget(0, "u1"), ForwardTarget(1, "g1"), ForwardTarget(2, "x")), extras, callback)

        val sent = ImBackend.messages.values.toList()
        // Each target gets the file first and then the note, and the note replies to the file: its
        // parent, root and thread ids all equal the file's id.
        assertEquals(listOf("u1", "u1", "g1", "g1"), sent.map { it.chatId })
        assertEquals(Message.Type.FILE, sent[0].type)
        assertEquals("see this", (sent[1].content as RichText).text)
        assertEquals(listOf(sent[0].id, sent[0].id, sent[0].id), listOf(sent[1].parentId, sent[1].rootId, sent[1].threadId))
        // One success with code -1, heard after all four messages were sent.
        assertEquals(listOf("success -1, sent 4"), heard)
    }

    @Test
    fun emptyTargetsCallBackAndSendErrorsReachThePicker() {
        // An empty choice still calls back once, with nothing sent.
        ForwardLauncher.getInstance().choose(emptyList(), null, callback)
        assertEquals(listOf("success -1, sent 0"), heard)

        // Forwarding a missing file, then choosing a target whose chat does not exist, ends with
        // the picker hearing a single error and no further success.
        ShareFileForwarder.forwardFile(RuntimeEnvironment.getApplication(), Uri.fromFile(File("/nonexistent")))
        ForwardLauncher.getInstance().choose(listOf(ForwardTarget(0, "u1"), ForwardTarget(1, "gone")), null, callback)
        assertEquals(listOf("success -1, sent 0", "error"), heard)
    }
}
