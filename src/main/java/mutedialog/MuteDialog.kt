/*
 * The "the host asks you to unmute" dialog of the meeting screen: shown or dismissed.
 */
package mutedialog

class MuteDialog {
    var isShowing: Boolean = false
        private set

    fun show() { isShowing = true }

    fun dismissDialog() { isShowing = false }
}
