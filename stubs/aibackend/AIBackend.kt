/*
 * Stand-in for the AI backend: streams an answer computed from the prompt, as chunks of its words
 * in reverse order of the prompt's words, prefixed by the number of words it read.
 */
package aibackend

object AIBackend {
    val prompts = mutableListOf<String>()

    @Synchronized
    fun answer(prompt: String): List<String> {
        prompts.add(prompt)
        val words = prompt.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        return listOf("${words.size}:") + words.reversed().map { " $it" }
    }
}
