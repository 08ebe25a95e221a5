/*
 * Stand-in for the MyAI backend of one user: scenes, tools, extensions, onboarding and the MyAI
 * profile live in memory, and each answer is computed from the request and that state.
 */
package com.ss.android.lark.myai.service

import chatmode.ChatModeInitParams
import com.bytedance.lark.pb.basic.v1.SyncDataStrategy
import com.bytedance.lark.pb.contact.v2.GetMyAIChatterResponse
import com.bytedance.lark.pb.contact.v2.UpdateAIProfileResponse
import com.bytedance.lark.pb.im.v1.AIChatStopLocalStreamResponse
import com.bytedance.lark.pb.im.v1.AIRoundInfo
import com.bytedance.lark.pb.im.v1.CreateAILikeFeedbackRequest
import com.bytedance.lark.pb.im.v1.CreateAILikeFeedbackResponse
import com.bytedance.lark.pb.im.v1.GetAIRoundQuickActionRequest
import com.bytedance.lark.pb.im.v1.GetMyAIExtensionBasicInfoListResponse
import com.bytedance.lark.pb.im.v1.GetMyAIInfoResponse
import com.bytedance.lark.pb.im.v1.InitMyAIResponse
import com.bytedance.lark.pb.im.v1.MGetMyAIExtensionBasicInfoResponse
import com.bytedance.lark.pb.im.v1.TransformMarkdownToRichTextResponse
import com.larksuite.framework.callback.IGetDataCallback
import com.larksuite.rucket.job.Job
import com.ss.android.lark.biz.im.api.ThreadTopic
import com.ss.android.lark.pb.ai_engine.DebugInfoRequest
import com.ss.android.lark.pb.ai_engine.DebugInfoResponse
import com.ss.android.lark.pb.ai_engine.FeedsbackRequest
import com.ss.android.lark.pb.ai_engine.FeedsbackResponse
import com.ss.android.lark.pb.enterprise_qa.SaveCardDocRequest
import com.ss.android.lark.pb.enterprise_qa.SaveCardDocResponse
import com.ss.android.lark.pb.entities.ChatContext
import com.ss.android.lark.pb.office_ai.AIChatModeInitResponse
import com.ss.android.lark.pb.office_ai.AIChatModeThreadCloseResponse
import com.ss.android.lark.pb.office_ai.AIChatNewTopicResponse
import com.ss.android.lark.pb.office_ai.AIChatReGenerateResponse
import com.ss.android.lark.pb.office_ai.AIChatStopGenerateResponse
import com.ss.android.lark.pb.office_ai.EnterMyAIChatResponse
import com.ss.android.lark.pb.office_ai.FetchQuickActionByIDRequest
import com.ss.android.lark.pb.office_ai.FetchQuickActionsResponse
import com.ss.android.lark.pb.office_ai.GetSummarizeQuickActionResponse
import com.ss.android.lark.pb.office_ai.ListUserScenesResponse
import com.ss.android.lark.pb.office_ai.PullAIChatModeThreadResponse
import com.ss.android.lark.pb.office_ai.PullExtensionSettingsResponse
import com.ss.android.lark.pb.office_ai.PullOnboardInfoRequest
import com.ss.android.lark.pb.office_ai.PullOnboardInfoResponse
import com.ss.android.lark.pb.office_ai.PushQuickActionDetailRequest
import com.ss.android.lark.pb.office_ai.PushQuickActionsRequest
import com.ss.android.lark.pb.office_ai.PutOnboardResponse
import com.ss.android.lark.pb.office_ai.PutToolsResponse
import com.ss.android.lark.pb.office_ai.QuickAction
import com.ss.android.lark.pb.office_ai.RemoveSceneResponse
import com.ss.android.lark.pb.office_ai.ShareSceneLinkResponse
import com.ss.android.lark.pb.office_ai.SwitchSceneResponse
import com.ss.android.lark.pb.office_ai.ToolInfo
import com.ss.android.lark.myai.export.MyAIService
import com.ss.android.lark.passportc.api.PassportUserService
import com.ss.android.lark.passportc.entity.UserSession
import java.util.concurrent.ConcurrentHashMap

/** The backend keeps a user's records while the user is away: a returning user's service answers from them again. */
class MyAIServiceImpl(userService: PassportUserService) : MyAIService by (RECORDS.getOrPut(userService.session) { UserRecords(userService) }) {
    private companion object {
        val RECORDS = ConcurrentHashMap<UserSession, MyAIService>()
    }
}

private class UserRecords(private val userService: PassportUserService) : MyAIService {
    private var topics = 0
    private var profileName = "MyAI"
    private val tools = mutableListOf<String>()
    private val scenes = linkedSetOf<Long>()
    private val onboarded = mutableSetOf<Long>()
    val extensions = mutableListOf<String>()
    val feedback = mutableListOf<FeedsbackRequest>()
    private val quickActionsJob = Job<PushQuickActionsRequest>()
    private val quickActionDetailJob = Job<PushQuickActionDetailRequest>()

    override suspend fun createNewTopic(chatId: String?, aiChatModeId: Long?, chatContext: ChatContext, aiSceneId: Long): AIChatNewTopicResponse? = AIChatNewTopicResponse(chatId ?: chatContext.chat_id, (++topics).toLong())

    override suspend fun putTools(toolIds: List<String>?, chatModeId: Long?, messageId: Long?, map: Map<String, ToolInfo>): PutToolsResponse? = toolIds?.let { tools.clear(); tools.addAll(it.filter { id -> map.containsKey(id) || map.isEmpty() }) }.let { PutToolsResponse(tools.toList()) }

    override suspend fun sendFeedback(request: FeedsbackRequest): FeedsbackResponse = FeedsbackResponse(request.message_id).also { feedback.add(request) }

    override suspend fun getExtensionBasicInfos(toolIds: List<String>): MGetMyAIExtensionBasicInfoResponse = MGetMyAIExtensionBasicInfoResponse(toolIds.filter { it in extensions })

    override suspend fun shareSceneLink(sceneId: Long): ShareSceneLinkResponse = ShareSceneLinkResponse("https://applink.larksuite.com/client/myai/link?type=scene&scene_id=$sceneId")

    override suspend fun switchScene(sceneId: Long, isActive: Boolean): SwitchSceneResponse = SwitchSceneResponse(sceneId, isActive).also { if (isActive) scenes.add(sceneId) else scenes.remove(sceneId) }

    override suspend fun saveCardDoc(request: SaveCardDocRequest): Result<SaveCardDocResponse> = if (request.card_id.isNullOrEmpty()) Result.failure(IllegalArgumentException("no card")) else Result.success(SaveCardDocResponse("https://docs/${request.card_id}"))

    override suspend fun stopLocalStream(chatId: String, roundId: Long, aiChatModeId: Long?): AIChatStopLocalStreamResponse = AIChatStopLocalStreamResponse(roundId)

    override suspend fun pullChatModeThread(aiChatModeId: String): PullAIChatModeThreadResponse? = PullAIChatModeThreadResponse(aiChatModeId, "thread_$aiChatModeId")

    override suspend fun initChatMode(params: ChatModeInitParams): AIChatModeInitResponse = AIChatModeInitResponse((params.chatId ?: "").hashCode().toLong() and 0xffffL)

    override suspend fun initMyAI(name: String?, avatarKey: String?): InitMyAIResponse? = InitMyAIResponse(name ?: profileName, avatarKey).also { profileName = it.name }

    override suspend fun getSummarizeQuickAction(): GetSummarizeQuickActionResponse? = QUICK_ACTIONS.firstOrNull { it.id == "summarize" }?.let { GetSummarizeQuickActionResponse(it) }

    override suspend fun closeChatModeThread(aiChatModeId: String): AIChatModeThreadCloseResponse? = AIChatModeThreadCloseResponse(aiChatModeId)

    override suspend fun getPushQuickActionsJob(): Job<PushQuickActionsRequest> = quickActionsJob

    override suspend fun getDebugInfo(request: DebugInfoRequest): DebugInfoResponse = DebugInfoResponse(request.message_id, "user=${userService.session.userId} message=${request.message_id}")

    override suspend fun regenerateChat(aiRoundInfo: AIRoundInfo?): Result<AIChatReGenerateResponse?> = if (aiRoundInfo == null) Result.failure(IllegalArgumentException("no round")) else Result.success(AIChatReGenerateResponse(aiRoundInfo.round_id))

    override suspend fun getExtensionBasicInfoList(num: Long, id: String?): GetMyAIExtensionBasicInfoListResponse = GetMyAIExtensionBasicInfoListResponse(extensions.dropWhile { id != null && it != id }.drop(if (id == null) 0 else 1).take(num.toInt()), false)

    override suspend fun removeScene(sceneId: Long): RemoveSceneResponse? = if (scenes.remove(sceneId)) RemoveSceneResponse(sceneId) else null

    override suspend fun getMyAIInfo(chatId: String, aiChatModeId: Long?, strategy: SyncDataStrategy?): GetMyAIInfoResponse = GetMyAIInfoResponse(chatId, profileName)

    override fun getPushQuickActionDetailJob(): Job<PushQuickActionDetailRequest> = quickActionDetailJob

    override suspend fun getThreadTopic(aiChatModeId: Long, chatId: String, chatContext: com.bytedance.lark.pb.basic.v1.ChatContext): ThreadTopic = ThreadTopic("thread_$aiChatModeId", chatId)

    override suspend fun putOnboard(chatId: Long): PutOnboardResponse? = PutOnboardResponse(chatId).also { onboarded.add(chatId) }

    override fun createLikeFeedback(request: CreateAILikeFeedbackRequest, callback: IGetDataCallback<CreateAILikeFeedbackResponse>) = callback.onSuccess(CreateAILikeFeedbackResponse(request.message_id))

    override suspend fun stopGenerate(aiRoundInfo: AIRoundInfo): AIChatStopGenerateResponse = AIChatStopGenerateResponse(aiRoundInfo.round_id)

    override suspend fun pullExtensionSettings(): PullExtensionSettingsResponse? = PullExtensionSettingsResponse(extensions.toList())

    override suspend fun isAvailable(): Boolean = userService.session.userId.isNotEmpty()

    override suspend fun transformMarkdownToRichText(markdownString: String): TransformMarkdownToRichTextResponse? = TransformMarkdownToRichTextResponse(markdownString.replace(Regex("[*_`#]"), ""))

    override suspend fun fetchRoundQuickActions(request: GetAIRoundQuickActionRequest): FetchQuickActionsResponse = FetchQuickActionsResponse(QUICK_ACTIONS)

    override suspend fun updateAIProfile(name: String, avatarKey: String?): UpdateAIProfileResponse = UpdateAIProfileResponse(name, avatarKey).also { profileName = name }

    override suspend fun searchExtensions(query: String?, offset: Long, size: Long, embeddedId: String?): GetMyAIExtensionBasicInfoListResponse = GetMyAIExtensionBasicInfoListResponse(extensions.filter { query.isNullOrEmpty() || it.contains(query) }.drop(offset.toInt()).take(size.toInt()), false)

    override suspend fun getMyAIChatter(fromLocal: Boolean): GetMyAIChatterResponse = GetMyAIChatterResponse("myai_${userService.session.userId}", profileName)

    override suspend fun listUserScenes(pageOffset: Long, pageSize: Long): ListUserScenesResponse = ListUserScenesResponse(scenes.toList().drop(pageOffset.toInt()).take(pageSize.toInt()), scenes.size > pageOffset + pageSize)

    override suspend fun enterChat(chatId: String?): EnterMyAIChatResponse = EnterMyAIChatResponse(chatId ?: "myai_chat_${userService.session.userId}")

    override suspend fun pullOnboardInfo(chatId: Long, onboardType: PullOnboardInfoRequest.OnboardType?, version: Int): PullOnboardInfoResponse = PullOnboardInfoResponse(chatId, if (chatId in onboarded) version else 0)

    override suspend fun fetchQuickActionById(request: FetchQuickActionByIDRequest): QuickAction? = QUICK_ACTIONS.firstOrNull { it.id == request.id }

    companion object {
        private val QUICK_ACTIONS = listOf(QuickAction("summarize", "Summarize", "Summarize this chat"), QuickAction("translate", "Translate", "Translate the last message"))
    }
}
