/*
 * Exposes the MyAI service interface while forwarding every call to an implementation loaded for a
 * passport session. At construction the proxy resolves a session, either the current one or the
 * default. It asks the passport accessor for that session's container and loads a MyAIService from
 * it into an InstanceHolder. The delegate is read from that holder on each call, and nearly every
 * method passes its arguments to it unchanged and returns its result as-is, including nulls and
 * Result wrappers. preparing is the only method with logic of its own: it resolves the target
 * user's session and stores a newly loaded service in the same holder.
 */
package com.ss.android.lark.myai.service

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
import com.ss.android.lark.log.Log
import com.ss.android.lark.myai.export.MyAIService
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.SessionDefaults
import com.ss.android.lark.passportc.convention.InstanceHolder
import com.ss.android.lark.passportc.convention.repository.BaseRepository
import com.ss.android.lark.passportc.internal.PassportAccessor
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
import chatmode.ChatModeInitParams
import loader.ComponentLoader
import passportuser.PassportUser
import coverage.CoverageTracker

/**
 * The instanceHolder default is evaluated only when the caller supplies none, so a holder can be
 * injected. Otherwise the component lookup and service load run during construction, and a null
 * current session falls back to SessionDefaults.defaultSession() before the lookup.
 */
class MyAIServiceProxy(
  passport: Passport,
  private val accessor: PassportAccessor,
  private val instanceHolder: InstanceHolder<MyAIService> = InstanceHolder(
    ComponentLoader.load(
      accessor.userContainer(passport.currentSession() ?: SessionDefaults.defaultSession()),
      MyAIService::class.java
    ),
    MyAIService::class.java
  )
) : BaseRepository(passport), MyAIService {

  /**
   * Read from instanceHolder on every call, so after preparing stores the next user's service
   * each forwarding method below reaches it.
   */
  private val delegate: com.ss.android.lark.myai.export.MyAIService
    get() = instanceHolder.current()

  /**
   * Arguments pass straight through, including a null chatId or aiChatModeId; the proxy does no
   * validation, so any handling of missing ids is up to the delegate.
   */
  override suspend fun createNewTopic(
    chatId: String?,
    aiChatModeId: Long?,
    chatContext: ChatContext,
    aiSceneId: Long
  ): AIChatNewTopicResponse? {
    return delegate.createNewTopic(chatId, aiChatModeId, chatContext, aiSceneId)
  }

  override suspend fun putTools(
    toolIds: List<String>?,
    chatModeId: Long?,
    messageId: Long?,
    map: Map<String, ToolInfo>
  ): PutToolsResponse? {
    return delegate.putTools(toolIds, chatModeId, messageId, map)
  }

  /**
   * The non-null return type means the delegate's result is handed back directly; the proxy
   * supplies no fallback value.
   */
  override suspend fun sendFeedback(request: FeedsbackRequest): FeedsbackResponse {
    return delegate.sendFeedback(request)
  }

  override suspend fun getExtensionBasicInfos(toolIds: List<String>): MGetMyAIExtensionBasicInfoResponse {
    return delegate.getExtensionBasicInfos(toolIds)
  }

  override suspend fun shareSceneLink(sceneId: Long): ShareSceneLinkResponse {
    return delegate.shareSceneLink(sceneId)
  }

  override suspend fun switchScene(
    sceneId: Long,
    isActive: Boolean
  ): SwitchSceneResponse {
    return delegate.switchScene(sceneId, isActive)
  }

  /**
   * Failures reach the caller inside the Result produced by the delegate; the proxy neither
   * unwraps it nor rethrows.
   */
  override suspend fun saveCardDoc(request: SaveCardDocRequest): Result<SaveCardDocResponse> {
    return delegate.saveCardDoc(request)
  }

  override suspend fun stopLocalStream(
    chatId: String,
    roundId: Long,
    aiChatModeId: Long?
  ): AIChatStopLocalStreamResponse {
    return delegate.stopLocalStream(chatId, roundId, aiChatModeId)
  }

  override suspend fun pullChatModeThread(aiChatModeId: String): PullAIChatModeThreadResponse? {
    return delegate.pullChatModeThread(aiChatModeId)
  }

  override suspend fun initChatMode(params: ChatModeInitParams): AIChatModeInitResponse {
    return delegate.initChatMode(params)
  }

  override suspend fun initMyAI(
    name: String?,
    avatarKey: String?
  ): InitMyAIResponse? {
    return delegate.initMyAI(name, avatarKey)
  }

  override suspend fun getSummarizeQuickAction(): GetSummarizeQuickActionResponse? {
    return delegate.getSummarizeQuickAction()
  }

  override suspend fun closeChatModeThread(aiChatModeId: String): AIChatModeThreadCloseResponse? {
    return delegate.closeChatModeThread(aiChatModeId)
  }

  /**
   * Returns the delegate's job object itself, so subscribers to it are tied to the service
   * instance held in the delegate field.
   */
  override suspend fun getPushQuickActionsJob(): Job<PushQuickActionsRequest> {
    return delegate.getPushQuickActionsJob()
  }

  override suspend fun getDebugInfo(request: DebugInfoRequest): DebugInfoResponse {
    return delegate.getDebugInfo(request)
  }

  /**
   * Both kinds of absence survive: a failed Result and a successful Result holding null are
   * forwarded exactly as received.
   */
  override suspend fun regenerateChat(aiRoundInfo: AIRoundInfo?): Result<AIChatReGenerateResponse?> {
    return delegate.regenerateChat(aiRoundInfo)
  }

  override suspend fun getExtensionBasicInfoList(
    num: Long,
    id: String?
  ): GetMyAIExtensionBasicInfoListResponse {
    return delegate.getExtensionBasicInfoList(num, id)
  }

  override suspend fun removeScene(sceneId: Long): RemoveSceneResponse? {
    return delegate.removeScene(sceneId)
  }

  override suspend fun getMyAIInfo(
    chatId: String,
    aiChatModeId: Long?,
    strategy: SyncDataStrategy?
  ): GetMyAIInfoResponse {
    return delegate.getMyAIInfo(chatId, aiChatModeId, strategy)
  }

  /**
   * Unlike most members this one is not suspend, so it can be called outside a coroutine; it still
   * only forwards.
   */
  override fun getPushQuickActionDetailJob(): Job<PushQuickActionDetailRequest> {
    return delegate.getPushQuickActionDetailJob()
  }

  override suspend fun getThreadTopic(
    aiChatModeId: Long,
    chatId: String,
    chatContext: com.bytedance.lark.pb.basic.v1.ChatContext
  ): ThreadTopic {
    return delegate.getThreadTopic(aiChatModeId, chatId, chatContext)
  }

  override suspend fun putOnboard(chatId: Long): PutOnboardResponse? {
    return delegate.putOnboard(chatId)
  }

  /**
   * Callback style rather than suspend: the proxy returns as soon as it has handed over the
   * request and the callback, and it never invokes the callback itself.
   */
  override fun createLikeFeedback(
    request: CreateAILikeFeedbackRequest,
    callback: IGetDataCallback<CreateAILikeFeedbackResponse>
  ) {
    delegate.createLikeFeedback(request, callback)
  }

  override suspend fun stopGenerate(aiRoundInfo: AIRoundInfo): AIChatStopGenerateResponse {
    return delegate.stopGenerate(aiRoundInfo)
  }

  override suspend fun pullExtensionSettings(): PullExtensionSettingsResponse? {
    return delegate.pullExtensionSettings()
  }

  /**
   * Availability is decided entirely by the delegate; the proxy caches nothing, so each call asks
   * again.
   */
  override suspend fun isAvailable(): Boolean {
    return delegate.isAvailable()
  }

  /**
   * Rebinds the service when switching users. The session comes from toUser, and the default
   * session is used when toUser is null or its session() is null. For example, preparing(a, null)
   * loads the component for SessionDefaults.defaultSession().
   */
  override fun preparing(
    fromUser: PassportUser?,
    toUser: PassportUser?
  ) {
    // Reports that this code path was reached
    CoverageTracker.track("modules/biz/myai/myai/", "MyAIServiceProxy", "25")
    Log.i("[MyAI]MyAiServiceProxy", "preparing")
    // The elvis operator covers both a null toUser and a null session from it, so the lookup below
    // never runs without a session.
    val session = toUser?.session() ?: SessionDefaults.defaultSession()
    val component = accessor.userContainer(session)
    val loadedService = ComponentLoader.load(component, MyAIService::class.java)
    // Replaces whatever the holder held before, including the instance loaded when the proxy was
    // constructed.
    instanceHolder.update(loadedService)
  }

  /**
   * A null response from the delegate reaches the caller unchanged; the markdown string is not
   * inspected or trimmed here.
   */
  override suspend fun transformMarkdownToRichText(markdownString: String): TransformMarkdownToRichTextResponse? {
    return delegate.transformMarkdownToRichText(markdownString)
  }

  /**
   * The request object is forwarded as built by the caller; the proxy adds no fields and no
   * defaults.
   */
  override suspend fun fetchRoundQuickActions(request: GetAIRoundQuickActionRequest): FetchQuickActionsResponse {
    return delegate.fetchRoundQuickActions(request)
  }

  override suspend fun updateAIProfile(
    name: String,
    avatarKey: String?
  ): UpdateAIProfileResponse {
    return delegate.updateAIProfile(name, avatarKey)
  }

  /**
   * Paging values pass through untouched: offset 20 with size 10 reaches the delegate as 20 and
   * 10. Zero or negative values are not clamped here, and a null query or embeddedId is also
   * forwarded as null.
   */
  override suspend fun searchExtensions(
    query: String?,
    offset: Long,
    size: Long,
    embeddedId: String?
  ): GetMyAIExtensionBasicInfoListResponse {
    return delegate.searchExtensions(query, offset, size, embeddedId)
  }

  override suspend fun getMyAIChatter(fromLocal: Boolean): GetMyAIChatterResponse {
    return delegate.getMyAIChatter(fromLocal)
  }

  /**
   * pageOffset and pageSize are forwarded without bounds checks, so the delegate alone decides
   * what an empty or out-of-range page returns.
   */
  override suspend fun listUserScenes(
    pageOffset: Long,
    pageSize: Long
  ): ListUserScenesResponse {
    return delegate.listUserScenes(pageOffset, pageSize)
  }

  override suspend fun enterChat(chatId: String?): EnterMyAIChatResponse {
    return delegate.enterChat(chatId)
  }

  /**
   * A null onboardType and any version number are forwarded exactly as given; the proxy adds no
   * default type.
   */
  override suspend fun pullOnboardInfo(chatId: Long, 
                                       onboardType: PullOnboardInfoRequest.OnboardType?,
                                       version: Int): PullOnboardInfoResponse {
    return delegate.pullOnboardInfo(chatId, onboardType, version)
  }

  /**
   * A null QuickAction from the delegate reaches the caller as null, so callers must handle the
   * absent case themselves.
   */
  override suspend fun fetchQuickActionById(request: FetchQuickActionByIDRequest): QuickAction? {
    return delegate.fetchQuickActionById(request)
  }

  companion object
}
