/*
 * Translates comment text into the reader's language.
 */
package translation

interface Translator {
    fun translate(text: String, targetLanguage: String, callback: (String?) -> Unit)
}
