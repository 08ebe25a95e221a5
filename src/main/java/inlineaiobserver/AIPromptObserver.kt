/*
 * Hears that MyAI suggests a prompt for the mail being written.
 */
package inlineaiobserver

interface AIPromptObserver {
    fun onPromptSuggested(prompt: String)
}
