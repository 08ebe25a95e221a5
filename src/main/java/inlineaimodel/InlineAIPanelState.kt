/*
 * Whether the inline AI panel shows, the trigger that opened it, and whether its keyboard is up.
 */
package inlineaimodel

data class InlineAIPanelState(val show: Boolean, val curTriggerKey: Int) {
    var keyboardShowing = false
}
