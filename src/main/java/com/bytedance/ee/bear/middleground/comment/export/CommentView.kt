/*
 * Declares what a comment panel view must offer: its presenter, list adapter and host, methods
 * that push data in, commands that move the list or the input, and setters that register
 * callbacks. Callers feed it comment data and configuration, such as setData, updateComments,
 * bindToken and setPageType. They then react to user actions through the registered listeners and
 * through the text stream from observeInput. Rx subscriptions can be handed to the view with
 * addDisposable, and destroy is declared for tearing the view down.
 */
package com.bytedance.ee.bear.middleground.comment.export

import com.bytedance.ee.bear.middleground.comment.export.bean.AskOwnerBean
import com.bytedance.ee.bear.middleground.comment.export.bean.CommentBean
import com.bytedance.ee.bear.middleground.comment.export.bean.CommentBottomPopupData
import com.bytedance.ee.bear.middleground.comment.export.bean.CommentInputRequest
import com.bytedance.ee.bear.middleground.comment.export.bean.OwnerInfoBean
import com.bytedance.ee.bear.middleground.comment.export.bean.ScrollCommentBean
import com.bytedance.ee.bear.middleground.comment.export.bean.UserInfo

import commentcallback.CommentCallback
import commentpanel.BottomPopupBinder
import docpage.PageType

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import java.util.ArrayList

interface CommentView {
    val commentCommentPresenter: CommentPresenter
    val commentAdapter: CommentListAdapter
    val host: CommentHost
    /**
     * The interceptor is nullable, so a view may run without one.
     */
    val interceptor: CommentInterceptor?

    fun setData(data: String)
    fun showInput(inputRequest: CommentInputRequest)
    fun clearInput()
    /**
     * activeIndex is a position within imageList, so it ranges from 0 to imageList.size minus one.
     */
    fun previewCommentImage(commentId: String, replyId: String, imageList: List<CommentBean.CommentDetail.ExtraEntity.CommentImageEntity>, activeIndex: Int)
    /**
     * The outcome is not returned; it is delivered through onResult as a Boolean and an Int.
     */
    fun askOwnerPermission(askOwnerBean: AskOwnerBean, ownerId: String, ownerName: String, onResult: (Boolean, Int) -> Unit)
    fun updateOwnerInfo(ownerId: String, isOwner: Boolean, authors: ArrayList<String>)
    fun setHighlightVisible(visibility: Boolean, isHighLight: Boolean)
    fun requestUserInfo(userIds: ArrayList<String>)
    fun bindToken(token: String)
    fun setInputTemplate(template: String?)
    fun setPageType(type: PageType)
    fun setDisplayConfig(config: OwnerInfoBean)
    fun applyDisplayConfig(config: OwnerInfoBean)
    fun updateComments(data: List<CommentBean>)
    fun isCardIgnored(cardIgnore: Boolean) : Boolean
    fun updateCommentVisibility(commentId: String, visibility: Int, mentions: ArrayList<UserInfo>)

    fun scrollToCommentPosition(commentId: String)

    fun hidePanel()
    fun reloadComments()
    fun scrollToBottom()
    fun refreshComments()
    fun resetState()
    fun addDisposable(disposable: Disposable): Boolean
    fun hasPendingInput(): Boolean

    fun setCreatedCommentHeight(createId: String, height: Int?)
    fun setCommentCallback(callback: CommentCallback?)

    /**
     * The setters that take a nullable function accept null, while setOnCopyListener and
     * setOnTextChanged require a non-null function.
     */
    fun setOnImageLoaded(listener: ((String, Int) -> Unit)?)
    fun setOnUrlClick(listener: ((String) -> Unit)?)
    fun setOnActionListener(listener: ((String, Action) -> Unit)?)
    fun setOnShowListener(listener: (() -> Unit)?)
    fun setOnDismissListener(listener: (() -> Unit)?)
    fun setOnReplyClick(listener: ((String) -> Unit)?)
    fun setOnCopyListener(listener: (String?) -> Unit)
    fun setOnLinkClick(listener: ((String) -> Unit)?)
    fun setOnInputChanged(listener: ((String) -> Unit)?)
    fun setOnTextChanged(listener: (String) -> Unit)
    fun setOnCommentUpdated(listener: ((String, String) -> Unit)?)
    fun setFullClickEnabled(fullClick: Boolean)
    fun setKeyboardListener(listener: ((Boolean) -> Unit)?)
    fun setCommentSendListener(listener: ((String, Int, String, Int) -> Unit)?)
    fun setInterceptFilter(listener: ((String) -> Boolean)?)
    fun setDisplayFilter(listener: ((String) -> Boolean)?)
    fun setTrackListener(listener: ((String, Map<String, Any>) -> Unit)?)
    fun setScrollListener(listener: ((Int) -> Unit)?)
    fun setSendGuard(listener: (() -> Boolean)?)
    fun setAnimationEnabled(showAnimation: Boolean)

    fun setInputSubmitListener(listener: ((String, CommentInputRequest, Boolean) -> Unit)?)
    fun setEmptyStateListener(listener: ((Boolean) -> Unit)?)
    fun setLoadingListener(listener: ((Boolean) -> Unit)?)
    fun setOnRefreshListener(listener: (() -> Unit)?)

    /**
     * Input text comes out as a Flowable; a caller that subscribes can pass the resulting
     * Disposable to addDisposable.
     */
    fun observeInput(): Flowable<String>
    fun destroy()

    fun setCardIgnore(cardIgnore: Boolean, showAnimation: Boolean)

    fun getCommentCount(): Int

    fun getCommentPosition(): Int

    /**
     * These read-only callbacks are nullable, so each must be invoked with a safe call.
     */
    val onUserClick: ((String) -> Unit)?
    val onCommentClick: ((String) -> Unit)?
    val actionCallback: ((String, Action) -> Unit)?
    val onImageClick: ((String) -> Unit)?
    val bottomPopupCallback: ((CommentBottomPopupData, BottomPopupBinder) -> Unit)?
    val replyListeners: List<((String, List<CommentBean.CommentDetail.ExtraEntity.CommentImageEntity>?, Boolean, String) -> Unit)?>
    /**
     * As with replyListeners, the list itself is non-null but its entries are nullable, so each
     * entry needs its own null check before it is invoked.
     */
    val visibilityListeners: List<((Int, Boolean) -> Unit)?>
    val scrollCommentCallback: ((ScrollCommentBean) -> Unit)?
}
