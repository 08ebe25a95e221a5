/*
 * MyAI feature gates of the current user: the MyAI chat, its onboarding card and the card's V3.
 */
package featuregate

object MyAIFeatureGate {
    @Volatile var myAIChat = true
    @Volatile var onboard = true
    @Volatile var onboardV3 = false

    fun isMyAIChatEnabled() = myAIChat
    fun isOnboardEnabled() = onboard
    fun isOnboardV3Enabled() = onboardV3
}
