/*
 * Stand-in for the AI chat SDK's language dependency: the app language and its BCP-47 tag.
 */
package bu5

import java.util.Locale

class LanguageDepend {
    fun getLanguageSetting(): Locale = Locale.getDefault()

    fun getLanguageLocalTag(locale: Locale): String = locale.toLanguageTag()
}
