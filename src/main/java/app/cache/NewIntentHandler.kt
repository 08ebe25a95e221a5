/*
 * Declares a callback that receives a new Intent, possibly null, and returns nothing.
 */
package app.cache

import android.content.Intent

interface NewIntentHandler {
    fun onNewIntent(intent: Intent?)
}
