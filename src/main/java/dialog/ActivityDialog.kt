/*
 * A dialog shown over an activity: its listener hears it close.
 */
package dialog

class ActivityDialog {
    interface Listener {
        fun onDismiss()
    }
}
