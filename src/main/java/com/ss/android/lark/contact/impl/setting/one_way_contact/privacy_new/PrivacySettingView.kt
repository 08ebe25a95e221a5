/*
 * Defines what the presenter can make the privacy screen show: switch states, loading, network
 * errors, the time zone text and visibility, a limit count and opened links. User toggles of the
 * main, time zone and leader share switches flow back the other way through
 * PrivacySettingViewDelegate. The delegate type is bound through IView's type parameter.
 */
package com.ss.android.lark.contact.impl.setting.one_way_contact.privacy_new

import com.larksuite.framework.mvp.IView

interface PrivacySettingView : IView<PrivacySettingView.PrivacySettingViewDelegate> {

    /**
     * 打开链接
     */
    fun openUrl(url: String)

    /**
     * 更新开关状态
     */
    fun updateSwitch(isVisible: Boolean, isEnable: Boolean, isChecked: Boolean)

    /**
     * 回退开关开闭状态
     */
    fun revertSwitch(originIsChecked: Boolean, toast: String)

    /**
     * 显示 loading
     */
    fun showProgress()

    /**
     * 隐藏 loading
     */
    fun hideProgress()

    /**
     * 显示网络错误提示
     */
    fun showNetworkError()

    /**
     * 设置 TimeZone 开关是否显示
     */
    fun setTimeZoneVisible(shown: Boolean)

    /**
     * 设置共享开关状态
     */
    fun setShareChecked(isChecked: Boolean)

    /**
     * 显示 TimeZone
     */
    fun showTimeZone(timeZone: String)

    fun setSwitchChecked(isChecked: Boolean)

    /**
     * 显示数量
     */
    fun showLimitCount(number: Int)

    /**
     * Extends IViewDelegate, so it can be used as the delegate type of PrivacySettingView.
     */
    interface PrivacySettingViewDelegate : IView.IViewDelegate {

        /**
         * 当总开关切换时可通过此回调, 做出响应
         */
        fun onSwitchToggled(isChecked: Boolean)

        /**
         * 当 TimeZone可见 开关切换时可通过此回调, 做出响应
         */
        fun onTimeZoneToggled(isChecked: Boolean)

        /**
         * 当 共同领导可见 开关切换时可通过此回调, 做出响应
         */
        fun onLeaderShareToggled(isChecked: Boolean)

    }
}
