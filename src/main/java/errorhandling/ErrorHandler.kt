/*
 * Shows a request's error to the user; the action listener hears which action the user took.
 */
package errorhandling

interface ErrorHandler {
    interface ActionListener {
        fun onAction(errorCode: Int)
    }
}
