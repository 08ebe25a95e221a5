/*
 * Holds the options for one request as read-only values, built only through the nested Builder,
 * since the constructor is private. Callers chain the Builder's setters, each of which returns the
 * same Builder, and then call build(). The init block then copies every flag, the payload and the
 * extras into immutable fields. Later changes to a Builder never reach a RequestConfig already
 * built from it. With no setters called, all five flags are false, the payload is null and the
 * extras are an empty map.
 */
package config

import request.IRequestConfig

/**
 * Desc: 请求配置
 *
 */
class RequestConfig private constructor(builder: Builder) : IRequestConfig {

    /**
     * Mutable collector of the options, and its getters are exactly what the RequestConfig init
     * block reads. A new option therefore needs a field, a setter and a getter here, plus a
     * matching read in init.
     */
    class Builder {


        private var enableDiskCache = false
        private var enableMemoryCache = false
        private var skipNetwork = false
        private var forceRefresh = false
        private var ignoreErrors = false
        private var payload: Any? = null
        private var extras: Map<String, Any> = emptyMap()

        fun build(): RequestConfig {
            return RequestConfig(this)
        }

        /**
         * Stores the map reference as given, and the copy is taken only when build() runs.
         */
        fun setExtras(extras: Map<String, Any>): Builder {
            this.extras = extras
            return this
        }

        fun getExtras(): Map<String, Any> {
            return extras
        }
        fun getListener(): RequestListener? {
            return null
        }

        fun getPayload(): Any? {
            return payload
        }

        fun setEnableDiskCache(enableDiskCache: Boolean): Builder {
            this.enableDiskCache = enableDiskCache
            return this
        }

        fun setEnableMemoryCache(enableMemoryCache: Boolean): Builder {
            this.enableMemoryCache = enableMemoryCache
            return this
        }

        fun setIgnoreErrors(ignoreErrors: Boolean): Builder {
            this.ignoreErrors = ignoreErrors
            return this
        }

        fun setForceRefresh(forceRefresh: Boolean): Builder {
            this.forceRefresh = forceRefresh
            return this
        }

        fun setSkipNetwork(skipNetwork: Boolean): Builder {
            this.skipNetwork = skipNetwork
            return this
        }


        fun isEnableDiskCache(): Boolean {
            return enableDiskCache
        }

        fun isEnableMemoryCache(): Boolean {
            return enableMemoryCache
        }

        fun isIgnoreErrors(): Boolean {
            return ignoreErrors
        }

        fun isForceRefresh(): Boolean {
            return forceRefresh
        }

        fun isSkipNetwork(): Boolean {
            return skipNetwork
        }
    }


    companion object {

    }

    private val payload: Any?
    private val extras: Map<String, Any>
    private val enableDiskCache: Boolean
    private val enableMemoryCache: Boolean
    private val skipNetwork: Boolean
    private val forceRefresh: Boolean
    private val ignoreErrors: Boolean
    fun getPayload(): Any? {
        return payload
    }

    fun getExtras(): Map<String, Any> {
        return extras
    }

    fun isIgnoreErrors(): Boolean {
        return ignoreErrors
    }
    fun isEnableDiskCache(): Boolean {
        return enableDiskCache
    }

    fun isForceRefresh(): Boolean {
        return forceRefresh
    }

    fun isSkipNetwork(): Boolean {
        return skipNetwork
    }
    fun isEnableMemoryCache(): Boolean {
        return enableMemoryCache
    }

    init {
        enableDiskCache = builder.isEnableDiskCache()
        enableMemoryCache = builder.isEnableMemoryCache()
        skipNetwork = builder.isSkipNetwork()
        forceRefresh = builder.isForceRefresh()
        ignoreErrors = builder.isIgnoreErrors()
        payload = builder.getPayload()
        builder.getListener()
        // toMap() makes a fresh read-only copy, so a caller that changes the map it passed to
        // setExtras after build() does not change this config.
        extras = builder.getExtras().toMap()
    }



}
