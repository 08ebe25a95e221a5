/*
 * Stand-in for the AI chat SDK's service locator: hands out the one in-memory feed controller
 * (the MyAI chat service) and the language dependency.
 */
package bu5

object ServiceLocator {
    private val feedController = FeedController()
    private val languageDepend = LanguageDepend()

    fun getFeedController(): FeedController? = feedController

    fun getLanguageDepend(): LanguageDepend? = languageDepend
}
