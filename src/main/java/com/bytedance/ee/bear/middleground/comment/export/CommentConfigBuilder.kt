/*
 * Collects the settings for a comment panel through chained with-calls, each of which assigns one
 * field and returns the same builder through apply. The activity, the container FrameLayout and
 * the FragmentManager are fixed at construction. Every other field keeps its default until it is
 * set. Most fields have private setters, so outside code changes them only through the
 * with-methods. The lateinit fields and imageTransformCallback can also be assigned directly.
 */
package com.bytedance.ee.bear.middleground.comment.export

import android.graphics.Matrix
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import renvilix.RenvilixCommentFunction
import commentpanel.AdminPermission
import docpage.PageType

/**
 * Only stores references, with no validation or copying; calling a with-method again overwrites
 * the earlier value, so the last call wins.
 */
class CommentConfigBuilder(
    val activity: FragmentActivity,
    val viewParent: FrameLayout,
    val fragmentManager: FragmentManager) {
    /**
     * Stays null unless withDocOwnerInfoFetcher is called, so anything that reads it must handle
     * null before invoking it.
     */
    var docOwnerInfoFetcher: (() -> Pair<String, String>)? = null
        private set
    var fragment: Fragment? = null
        private set
    var fragmentAttached = false
        private set
    /**
     * Reading this, mDocUrl, mPageType or mPermission before it is assigned throws
     * UninitializedPropertyAccessException, because none of them has a default.
     */
    lateinit var mToken: String
    var isWiki = false
        private set
    lateinit var mDocUrl: String
    lateinit var mPageType: PageType
    var subFileType = ""
        private set
    var renvilixCommentFunction: RenvilixCommentFunction? = null
        private set
    /**
     * Starts at 1 until withCommentType replaces it; styleType likewise starts at 0.
     */
    var commentType = 1L
        private set
    var styleType = 0L
        private set
    lateinit var mPermission: Permission
    /**
     * Reactions and audio default to on, while the image, font-scale, option, web-data and
     * file-preview flags default to off.
     */
    var showReaction = true
        private set
    var showInsertImage = false
        private set
    var showCommentImage = false
        private set
    var newCardUi = false
        private set
    var audioAvailable = true
        private set
    var enableFontScale = false
        private set
    var useWebDataControl = false
        private set
    var calcScrollPosConf: ScrollPosConfig? = null
        private set
    var ownerChecker: OwnerChecker? = null
        private set
    var interceptor: CommentInterceptor? = null
        private set
    var enableOption = false
        private set
    var vcInfo: VcInfo? = null
        private set
    var adminPermission: AdminPermission? = null
        private set
    var enableFilePreviewPermission = false
        private set
    /**
     * Unlike the other callbacks, it has a public setter and no with-method, so it is assigned
     * directly.
     */
    var imageTransformCallback: ((String, FloatArray, Matrix) -> Unit)? = null
    /**
     * Defaults to a no-op lambda rather than null, so it can always be invoked without a null
     * check.
     */
    var readMessageCallback: (List<String>) -> Unit = {}
        private set

    fun withDocUrl(url: String) = apply {
        this.mDocUrl = url
    }

    fun withPageType(pageType: PageType) = apply {
        this.mPageType = pageType
    }

    fun withSubFileType(subFileType: String) = apply {
        this.subFileType = subFileType
    }

    /**
     * Returns Unit rather than the builder, so it cannot sit inside a call chain; withFragment
     * behaves the same way.
     */
    fun withRenvilixCommentFunction(renvilixCommentFunction: RenvilixCommentFunction) {
        this.renvilixCommentFunction = renvilixCommentFunction
    }

    fun withStyleType(styleType: Long) = apply {
        this.styleType = styleType
    }

    fun withFragment(fragment: Fragment?) {
        this.fragment = fragment
    }

    fun withPermission(per: Permission) = apply {
        this.mPermission = per
    }

    fun withToken(token: String) = apply {
        this.mToken = token
    }

    fun withWiki(isWiki: Boolean) = apply {
        this.isWiki = isWiki
    }

    fun withShowReaction(showReaction: Boolean) = apply {
        this.showReaction = showReaction
    }

    fun withShowInsertImage(showInsertImage: Boolean) = apply {
        this.showInsertImage = showInsertImage
    }

    fun withNewCardUi(newCardUi: Boolean) = apply {
        this.newCardUi = newCardUi
    }

    fun withAudioAvailable(audioAvailable: Boolean) = apply {
        this.audioAvailable = audioAvailable
    }

    fun withFontScale(enableFontScale: Boolean) = apply {
        this.enableFontScale = enableFontScale
    }

    fun withUseWebDataControl(useWebDataControl: Boolean) = apply {
        this.useWebDataControl = useWebDataControl
    }

    fun withCalcScrollPosConf(calcScrollPosConf: ScrollPosConfig?) = apply {
        this.calcScrollPosConf = calcScrollPosConf
    }

    fun withOwnerChecker(isOwner: OwnerChecker) = apply {
        this.ownerChecker = isOwner
    }

    fun withEnableOption(enable: Boolean) = apply {
        this.enableOption = enable
    }

    fun withCommentType(type: Long) = apply {
        this.commentType = type
    }

    fun withInterceptor(interceptor: CommentInterceptor?) = apply {
        this.interceptor = interceptor
    }

    fun withShowCommentImage(showCommentImage: Boolean) = apply {
        this.showCommentImage = showCommentImage
    }

    fun withVcInfo(vcInfo: VcInfo) = apply {
        this.vcInfo = vcInfo
    }

    fun withDocOwnerInfoFetcher(fetcher: () -> Pair<String, String>) = apply {
        this.docOwnerInfoFetcher = fetcher
    }

    fun withAdminPermission(adminPermission: AdminPermission) = apply {
        this.adminPermission = adminPermission
    }

    fun withFilePreviewPermission(enable: Boolean) = apply {
        this.enableFilePreviewPermission = enable
    }

    fun withReadMessageCallback(callback: (List<String>) -> Unit) = apply {
        this.readMessageCallback = callback
    }
}
