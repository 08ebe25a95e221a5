/*
 * Stand-in for the AI chat SDK's activity source: the activity a chat opens over.
 */
package bu5

import android.app.Activity

fun interface ActivityProvider {
    fun getTopActivity(): Activity?
}
