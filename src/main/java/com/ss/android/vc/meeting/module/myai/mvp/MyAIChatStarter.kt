/*
 * Opens the MyAI chat for the current meeting once tool ids are known, acting as a function value
 * of type (List<String>) -> Unit. It collects the common parameters from MyAIControl, marks the
 * chat as opened and asks the feed controller to open the chat with a configured builder. It then
 * stores the returned handle and starts observing chat mode in the control's coroutine scope.
 */
package com.ss.android.vc.meeting.module.myai.mvp

import ae4.ChatTarget
import bu5.ActivityProvider
import bu5.ServiceLocator
import com.ss.android.lark.myai.export.MyAIChatCallback
import com.ss.android.lark.myai.export.MyAIChatParams
import com.ss.android.lark.myai.export.model.ChatContext
import com.ss.android.lark.pb.office_ai.QuickAction
import kotlinx.coroutines.launch
import oz5.MeetingEnv

class MyAIChatStarter(
    private val lifecycleActivity: ActivityProvider,
    private val control: MyAIControl,
    private val initParams: InitMyAIParams,
): (List<String>) -> Unit {
    override fun invoke(toolIds: List<String>) {
        // With no top activity nothing happens, and the chat is not marked as opened.
        lifecycleActivity.getTopActivity()?.let { activity ->
            val commonParams = control.getCommonParams()
            control.setChatOpened(true)
            val chatHandle = ServiceLocator.getFeedController()?.openMyAIChat(
                activity,
                MyAIChatParams.Builder(initParams.chatId, initParams.chatType).apply {
                    // Copies the parameters into a fresh map and targets the meeting id with the
                    // type "MEETING".
                    setChatContext {
                        val params = HashMap<String, String>()
                        params.putAll(commonParams)
                        ChatContext(
                            params,
                            ChatTarget(control.meetingService.meetingId, "MEETING")
                        )
                    }
                    setCallback(object : MyAIChatCallback {
                        override fun getQuickActionParams(action: QuickAction): Map<String, String> {
                            // Insertion-ordered. vc_locale goes in first, so a "vc_locale" key in
                            // commonParams overwrites it.
                            val result = LinkedHashMap<String, String>()
                            ServiceLocator.getLanguageDepend()?.let {
                                result["vc_locale"] = it.getLanguageLocalTag(it.getLanguageSetting())
                            }
                            result.putAll(commonParams)
                            return result
                        }
                    })
                    // Input and speech are mutually exclusive: compact layout enables speech only,
                    // and any other layout enables typed input only.
                    setEnableInput(!control.isCompactLayout())
                    setEnableSpeech(control.isCompactLayout())
                    setBannerEnabled(true)
                    setScene("vc")
                    // Only the first tool id is passed on; an empty list yields a one-element list
                    // holding an empty string.
                    setToolIds(ArrayList<String>().apply { add(toolIds.firstOrNull().orEmpty()) })
                    control.setMeetingEnv(MeetingEnv(control.getMeetingEnvData()))
                    // The override is applied only when non-null; otherwise no environment is set
                    // on the builder here.
                    control.getMeetingEnvOverride()?.let { setMeetingEnv(it) }
                }.build()
            )

            // The handle is null when no feed controller is available, and it is stored anyway.
            control.setChatHandle(chatHandle)
            // Launched after the handle is stored, so observation begins only once the control
            // holds it.
            control.scope.launch { control.observeChatMode() }
        }
    }
}
