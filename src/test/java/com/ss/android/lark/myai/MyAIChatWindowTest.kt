/*
 * Opens the MyAI chat through MailStartup's api with the query "hi" and builds the activity from
 * the intent that call started. It then checks what the chat window's components put into each
 * container slot. The second test flips MyAIFeatureGate flags to choose which onboard component
 * the window gets, and sets them back at the end because they are global.
 */
package com.ss.android.lark.myai

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ss.android.lark.R
import com.ss.android.lark.chat.chatwindow.biz.component.keyboardwrapper.IKeyboardWrapper
import com.ss.android.lark.chat.chatwindow.chat.v2.component.myai.onboardcard.MyAIOnboardComponentV2
import com.ss.android.lark.chat.chatwindow.chat.v2.component.myai.onboardcard.MyAIOnboardComponentV3
import com.ss.android.lark.myai.chat.MyAIChatActivity
import com.ss.android.lark.myai.export.OpenChatParams
import featuregate.MyAIFeatureGate
import mail.MailStartup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyAIChatWindowTest {
    private fun open(): MyAIChatActivity.MyAIChatFragment {
        val app = RuntimeEnvironment.getApplication()
        MailStartup.myAIApi.openMyAIChat(app, OpenChatParams(query = "hi", scene = "query"))
        // Under Robolectric the open call only records the started intent. Passing that intent to
        // buildActivity hands its extras to the activity, and single() fails unless exactly one
        // fragment was added.
        val activity = Robolectric.buildActivity(MyAIChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        return activity.supportFragmentManager.fragments.single() as MyAIChatActivity.MyAIChatFragment
    }

    private fun texts(activity: FragmentActivity, slot: Int): List<String> {
        val group = activity.findViewById<ViewGroup>(slot)!!
        // Every child of the slot must be a TextView or the cast throws; a missing slot fails at
        // the !!.
        return (0 until group.childCount).map { (group.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun chatWindowBuildsItselfFromItsLoaders() {
        val fragment = open()
        val activity = fragment.requireActivity()
        // The filter keeps only "hi" entries, so other texts may sit in the keyboard slot, but the
        // query must appear exactly once.
        assertEquals(listOf("hi"), texts(activity, R.id.chat_keyboard_container).filter { it == "hi" })
        assertTrue(texts(activity, R.id.chat_titlebar_container).single().startsWith("title:myai_chat_"))
        assertEquals(listOf("stop_generate"), texts(activity, R.id.chat_message_list_bottom_float))
        assertEquals(3, fragment.container.getService(IKeyboardWrapper::class.java)!!.keyboards.size)
        assertTrue(fragment.container.components.any { it is MyAIOnboardComponentV2 })
        assertEquals(listOf("banner"), texts(activity, R.id.chat_banner_container))
    }

    @Test
    fun onboardCardFollowsTheGates() {
        // Each open() builds a new window, so a flag set just before it decides that window's
        // onboard component.
        MyAIFeatureGate.onboardV3 = true
        assertTrue(open().container.components.any { it is MyAIOnboardComponentV3 })
        MyAIFeatureGate.onboardV3 = false
        MyAIFeatureGate.onboard = false
        MyAIFeatureGate.myAIChat = false
        // With all three onboard-related gates off, no component whose name starts with onboard is
        // added.
        assertTrue(open().container.components.none { it.name.startsWith("onboard") })
        MyAIFeatureGate.onboard = true
        MyAIFeatureGate.myAIChat = true
    }
}
