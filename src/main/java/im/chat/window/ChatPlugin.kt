/*
 * Contract for chat window plugins. attach gives a plugin the window context and open-app
 * parameters, then lifecycle callbacks follow; only onStop has no default.
 */
package im.chat.window

import android.content.Intent

interface ChatPlugin {
    fun attach(chatWindow: ChatWindowContext, initParams: OpenAppParams)

    fun onStart() {}

    fun onStop()

    fun onResume() {}
    fun onPause() {}
    fun onDestroy() {}

    /**
     * By default a plugin returns false for every activity result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }
}
