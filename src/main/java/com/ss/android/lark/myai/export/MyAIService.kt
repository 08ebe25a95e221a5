/*
 * What MyAI asks of the backend for one user: topics, tools, scenes, quick actions, feedback,
 * onboarding, chat modes and the MyAI profile. Pushes arrive through the jobs it hands out.
 */
package com.ss.android.lark.myai.export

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

/**
 * Every method but getPushQuickActionDetailJob and createLikeFeedback suspends; the results come
 * as a nullable response, a non-null response or a Result, and callers must handle each shape
 * differently.
 */
interface MyAIService {
    /**
     * This ChatContext is the pb.entities type, not the basic.v1 type taken by getThreadTopic;
     * aiChatModeId is a Long here but a String in pullChatModeThread and closeChatModeThread.
     */
    suspend fun createNewTopic(chatId: String?, aiChatModeId: Long?, chatContext: ChatContext, aiSceneId: Long): AIChatNewTopicResponse?

    suspend fun putTools(toolIds: List<String>?, chatModeId: Long?, messageId: Long?, map: Map<String, ToolInfo>): PutToolsResponse?

    suspend fun sendFeedback(request: FeedsbackRequest): FeedsbackResponse

    /**
     * With a non-null return type, a call that gets no response can only end by throwing.
     */
    suspend fun getExtensionBasicInfos(toolIds: List<String>): MGetMyAIExtensionBasicInfoResponse

    /**
     * Scenes are addressed by a Long id here, as in switchScene and removeScene.
     */
    suspend fun shareSceneLink(sceneId: Long): ShareSceneLinkResponse

    /**
     * isActive is passed along with the scene id.
     */
    suspend fun switchScene(sceneId: Long, isActive: Boolean): SwitchSceneResponse

    /**
     * Result carries failure as a value, so callers check it instead of catching.
     */
    suspend fun saveCardDoc(request: SaveCardDocRequest): Result<SaveCardDocResponse>

    /**
     * aiChatModeId may be null, while chatId and roundId are required.
     */
    suspend fun stopLocalStream(chatId: String, roundId: Long, aiChatModeId: Long?): AIChatStopLocalStreamResponse

    /**
     * The mode id is a String here, so callers holding a Long id must convert it.
     */
    suspend fun pullChatModeThread(aiChatModeId: String): PullAIChatModeThreadResponse?

    suspend fun initChatMode(params: ChatModeInitParams): AIChatModeInitResponse

    /**
     * Both name and avatarKey may be null, unlike updateAIProfile, which requires a name.
     */
    suspend fun initMyAI(name: String?, avatarKey: String?): InitMyAIResponse?

    suspend fun getSummarizeQuickAction(): GetSummarizeQuickActionResponse?

    suspend fun closeChatModeThread(aiChatModeId: String): AIChatModeThreadCloseResponse?

    suspend fun getPushQuickActionsJob(): Job<PushQuickActionsRequest>

    /**
     * Takes and returns the ai_engine debug types, with no null result.
     */
    suspend fun getDebugInfo(request: DebugInfoRequest): DebugInfoResponse

    /**
     * Two checks are needed: the Result can fail, and a success can still hold null.
     */
    suspend fun regenerateChat(aiRoundInfo: AIRoundInfo?): Result<AIChatReGenerateResponse?>

    /**
     * num is a Long and id may be null.
     */
    suspend fun getExtensionBasicInfoList(num: Long, id: String?): GetMyAIExtensionBasicInfoListResponse

    /**
     * A null response is allowed, unlike shareSceneLink and switchScene.
     */
    suspend fun removeScene(sceneId: Long): RemoveSceneResponse?

    suspend fun getMyAIInfo(chatId: String, aiChatModeId: Long?, strategy: SyncDataStrategy?): GetMyAIInfoResponse

    /**
     * Not suspending, unlike getPushQuickActionsJob, so it can be called outside a coroutine.
     */
    fun getPushQuickActionDetailJob(): Job<PushQuickActionDetailRequest>

    /**
     * The basic.v1 ChatContext is fully qualified because the import binds ChatContext to the
     * pb.entities type.
     */
    suspend fun getThreadTopic(aiChatModeId: Long, chatId: String, chatContext: com.bytedance.lark.pb.basic.v1.ChatContext): ThreadTopic

    /**
     * The chat id is a Long here and in pullOnboardInfo, but a String in enterChat and
     * getMyAIInfo.
     */
    suspend fun putOnboard(chatId: Long): PutOnboardResponse?

    fun createLikeFeedback(request: CreateAILikeFeedbackRequest, callback: IGetDataCallback<CreateAILikeFeedbackResponse>)

    /**
     * Requires a non-null AIRoundInfo, while regenerateChat accepts null.
     */
    suspend fun stopGenerate(aiRoundInfo: AIRoundInfo): AIChatStopGenerateResponse

    /**
     * Takes no arguments and may return null.
     */
    suspend fun pullExtensionSettings(): PullExtensionSettingsResponse?

    suspend fun isAvailable(): Boolean

    /**
     * A null response is allowed.
     */
    suspend fun transformMarkdownToRichText(markdownString: String): TransformMarkdownToRichTextResponse?

    suspend fun fetchRoundQuickActions(request: GetAIRoundQuickActionRequest): FetchQuickActionsResponse

    /**
     * The name is required and the avatar key is optional.
     */
    suspend fun updateAIProfile(name: String, avatarKey: String?): UpdateAIProfileResponse

    /**
     * offset and size are Longs; query and embeddedId may be null.
     */
    suspend fun searchExtensions(query: String?, offset: Long, size: Long, embeddedId: String?): GetMyAIExtensionBasicInfoListResponse

    /**
     * The result is never null, whatever the flag.
     */
    suspend fun getMyAIChatter(fromLocal: Boolean): GetMyAIChatterResponse

    /**
     * Paging arguments are Longs, like searchExtensions.
     */
    suspend fun listUserScenes(pageOffset: Long, pageSize: Long): ListUserScenesResponse

    /**
     * chatId may be null here but not in getMyAIInfo.
     */
    suspend fun enterChat(chatId: String?): EnterMyAIChatResponse

    /**
     * onboardType may be null; version is an Int.
     */
    suspend fun pullOnboardInfo(chatId: Long, onboardType: PullOnboardInfoRequest.OnboardType?, version: Int): PullOnboardInfoResponse

    /**
     * Returns the QuickAction itself, not a response wrapper, and may return null.
     */
    suspend fun fetchQuickActionById(request: FetchQuickActionByIDRequest): QuickAction?
}
