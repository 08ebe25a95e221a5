/*
 * Declares the host capabilities this module calls into: feature flags, file policy checks,
 * navigation to chats, threads, profiles, maps and schemes, image and avatar loading, session and
 * tenant facts, and date formatting. The interface holds no state of its own. Several calls report
 * asynchronously instead of returning a value: file policy results go to ValidateCallback, chat
 * lookups to IGetDataCallback, mountFile progress to TransferListener and onboarding to
 * OnBoardingCallback. Language changes reach callers through a LanguageChangeListener registered
 * with registerLanguageChangeListener.
 */
package app.host.service

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bytedance.lark.pb.basic.v1.Chatter
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.image.entity.ImageKey
import com.ss.android.lark.image.entity.ImageCacheInfo
import com.ss.android.lark.myai.api.OnBoardingCallback
import com.ss.android.lark.search.dto.constant.SearchCommonConstants
import com.ss.android.lark.search.dto.env.AppEnvType
import com.ss.android.lark.security.compliance.api.model.filepolicy.AuthEntity
import com.ss.android.lark.security.compliance.api.model.filepolicy.PolicyModel
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateConfig
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult

import filepolicy.ValidateCallback

import jp.wasabeef.glide.transformations.BitmapTransformation

import channel.ChannelParser

import java.util.Locale

/**
 * 宿主能力接口
 **/
interface HostService {

    /**
     * The key is nullable, so a caller may pass null and still expects a Boolean back.
     */
    fun isFeatureEnabled(key: String?): Boolean;

    /**
     * 获取默认的校验结果
     */
    fun getDefaultValidateResult(defaultValue: Boolean): ValidateResult

    fun attachGlobalWatermark(dialog: Dialog?)

    fun openSearchPage(context: Context, query: String)

    fun getIdByKey(key: String?, id: String?): String

    fun cardAction(cardId: String?, action: Int)

    fun completeGuide(key: String?)

    /**
     * Results arrive only through callback; the array may hold null entries, and authEntity and
     * config may be null.
     */
    fun validateFilePolicy(
        policyModels: Array<PolicyModel?>,
        authEntity: AuthEntity?,
        config: ValidateConfig?,
        callback: ValidateCallback
    )

    /**
     * The context is nullable here, while the message content and title must be non-null.
     */
    fun showMessageDialog(context: Context?, msgContent: String, title: String)

    /**
     * 格式化日程时间
     *
     * @param time           first 开始时间， second 结束时间
     * @param isAllDay       是否是全天日程
     * @param eventTotalDays 日程总天数
     * @param currentDay     当前是日程中的第几天
     */
    fun formatEventTime(
        time: Pair<Long?, Long?>,
        isAllDay: Boolean,
        eventTotalDays: Int,
        currentDay: Int
    ): String?

    fun findImageCache(
        scene: String?,
        keyOrder: ArrayList<ImageKey>?,
        originKey: String?
    ): ImageCacheInfo?

    fun openAppTab(
        activity: Activity?,
        appId: String?,
        tabName: String?
    )

    fun getAppEnv(): AppEnvType

    fun getAppId(): Int

    /**
     * Returns a non-null Locale, read from a cached setting rather than passed in by the caller.
     */
    fun getCachedLanguageSetting(): Locale

    fun getChannelParser(): ChannelParser

    /**
     * Asynchronous: the chat arrives via callback, which may itself be null, and the delivered
     * Chat is nullable.
     */
    fun getChatById(chatId: String?, callback: IGetDataCallback<Chat?>?)


    fun getDeviceId(): String

    fun getGeo(): String

    fun getLoginUserId(): String

    fun getLoginUserTenantId(): String

    /**
     * Both the status list and its entries are nullable, and the returned drawable may be null.
     */
    fun getOpenedUserStatusDrawable(
        context: Context?,
        userStatusList: List<Chatter.ChatterCustomStatus?>?,
        isScale: Boolean
    ): Drawable?

    fun getTenantBrand(): String

    // 解析业务域名
    fun getDynamicDomain(alias: String): String

    /**
     * Returns a plain Int for a doc type, like the other icon getters below.
     */
    fun getDocInlineBlueIcon(docType: Int): Int

    fun getUDIconByKey(key: String): Int

    fun getFolderIcon(isShareFolder: Boolean): Int

    fun getDocIconRes(docType: Int): Int

    fun getUserUnit(): String

    fun getWeeklyDay(time: Long): String

    fun getYearMonthCombineStr(time: Long): String

    // 判断时间是否处于勿扰模式中
    fun isInZenMode(time: Long): Boolean

    // 判断是否应该跳转到threadIM中的回复消息
    fun isJumpToReplyInThread(threadId: String?, messagePosition: Int): Boolean

    // 是否是Lark环境
    fun isLarkEnv(): Boolean

    // 是否是新个人租户
    fun isSimpleTenant(): Boolean

    // 是否是签约客户
    fun isCustomer(): Boolean

    // 加载头像
    fun loadAvatar(
        context: Context,
        avatarKey: String?,
        avatarId: String?,
        fsUnit: String,
        width: Int,
        height: Int,
        transformation: BitmapTransformation,
        imageView: ImageView
    )

    // 打开地图选项
    fun openMap(context: Context, latitude: Double, longitude: Double)


    /**
     * 以语言监听的方式通知语言变化
     */
    interface LanguageChangeListener {
        // The callback carries no arguments, so a listener reads any language state it needs, such
        // as getCachedLanguageSetting, by itself.
        fun onLanguageChange()
    }

    // 注册相关切换语言监听
    fun registerLanguageChangeListener(listener: LanguageChangeListener)

    /**
     * 挂载文件
     */
    fun mountFile(
        localPath: String?,
        fileToken: String?,
        mountNodePoint: String?,
        mountPoint: String?,
        priority: Int,
        dataVersion: String?,
        callBack: TransferListener?
    ): String?

    fun isAuthorizationPassed(validateResult: ValidateResult?): Boolean

    /**
     * imageView and both placeholder drawables may be null, and the target width and height are
     * always passed explicitly.
     */
    fun loadImage(
        context: Context,
        localPathOrUrl: String?,
        imageView: ImageView?,
        placeHolder: Drawable?,
        errorHolder: Drawable?,
        imageWidth: Int,
        imageHeight: Int
    )

    /**
     * Takes a nullable thread id, unlike openChat, whose chat id is non-null.
     */
    fun openReplyInThread(threadId: String?, threadPosition: Int)

    fun openPrivacyPolicy(context: Context?): Boolean

    fun openProfile(context: Context?, userId: String?)

    fun callPhone(context: Context, title: String?, phoneNum: String?)

    fun openThread(threadId: String?, threadPosition: Int)

    fun openSchema(context: Context, link: String)

    fun startContactsProfileActivityByChatterId(context: Context?, chatterId: String?)

    fun startBotProfileActivityByBotId(context: Context?, botId: String?)

    /**
     * Both the feed id and the FeedType are non-null.
     */
    fun peakFeedCard(feedId: String, feedType: SearchCommonConstants.FeedType)

    fun tryMyAIOnBoarding(callback: OnBoardingCallback): Boolean

    /**
     * The chat id is non-null, and msgPosition gives the message position within that chat.
     */
    fun openChat(chatId: String, msgPosition: Int)
}
