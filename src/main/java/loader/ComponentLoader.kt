/*
 * Finds a service in a user's container, making it on first use: from a @Provides method of a
 * registered Dagger module (kept app-wide when @Singleton, per user when @UserScope), or else from
 * the implementation the service registry table names, its constructor arguments loaded the same
 * way, or else from the class's own @Inject constructor. @Singleton providers serve only the app
 * container, so a user-switching proxy that loads its own type from a user's container gets that
 * user's implementation, not itself.
 */
package loader

import com.ss.android.lark.ClaymoreHelper_379189486
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.PassportUserService
import com.ss.android.lark.passportc.dwarf.UserScope
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.passportc.internal.PassportAccessor
import com.ss.android.lark.passportc.internal.UserContainer
import dagger.Provides
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Singleton

object ComponentLoader {
    private val modules = CopyOnWriteArrayList<Any>()
    private val singletons = ConcurrentHashMap<Class<*>, Any>()
    private val table by lazy { ClaymoreHelper_379189486.getInterfaceImplsMap() }

    /** The container of app-wide services, which @Singleton providers serve. */
    @JvmField
    val appContainer = UserContainer(UserSession("", "app"))

    @JvmStatic
    fun addModule(module: Any) {
        modules.addIfAbsent(module)
    }

    @JvmStatic
    fun <T> load(container: UserContainer, type: Class<T>): T = type.cast(resolve(container, type))

    /** The app-wide implementation the registry names, or null when it names none. */
    @JvmStatic
    fun <T> getService(context: android.content.Context, type: Class<T>): T? = com.bytedance.i18n.claymore.ClaymoreServiceLoader.loadFirstOrNull(type)

    private fun resolve(container: UserContainer, type: Class<*>): Any {
        when (type) {
            Passport::class.java -> return Passport.getInstance()
            PassportAccessor::class.java -> return PassportAccessor()
            android.content.Context::class.java, android.app.Application::class.java -> return com.ss.android.lark.utils.LarkContext.getApplication()
            PassportUserService::class.java -> return container.instances.getOrPut(type) {
                val user = Passport.getInstance().userOf(container.session)?.user ?: User(container.session.userId, null, null)
                PassportUserService(user, container.session)
            }
        }
        if (container === appContainer) singletons[type]?.let { return it }
        container.instances[type]?.let { return it }
        for (module in modules) {
            val method = module.javaClass.methods.firstOrNull {
                it.isAnnotationPresent(Provides::class.java) && it.returnType == type &&
                    it.isAnnotationPresent(Singleton::class.java) == (container === appContainer)
            } ?: continue
            return synchronized(this) {
                when {
                    method.isAnnotationPresent(Singleton::class.java) -> singletons.getOrPut(type) { provide(container, module, method) }
                    method.isAnnotationPresent(UserScope::class.java) -> container.instances.getOrPut(type) { provide(container, module, method) }
                    else -> provide(container, module, method)
                }
            }
        }
        val implName = table[type.name]?.sorted()?.firstOrNull { name ->
            runCatching { type.isAssignableFrom(Class.forName(name)) }.getOrDefault(false)
        } ?: return injectConstructed(container, type) ?: throw IllegalStateException("no implementation for ${type.name}")
        return synchronized(this) {
            container.instances.getOrPut(type) {
                val ctor = Class.forName(implName).constructors.maxByOrNull { it.parameterCount }
                    ?: throw IllegalStateException("$implName has no public constructor")
                ctor.newInstance(*ctor.parameterTypes.map { resolve(container, it) }.toTypedArray())
            }
        }
    }

    /** A class with an @Inject constructor, made as Dagger would: once app-wide when @Singleton, else anew. */
    private fun injectConstructed(container: UserContainer, type: Class<*>): Any? {
        val ctor = type.constructors.firstOrNull { it.isAnnotationPresent(javax.inject.Inject::class.java) } ?: return null
        val make = { ctor.newInstance(*ctor.parameterTypes.map { resolve(container, it) }.toTypedArray()) }
        return if (type.isAnnotationPresent(Singleton::class.java)) synchronized(this) { singletons.getOrPut(type, make) } else make()
    }

    private fun provide(container: UserContainer, module: Any, method: Method): Any =
        method.invoke(module, *method.parameterTypes.map { resolve(container, it) }.toTypedArray())

    /** A service of the user whose container this is. */
    @JvmStatic
    fun <T> getUserComponent(container: UserContainer, type: Class<T>): T = load(container, type)

    /** An app-wide service. */
    @JvmStatic
    fun <T> getAppComponent(context: android.content.Context, type: Class<T>): T = load(appContainer, type)
}
