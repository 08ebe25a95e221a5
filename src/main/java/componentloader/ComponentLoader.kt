/*
 * Finds a user-scoped component by interface through the service registry table, makes it once
 * per user, and fills its @Inject fields from the bindings registered for the user's graph; its own
 * repository, registered with sign-in, drops the components on each user switch.
 */
package componentloader

import android.content.Context
import com.ss.android.lark.ClaymoreHelper_379189486
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.api.PassportRegistry
import com.ss.android.lark.passportc.convention.repository.UserScopedRepository
import passportuser.PassportUser
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

object ComponentLoader {
    private val bindings = ConcurrentHashMap<Class<*>, () -> Any>()
    private val instances = ConcurrentHashMap<Class<*>, Any>()
    private val table by lazy { ClaymoreHelper_379189486.getInterfaceImplsMap() }

    fun <T : Any> bind(type: Class<T>, provider: () -> T) {
        bindings[type] = provider
    }

    // A new user gets new components.
    init {
        PassportRegistry.register(object : UserScopedRepository(Passport.getInstance()) {
            override fun preparing(prevUser: PassportUser?, currentUser: PassportUser?) {
                if (prevUser != currentUser) instances.clear()
            }
        })
    }

    @JvmStatic
    @Synchronized
    fun <T> get(context: Context, type: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return instances.getOrPut(type) { inject(create(type)) } as T
    }

    private fun create(type: Class<*>): Any {
        bindings[type]?.let { return it() }
        val name = table[type.name]?.sorted()?.firstOrNull { name ->
            runCatching { type.isAssignableFrom(Class.forName(name)) }.getOrDefault(false)
        } ?: throw IllegalStateException("no component registered for ${type.name}")
        return Class.forName(name).getDeclaredConstructor().newInstance()
    }

    private fun inject(target: Any): Any {
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (field.isAnnotationPresent(Inject::class.java)) {
                    field.isAccessible = true
                    field.set(target, instances.getOrPut(field.type) { inject(create(field.type)) })
                }
            }
            type = type.superclass
        }
        return target
    }
}
