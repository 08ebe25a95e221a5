/*
 * Holds the current implementation of a user-scoped service; a user switch puts a new one in.
 */
package com.ss.android.lark.passportc.convention

class InstanceHolder<T : Any>(instance: T, private val type: Class<T>) {
    @Volatile
    private var instance: T = type.cast(instance)

    fun getInstance(): T = instance

    fun setInstance(instance: T) {
        this.instance = type.cast(instance)
    }

    fun current(): T = instance

    fun update(instance: T) = setInstance(instance)

    fun get(): T = instance

    fun set(instance: T) = setInstance(instance)

    /** One object of the service type that forwards each call to the instance held at that time. */
    fun proxy(): T = type.cast(
        java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            try {
                method.invoke(instance, *(args ?: emptyArray()))
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw e.targetException
            }
        }
    )
}
