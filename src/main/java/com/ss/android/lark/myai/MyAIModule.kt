/*
 * The MyAI module as other modules reach it: its nickname and the prompts it suggests while the
 * user writes.
 */
package com.ss.android.lark.myai

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The private constructor leaves INSTANCE as the only module; getInstance, holder and Holder.get
 * all return it.
 */
class MyAIModule private constructor() {
    data class SuggestedPrompt(val prompt: String)

    class Service {
        /**
         * Readers get the current nickname at once; setting the name it already holds emits
         * nothing new.
         */
        private val nickname = MutableStateFlow("MyAI")
        private val suggested = MutableStateFlow<SuggestedPrompt?>(null)

        fun getAiNickname(): StateFlow<String> = nickname

        fun setAiNickname(name: String) {
            nickname.value = name
        }

        fun suggestMatchedFlow(): StateFlow<SuggestedPrompt?> = suggested

        fun suggest(prompt: String?) {
            // A null prompt clears the suggestion back to null.
            suggested.value = prompt?.let { SuggestedPrompt(it) }
        }
    }

    private val service = Service()

    fun getMyAIService(): Service = service

    /**
     * Returns the same Service object as getMyAIService.
     */
    fun getService(): Service = service

    object Holder {
        fun get(): MyAIModule = INSTANCE
    }

    companion object {
        private val INSTANCE = MyAIModule()

        val holder = Holder

        fun getInstance(): MyAIModule = INSTANCE
    }
}
