/*
 * Declares the data contract for the privacy screen: checking support, setting the allowed flag,
 * fetching the setting level, updating and saving switch states, and reading time zone exposure
 * and visibility. Async work reports through IGetDataCallback, and PrivacySettingModelCallback
 * carries switch updates, reverts and URLs to open back to the caller.
 */
package com.ss.android.lark.contact.impl.setting.one_way_contact.privacy_new

import com.bytedance.lark.pb.basic.v1.UniversalUserSetting
import com.larksuite.framework.callback.IGetDataCallback
import com.larksuite.framework.mvp.IModel
import com.ss.android.lark.usersetting.service.timezone.ExposureTimeZoneSetting

interface PrivacySettingModel : IModel {

    /**
     * 对外暴露的回调方法
     */
    interface PrivacySettingModelCallback {
        fun onUpdateSwitch(isVisible: Boolean, isEnable: Boolean, isChecked: Boolean)
        /**
         * Carries the pre-toggle checked state plus a message so a failed change can restore the
         * switch and explain why.
         */
        fun onRevertSwitch(originIsChecked: Boolean, toast: String)
        fun onOpenUrl(url: String)
    }

    fun isSupported(): Boolean

    fun setAllowed(isChecked: Boolean)

    fun unregisterLeaderShare()

    /**
     * 获取隐私设置层级
     */
    fun fetchSettingLevel(callback: IGetDataCallback<Int>)

    /**
     * The result delivers the server's UniversalUserSetting for the requested checked state.
     */
    fun updateUserSetting(isChecked: Boolean, callback: IGetDataCallback<UniversalUserSetting>)

    /**
     * timeZoneSetting defaults to null, so callers may omit it.
     */
    fun getExposureTimeZone(timeZoneSetting: ExposureTimeZoneSetting? = null): String

    /**
     * 获取 TimeZone 可见性状态
     */
    fun fetchTimeZoneVisible(callback: IGetDataCallback<Boolean>): Boolean

    fun saveEnabled(isChecked: Boolean, callback: IGetDataCallback<Boolean>)

}
