/*
 * Reflective helpers that find, read and write fields and find and invoke methods, searching from
 * a class up through its superclasses. Lookups by exact name or parameter types walk getDeclared*
 * up to, but not including, Object, and throw NoSuchFieldException or NoSuchMethodException when
 * nothing matches. invokeMethodWithArgs instead picks the method from the runtime classes of its
 * arguments. Every invocation goes through invokeMethodSafely, which offers the call to
 * ApiCallProxy before falling back to Method.invoke.
 */
package app.util

import java.lang.reflect.Field
import java.lang.reflect.Method

import proxy.ApiCallProxy
import proxy.ProxyCallInfo
import proxy.ProxyResult

object ReflectionUtils {
    /**
     * An empty or null parameter list matches only empty or null args, and the sizes must agree.
     * Each non-null argument must be an instance of its parameter type, a primitive type taking its
     * boxed values; a null argument matches any slot. Example: (String, Object) matches ["a", 1]
     * but not [1, "a"], and (int, int) matches [2, 3].
     */
    private fun argsMatch(parameterTypes: Array<Class<*>?>?, args: Array<Any?>?): Boolean {
        if (parameterTypes == null || parameterTypes.isEmpty()) {
            return args == null || args.isEmpty()
        }
        if (args == null || parameterTypes.size != args.size) {
            return false
        }
        val length: Int = parameterTypes.size
        for (i in 0 until length) {
            val obj: Any? = args[i]
            if (obj != null) {
                val cls: Class<*>? = parameterTypes[i]
                if (!cls!!.kotlin.javaObjectType.isAssignableFrom(obj.javaClass)) {
                    return false
                }
            }
        }
        return true
    }

    @Throws(Exception::class)
    fun findField(clazz: Class<*>, fieldName: String?): Field {
        var temp: Class<*> = clazz
        // Declared lookups ignore inherited members, so each miss retries on the superclass. The
        // walk stops before Object, whose members are never searched.
        while (temp !== Any::class.java) {
            try {
                return temp.getDeclaredField(fieldName)
            } catch (e: Exception) {
                temp = temp.superclass
            }
        }
        throw NoSuchFieldException(" no such field : $fieldName  in this class: $temp")
    }

    @Throws(Exception::class)
    fun findFieldInObject(obj: Any, fieldName: String?): Field {
        // Same walk as findField, but it starts from the object's runtime class.
        var temp: Class<*> = obj.javaClass
        while (temp !== Any::class.java) {
            try {
                return temp.getDeclaredField(fieldName)
            } catch (e: Exception) {
                temp = temp.superclass
            }
        }
        throw NoSuchFieldException(" no such field : $fieldName  in this class: $temp")
    }

    @Throws(Exception::class)
    fun getFieldValue(instance: Any, fieldName: String?): Any? {
        // Making the field accessible lets private fields be read. For a static field, Field.get
        // ignores the instance.
        val field: Field = findFieldInObject(instance, fieldName)
        field?.isAccessible = true
        return field?.get(instance)
    }

    private fun findMethodInHierarchy(
        clazz: Class<*>,
        methodName: String?,
        args: Array<Any?>?
    ): Method? {
        // This class's declared methods are checked first, and the first one matching both name
        // and arguments is returned; then the search recurses into superclasses, including Object.
        // Among overloads, which match wins follows declaredMethods order, which Java does not
        // specify.
        for (method: Method? in clazz.declaredMethods) {
            if (method!!.name == methodName) {
                val parameterTypes: Array<Class<*>?> = method.parameterTypes
                if (argsMatch(parameterTypes, args)) {
                    return method
                }
            }
        }
        // Returns null, rather than throwing, once the chain runs out.
        val superclass: Class<*>? = clazz.superclass
        if (superclass != null) {
            return findMethodInHierarchy(superclass, methodName, args)
        }
        return null
    }

    @Throws(Exception::class)
    fun findMethod(
        obj: Any,
        methodName: String?,
        vararg parameterTypes: Class<*>
    ): Method {
        // Needs exact parameter types; subtypes of the declared types do not match here.
        var temp: Class<*> = obj.javaClass
        while (temp !== Any::class.java) {
            try {
                return temp.getDeclaredMethod(methodName, *parameterTypes)
            } catch (e: Exception) {
                temp = temp.superclass
            }
        }
        throw NoSuchMethodException(
            " no such method : " + methodName + "  & parameterTypes: " + parameterTypes + " in this class: " + temp
        )
    }

    @Throws(Exception::class)
    fun <T> invokeMethodWithArgs(
        target: Any,
        methodName: String,
        args: Array<Any?>?
    ): T? {
        // When no method matches, findMethodInHierarchy returns null, both invoke branches are
        // skipped and the result stays null, so nothing is thrown.
        val method: Method? = findMethodInHierarchy(target.javaClass, methodName, args)
        method?.isAccessible = true
        var result: Any? = null
        // Null or empty args become a fresh empty array, so the invocation always gets a non-null
        // argument array.
        if (args == null || args.isEmpty()) {
            if (method != null) {
                result = invokeMethodSafely(method, target, arrayOf())
            }
        } else if (method != null) {
            result = invokeMethodSafely(method, target, args)
        }
        // Unchecked cast: a wrong T shows up as a ClassCastException where the caller uses the
        // result.
        return result as T?
    }

    @Throws(Exception::class)
    fun setFieldValue(instance: Any, fieldName: String?, value: Any?) {
        val field: Field = findFieldInObject(instance, fieldName)
        // Like getFieldValue, access is opened first so private fields can be written.
        field?.isAccessible = true
        field?.set(instance, value)
    }

    @Throws(Exception::class)
    fun invokeMethod(
        obj: Any,
        methodName: String?,
        parameterTypes: Array<Class<*>>,
        parameters: Array<Any?>
    ): Any? {
        val method: Method = findMethod(obj, methodName, *parameterTypes)
        method?.isAccessible = true
        if (method != null) {
            // The array is cloned, so the invocation gets its own copy of the parameters rather
            // than the caller's array.
            return invokeMethodSafely(method, obj, parameters.clone())
        } else {
            return null
        }
    }

    private fun invokeMethodSafely(method: Method, obj: Any?, args: Array<Any?>): Any? {
        // The Method.invoke call is offered to ApiCallProxy first, with the method as receiver and
        // (obj, args) as its arguments; the constants are passed through unchanged.
        var proxyResult: ProxyResult = ApiCallProxy()
            .proxyCall(
                110000,
                "java/lang/reflect/Method",
                "invoke",
                method,
                arrayOf(obj, args),
                "java.lang.Object",
                ProxyCallInfo(
                    true,
                    "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;",
                    "2830475415093218174"
                )
            )
        // If the proxy handled the call, its result is returned and the method is not invoked.
        // Otherwise the method is invoked directly and any exception propagates.
        if (proxyResult.isHandled()) {
            return proxyResult.getResult()
        } else {
            return method.invoke(obj, *args)
        }
    }
}
