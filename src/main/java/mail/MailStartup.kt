/*
 * Mail, Minutes and MyAI start-up: binds the mail services in Koin, beside any modules other areas
 * loaded, the recorder in the user-scoped component graph, the user-following MyAI facades, and
 * the app-link handlers with the MyAI link processors, the mail image loader, the mail scope
 * that follows user switches with the accounts the mail backend pushes, and the MyAI status.
 */
package mail

import com.bytedance.lark.rustclient.api.RustClient
import com.ss.android.lark.applink.AppLinkRouter
import com.ss.android.lark.mm.module.recordv2.MmRecordingAppLinkHandler
import com.ss.android.lark.mm.module.recordv2.core.RecordingSessionManager
import com.ss.android.lark.myai.api.MyAIApi
import com.ss.android.lark.myai.api.MyAIApiProxy
import com.ss.android.lark.myai.applink.AIChatOpenLinkHandler
import com.ss.android.lark.myai.applink.MyAILinkAppLinkHandler
import com.ss.android.lark.myai.export.MyAIService
import com.ss.android.lark.myai.service.MyAIServiceProxy
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.PassportRegistry
import com.ss.android.lark.passportc.convention.repository.UserScopedRepository
import com.ss.android.lark.mail.userscope.MailUserScope
import passportuser.PassportUser
import com.ss.android.lark.passportc.internal.PassportAccessor
import componentloader.ComponentLoader
import dagger.Lazy
import com.ss.android.lark.mail.impl.entity.AccountItem
import com.ss.android.lark.mail.impl.entity.MailImageModel
import featuregate.FeatureGateService
import imageloader.ResourceLoaders
import mail.image.MailImageLoader
import javax.inject.Provider
import myailink.MyAILinkProcessor
import myailink.OpenChatLinkProcessor
import myailink.OpenSceneLinkProcessor
import mailapi.MailAccountBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.dsl.module

object MailStartup {
    private val mailModule = module {
        single<EmlOpener> { MailEmlOpener() }
    }

    /** The app's SDK channel and feature gates (the app's feature gating) as the MyAI handlers see them. */
    val rustClient = RustClient()
    val featureGates = FeatureGateService()

    /** The MyAI facade that follows the signed-in user. */
    val myAIApi: MyAIApi by lazy {
        MyAIApiProxy(Passport.getInstance(), PassportAccessor()).also { PassportRegistry.register(it) }
    }

    /** The MyAI backend service that follows the signed-in user. */
    val myAIService: MyAIService by lazy {
        MyAIServiceProxy(Passport.getInstance(), PassportAccessor()).also { PassportRegistry.register(it) }
    }

    /** Moves the mail scope and the mail host's user id to each user switched in. */
    private val mailScope = object : UserScopedRepository(Passport.getInstance()) {
        override fun preparing(prevUser: PassportUser?, currentUser: PassportUser?) {
            if (prevUser == currentUser) return
            MailUserScope.Holder.switchUser(currentUser?.session?.userId ?: "")
        }
    }

    /** The mail backend's account push: the accounts reach the signed-in user's mail scope. */
    private val accountPush: (String, List<AccountItem>) -> Unit = { userId, accounts ->
        MailUserScope.Holder.get().takeIf { it.userInfo.userId == userId }?.accountService?.updateAccountList(accounts)
    }

    /** Passes the MyAI backend's status for each user signed in on to that user's MyAI. */
    private val myAIStatus = object : UserScopedRepository(Passport.getInstance()) {
        override fun preparing(prevUser: PassportUser?, currentUser: PassportUser?) {
            if (currentUser == null) return
            CoroutineScope(Dispatchers.Main.immediate).launch {
                myAIApi.updateMyAIStatus(if (myAIService.isAvailable()) 1L else 0L)
            }
        }
    }

    private val linkProcessors: Map<String, Provider<MyAILinkProcessor>> = mapOf(
        "chat" to Provider { OpenChatLinkProcessor(myAIApi) },
        "scene" to Provider { OpenSceneLinkProcessor(myAIApi) },
    )

    @JvmStatic
    fun init() {
        if (GlobalContext.getOrNull() == null) startKoin { modules(mailModule) } else loadKoinModules(mailModule)
        ComponentLoader.bind(RecordingSessionManager::class.java) { RecordingSessionManager() }
        AppLinkRouter.register(MmRecordingAppLinkHandler::class.java) { MmRecordingAppLinkHandler() }
        AppLinkRouter.register(AIChatOpenLinkHandler::class.java) { AIChatOpenLinkHandler(rustClient, Lazy { myAIApi }, featureGates) }
        AppLinkRouter.register(MyAILinkAppLinkHandler::class.java) { MyAILinkAppLinkHandler(linkProcessors) }
        ResourceLoaders.register(MailImageModel::class.java, MailImageLoader.MailImageLoaderFactory())
        PassportRegistry.register(mailScope)
        MailAccountBackend.subscribe(accountPush)
        // The facades register first, so a switch reaches the new user's MyAI before its status.
        listOf(myAIApi, myAIService, myAIStatus).forEach { PassportRegistry.register(it) }
    }
}
