/*
 * Watches images in the chat list that failed to load and, after a delay, reports why they are
 * still not shown to AppreciableKit. startDetect records a (message id, image key) pair as not yet
 * loaded, opens an AppreciableKit start token and schedules detect 1500 ms later on the UI
 * executor. markLoadSuccess can mark the pair as loaded in the meantime. detect then classifies
 * the pair against the visible rows of the bound RecyclerView and ChatAdapter and passes the
 * outcome to reportError, which sends one error event and forgets the pair. The list, adapter,
 * status map and tokens live in the companion object, so every instance shares them; bind must run
 * before detection can classify anything, and release clears it all.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.component.message

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.UICallbackExecutor
import com.ss.android.lark.appreciablelib.AppreciableKit
import com.ss.android.lark.appreciablelib.Biz
import com.ss.android.lark.appreciablelib.ErrorLevel
import com.ss.android.lark.appreciablelib.ErrorParams
import com.ss.android.lark.appreciablelib.ErrorType as EnumErrorType
import com.ss.android.lark.appreciablelib.Event
import com.ss.android.lark.appreciablelib.Scene
import com.ss.android.lark.chat.chatwindow.chat.ChatAdapter
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.content.ImageContent
import com.ss.android.lark.chat.utils.ImageUtils
import com.ss.android.lark.image.impl.ImageErrorRecord
import com.ss.android.lark.log.Log
import featuregate.FeatureGateService
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class ChatImageErrDetector(fgService: FeatureGateService) {

    companion object {
        /**
         * Held weakly so the detector does not keep the chat list alive. It is null before bind
         * and after release, and detect treats that as the user having left the chat.
         */
        private var recyclerView: WeakReference<RecyclerView>? = null
        private var chatAdapter: WeakReference<ChatAdapter>? = null
        /**
         * Holds the pending pairs. false means detection has started with no successful load yet,
         * and true means the image loaded before the delayed check ran. A missing key means the
         * pair was never started or has already been reported.
         */
        private val loadStatus = ConcurrentHashMap<DetectData, Boolean>()
        /**
         * Holds the AppreciableKit start token for each pending pair. reportError sends nothing
         * for a pair without a token, and it removes the token after sending, so each startDetect
         * yields at most one report.
         */
        private val startTokens = ConcurrentHashMap<DetectData, String>()
    }

    /**
     * Read once per instance. When it is false, every public method returns at once and the shared
     * state is never touched.
     */
    private val enabled: Boolean = fgService.isEnable("lark.image.err.detect")

    /**
     * Serves as the key for both shared maps. Because it is a data class, two keys built
     * separately from the same message id and image key are equal and hash alike, so each method
     * can build a fresh key and still find the stored entry.
     */
    data class DetectData(
        val msgId: String,
        val imageKey: String
    )

    /**
     * code becomes the reported error code unless an ErrorResult supplies its own, and errorMsg is
     * sent as the event message. Only TYPE_IMAGE_LOAD_REAL_FAILED (code -1) means the watched
     * image itself failed; the other values record why the check ended some other way.
     */
    enum class ErrorType(
        val code: Int,
        val errorMsg: String
    ) {
        TYPE_EXIT_CHAT(100, "user exit chat"),
        TYPE_SUCCESS(101, "load success"),
        TYPE_DATA_LIST_EMPTY(102, "data list empty"),
        TYPE_MESSAGE_RECALL(103, "message recall"),
        TYPE_MESSAGE_NOT_IMAGE(104, "message not image"),
        TYPE_IMAGE_SET_EMPTY(105, "imageSet is empty"),
        TYPE_IMAGE_EMPTY(106, "image is empty"),
        TYPE_IMAGE_KEY_NOT_EQUAL(107, "image key is not equal"),
        TYPE_MESSAGE_NOT_EXIST(108, "message not exist"),
        TYPE_IMAGE_LOAD_REAL_FAILED(-1, "image load real failed")
    }

    /**
     * Runs on the UI executor 1500 ms after startDetect and makes at most one reportError call. It
     * checks in this order: detector unbound, pair already reported, pair loaded in the meantime,
     * and then the message's state among the visible rows.
     */
    private fun detect(msgId: String, imageKey: String) {
        if (recyclerView == null || chatAdapter == null) {
            Log.i("ChatImageDetector", "exit chat when detect")
            reportError(msgId, imageKey, ErrorType.TYPE_EXIT_CHAT)
            return
        }
        if (loadStatus[DetectData(msgId, imageKey)] == null) {
            // 已经上报过
            Log.i("ChatImageDetector", "has reported")
            return
        }
        if (loadStatus[DetectData(msgId, imageKey)] == true) {
            // 上报成功
            Log.i("ChatImageDetector", "success after failed")
            reportError(msgId, imageKey, ErrorType.TYPE_SUCCESS)
            return
        }
        // The positions stay -1 when the layout manager is not a LinearLayoutManager, which leads
        // to the empty-list report below. If the list was collected or has no layout manager, the
        // check ends with no report and the pair stays pending.
        var firstVisibleItemPosition = -1
        var lastVisibleItemPosition = -1
        // 列表或布局管理器不存在时不上报
        val layoutManager = recyclerView?.get()?.layoutManager ?: return
        if (layoutManager is LinearLayoutManager) {
            firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        }

        if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0) {
            Log.i("ChatImageDetector", "current data list is empty")
            reportError(msgId, imageKey, ErrorType.TYPE_DATA_LIST_EMPTY)
            return
        }
        // Only the visible range is fetched, so a message scrolled out of view is reported as not
        // existing. A collected adapter yields null, which is reported as an empty list.
        val messageItemList =
            chatAdapter?.get()?.getMessagesInRange(firstVisibleItemPosition, lastVisibleItemPosition, true)
        if (messageItemList.isNullOrEmpty()) {
            Log.i("ChatImageDetector", "current data list is empty")
            reportError(msgId, imageKey, ErrorType.TYPE_DATA_LIST_EMPTY)
            return
        }

        // The first row with a matching id decides the outcome and returns. A row whose status is
        // not NORMAL is reported as recalled before its content is looked at.
        messageItemList.forEach {
            if (it.id == msgId) {
                if (it.status != Message.Status.NORMAL) {
                    reportError(msgId, imageKey, ErrorType.TYPE_MESSAGE_RECALL)
                    return
                }

                // Only the first image of the set is compared. If its key equals the watched key,
                // the recorded ErrorResult for that key supplies the error code when one exists. A
                // different key means the message now carries another image.
                if (it.type == Message.Type.IMAGE && it.body.content is ImageContent) {
                    val imageSet = (it.body.content as ImageContent).imageSet
                    if (imageSet == null) {
                        reportError(msgId, imageKey, ErrorType.TYPE_IMAGE_SET_EMPTY)
                    } else {
                        val image = ImageUtils.getFirstImage(imageSet)
                        if (image == null) {
                            reportError(msgId, imageKey, ErrorType.TYPE_IMAGE_EMPTY)
                        } else {
                            if (image.key == imageKey) {
                                // 图片加载真正失败了
                                val errorResult = ImageErrorRecord.getErrorResult(imageKey)
                                reportError(msgId, imageKey, ErrorType.TYPE_IMAGE_LOAD_REAL_FAILED, errorResult)
                            } else {
                                reportError(msgId, imageKey, ErrorType.TYPE_IMAGE_KEY_NOT_EQUAL)
                            }
                        }
                    }
                } else {
                    reportError(msgId, imageKey, ErrorType.TYPE_MESSAGE_NOT_IMAGE)
                }
                return
            }
        }
        // Reached only when no visible row has the message id.
        reportError(msgId, imageKey, ErrorType.TYPE_MESSAGE_NOT_EXIST)
    }

    private fun buildParams(messageId: String, imageKey: String): Map<String, Any> {
        val map = HashMap<String, Any>()
        map["message_id"] = messageId
        map["image_key"] = imageKey
        return map
    }

    /**
     * Sends one fatal AppreciableKit error event for the pair, then drops its token and status. A
     * later detect for the same pair therefore finds no status and stops.
     */
    private fun reportError(msgId: String, imageKey: String, errorType: ErrorType, errorResult: ErrorResult? = null) {
        val token = startTokens[DetectData(msgId, imageKey)]
        if (token == null) {
            Log.i("ChatImageDetector", "report key is empty, msgId:$msgId, imageKey:$imageKey, errorType:$errorType")
            return
        }
        // For example, a recalled message with no ErrorResult reports code 103. A real load
        // failure reports the ErrorResult's code, or -1 when there is none.
        val errorCode = errorResult?.errorCode ?: errorType.code
        AppreciableKit.getInstance().error(
            ErrorParams(
                Biz.Messenger, Scene.Chat, Event.image_load_real_failed, EnumErrorType.Unknown,
                ErrorLevel.Fatal, errorCode, null, "ChatWindow", errorType.errorMsg,
                true, null, buildParams(msgId, imageKey), null
            )
        )
        startTokens.remove(DetectData(msgId, imageKey))
        loadStatus.remove(DetectData(msgId, imageKey))
    }

    /**
     * Stores only weak references. A null recyclerView is still wrapped, so detect passes the
     * unbound check but then ends without a report when it finds no layout manager.
     */
    fun bind(recyclerView: RecyclerView?, adapter: ChatAdapter) {
        if (!enabled) return
        ChatImageErrDetector.recyclerView = WeakReference<RecyclerView>(recyclerView)
        chatAdapter = WeakReference(adapter)
    }

    /**
     * Clears the shared state for every instance. Checks that are already scheduled then hit the
     * unbound check, and because no tokens remain, their reports are not sent.
     */
    fun release() {
        if (!enabled) return
        recyclerView = null
        chatAdapter = null
        loadStatus.clear()
        startTokens.clear()
    }

    /**
     * Only pairs that were started and not yet reported get marked, so a success for an image
     * never passed to startDetect leaves no trace.
     */
    fun markLoadSuccess(msgId: String, imageKey: String?) {
        if (!enabled) return
        if (imageKey == null) return
        if (!loadStatus.containsKey(DetectData(msgId, imageKey))) {
            // 未开始检测或已经上报过，直接返回
            return
        }
        loadStatus[DetectData(msgId, imageKey)] = true
    }

    /**
     * Calling this again for a pending pair resets it to not loaded, replaces its token and
     * schedules a second check. Whichever check runs first reports, and the later one finds the
     * pair gone.
     */
    fun startDetect(msgId: String, imageKey: String?) {
        if (!enabled) return
        if (imageKey == null) return
        loadStatus[DetectData(msgId, imageKey)] = false
        val startToken = AppreciableKit.getInstance().start(
            Biz.Messenger,
            Scene.Chat,
            Event.image_load_real_failed,
            "ChatWindowActivity",
            true
        )
        startTokens[DetectData(msgId, imageKey)] = startToken
        UICallbackExecutor.executeDelayed(
            Runnable { detect(msgId, imageKey) },
            1500
        )
    }
}
