/*
 * The web session's defaults; here, the locale the pages are shown in.
 */
package session

import java.util.Locale

class H5DefaultSession private constructor() {
    class LocaleInfo(val locale: Locale) {
        val isZh: Boolean
            get() = locale.language == "zh"
    }

    fun localeInfo(): LocaleInfo = LocaleInfo(Locale.getDefault())

    companion object {
        private val INSTANCE = H5DefaultSession()

        @JvmStatic
        fun instance(): H5DefaultSession = INSTANCE
    }
}
