/*
 * The MyAI chat window. Its fragment builds the window from the MyAI chat loaders, in order, into
 * the slots of the window layout; the chat, query, scene and the query's action come from the
 * intent, and later queries from MyAI's message channel while the window shows.
 */
package com.ss.android.lark.myai.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import aicontext.AIContextViewModel
import chatloader.ChatComponent
import chatloader.ChatLoader
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ss.android.lark.myai.export.QueryMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mail.MailStartup
import com.larksuite.framework.callback.Entity.ErrorResult
import com.ss.android.lark.R
import com.ss.android.lark.base.fragment.BaseFragmentActivity
import com.ss.android.lark.biz.im.api.ChatBundle
import com.ss.android.lark.biz.im.api.extension.chat_window.ChatWindowOpenViewModel
import com.ss.android.lark.chat.chatwindow.biz.component.keyboard.coordinate.MessageListAnimationContainer
import com.ss.android.lark.chat.chatwindow.chat.v2.push.ChatAppContainer
import com.ss.android.lark.myai.loaders.AIChatKeyboardLoader
import com.ss.android.lark.myai.loaders.ChatBannerLoader
import com.ss.android.lark.myai.loaders.ChatErrorLoader
import com.ss.android.lark.myai.loaders.ChatSkeletonLoader
import com.ss.android.lark.myai.loaders.CustomWallpaperLoader
import com.ss.android.lark.myai.loaders.FloatTitleBarLoader
import com.ss.android.lark.myai.loaders.KeyboardExtendLoader
import com.ss.android.lark.myai.loaders.KeyboardWrapperLoader
import com.ss.android.lark.myai.loaders.MessageListLoader
import com.ss.android.lark.myai.loaders.MessageSenderLoader
import com.ss.android.lark.myai.loaders.MyAIComponentLoader
import com.ss.android.lark.myai.loaders.MyAIOnboardLoader
import com.ss.android.lark.myai.loaders.MyAIToolLoader
import com.ss.android.lark.myai.loaders.StopGenerateLoader
import com.ss.android.lark.myai.loaders.TitleBarLoader
import loadercontext.ComponentContainer
import loadercontext.LoaderContext

class MyAIChatActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MyAI hears when the window shows and stops showing (resume, pause), so a link finds the chat
        // on screen, and a hidden window's stop or destroy leaves the showing one's state alone.
        lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_PAUSE) {
                MailStartup.myAIApi.setLifecycleState(owner.lifecycle.currentState)
            }
        })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, MyAIChatFragment()).commitNow()
        }
    }

    class MyAIChatFragment : Fragment() {
        lateinit var container: ComponentContainer
            private set
        private lateinit var chat: ChatViewModel

        override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.myai_chat_window, parent, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val intent = requireActivity().intent
            val chatId = intent.getStringExtra(EXTRA_CHAT_ID)
            val provider = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            val openViewModel = ChatWindowOpenViewModel().apply { chatBundle = ChatBundle(chatId) }
            val aiContext = provider.get(AIContextViewModel::class.java).apply { setChatId(chatId) }
            val robotInput = intent.getBooleanExtra(EXTRA_ROBOT_INPUT, false)
            chat = provider.get(ChatViewModel::class.java).apply {
                query = intent.getStringExtra(EXTRA_QUERY)
                scene = intent.getStringExtra(EXTRA_SCENE)
            }
            val app = ChatAppContainer(chatId)
            val loaders: List<ChatLoader> = listOf(
                ChatSkeletonLoader(),
                ChatErrorLoader(chatId, MutableLiveData<ErrorResult?>(null)),
                CustomWallpaperLoader(),
                TitleBarLoader(app, openViewModel),
                FloatTitleBarLoader(),
                ChatBannerLoader(),
                MessageListLoader(openViewModel) {},
                StopGenerateLoader(),
                MyAIToolLoader(false),
                KeyboardExtendLoader(openViewModel),
                KeyboardWrapperLoader(openViewModel) {},
                AIChatKeyboardLoader(MessageListAnimationContainer(), aiContext, true, chat.query.takeUnless { robotInput }),
                MessageSenderLoader(app),
                MyAIOnboardLoader(chat, aiContext),
                MyAIComponentLoader(),
            )
            container = ComponentContainer(view)
            val context = LoaderContext(requireActivity(), this, container)
            loaders.forEach { it.load(context) }
            // A query the robot inputs is placed as receive() places a later one; any other fills the keyboard.
            if (robotInput) chat.query?.let { receive(chat, QueryMessage(it, intent.getStringExtra(EXTRA_ACTION), null)) }
        }

        /** Only the showing window reads MyAI's message channel, so a query lands in the chat on screen. */
        override fun onResume() {
            super.onResume()
            queries = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).apply {
                launch { for (message in MailStartup.myAIApi.getMessageChannel()) receive(chat, message) }
            }
        }

        override fun onPause() {
            queries?.cancel()
            super.onPause()
        }

        /** A query sent to the open chat: "send" posts it to the message list, any other action puts it in the keyboard. */
        private fun receive(chat: ChatViewModel, message: QueryMessage) {
            chat.query = message.query
            val slot = if (message.queryAction == "send") R.id.chat_message_list_container else R.id.chat_keyboard_container
            container.addViewComponent(slot, QueryPart(message.query), false)
        }

        private var queries: CoroutineScope? = null

        private class QueryPart(override val name: String) : ChatComponent()
    }

    companion object {
        const val EXTRA_CHAT_ID = "chat_id"
        const val EXTRA_QUERY = "query"
        const val EXTRA_SCENE = "scene"
        const val EXTRA_ROBOT_INPUT = "robot_input"
        const val EXTRA_ACTION = "action"

        fun intent(
            context: Context, chatId: String, query: String?, scene: String?, robotInput: Boolean, action: String?
        ): Intent =
            Intent(context, MyAIChatActivity::class.java)
                .putExtra(EXTRA_CHAT_ID, chatId).putExtra(EXTRA_QUERY, query).putExtra(EXTRA_SCENE, scene)
                .putExtra(EXTRA_ROBOT_INPUT, robotInput).putExtra(EXTRA_ACTION, action)
    }
}
