/*
 * Mail, Minutes and MyAI start-up: binds the mail services in Koin, beside any modules other areas
 * loaded, the recorder in the user-scoped component graph, and the app-link handlers.
 */
package mail

import com.ss.android.lark.applink.AppLinkRouter
import com.ss.android.lark.mm.module.recordv2.MmRecordingAppLinkHandler
import com.ss.android.lark.mm.module.recordv2.core.RecordingSessionManager
import componentloader.ComponentLoader
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.dsl.module

object MailStartup {
    private val mailModule = module {
        single<EmlOpener> { MailEmlOpener() }
    }

    @JvmStatic
    fun init() {
        if (GlobalContext.getOrNull() == null) startKoin { modules(mailModule) } else loadKoinModules(mailModule)
        ComponentLoader.bind(RecordingSessionManager::class.java) { RecordingSessionManager() }
        AppLinkRouter.register(MmRecordingAppLinkHandler::class.java) { MmRecordingAppLinkHandler() }
    }
}
