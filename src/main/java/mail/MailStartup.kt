/*
 * Mail and MyAI start-up: binds the mail services in Koin, beside any modules other areas loaded.
 */
package mail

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
    }
}
