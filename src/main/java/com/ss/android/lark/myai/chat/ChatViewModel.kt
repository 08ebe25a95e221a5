/*
 * The MyAI chat window's state: the query it was opened with and the scene.
 */
package com.ss.android.lark.myai.chat

import androidx.lifecycle.ViewModel

class ChatViewModel : ViewModel() {
    var query: String? = null
    var scene: String? = null
}
