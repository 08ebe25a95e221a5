/*
 * The privacy settings V2 model over the settings backend: whether the screen is supported, the
 * setting level (0 hidden, 1 read-only, 2 editable), the one-way-contact switch, the leader-share
 * switch and the time zone's visibility. It reports switch states and reverts through the
 * presenter's callback in the initial state it is given.
 */
package com.ss.android.lark.contact.impl.setting.one_way_contact.privacy_new

import app.usersetting.UserSettingFacade
import com.bytedance.lark.pb.basic.v1.UniversalUserSetting
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.sdk.SettingsBackend
import com.ss.android.lark.usersetting.service.timezone.ExposureTimeZoneSetting

class PrivacySettingModelImpl : PrivacySettingModel {
    private var state: PrivacySettingPresenter.InitialState? = null
    private var allowed = false
    private var leaderShareRegistered = true

    fun setInitialState(initialState: PrivacySettingPresenter.InitialState) {
        state = initialState
        allowed = initialState.isChecked
    }

    override fun create() {}

    override fun destroy() {}

    override fun isSupported(): Boolean = SettingsBackend.get(KEY_SUPPORTED, true)

    override fun setAllowed(isChecked: Boolean) {
        allowed = isChecked
    }

    override fun unregisterLeaderShare() {
        leaderShareRegistered = false
    }

    /** Answers the level and tells the callback how the main switch is to be shown. */
    override fun fetchSettingLevel(callback: IGetDataCallback<Int>) {
        SettingsBackend.call(object : IGetDataCallback<Int> {
            override fun onSuccess(data: Int) {
                allowed = SettingsBackend.get(KEY_ALLOWED, false)
                state?.callback?.onUpdateSwitch(data > 0, data > 1, allowed)
                callback.onSuccess(data)
            }

            override fun onError(err: ErrorResult) = callback.onError(err)
        }) { SettingsBackend.get(KEY_LEVEL, 2) }
    }

    /** Saves the main switch; on failure the callback is told to put the switch back as it was. */
    override fun updateUserSetting(isChecked: Boolean, callback: IGetDataCallback<UniversalUserSetting>) {
        val origin = allowed
        SettingsBackend.call(object : IGetDataCallback<UniversalUserSetting> {
            override fun onSuccess(data: UniversalUserSetting) {
                allowed = data.bool_value
                callback.onSuccess(data)
            }

            override fun onError(err: ErrorResult) {
                state?.callback?.onRevertSwitch(origin, err.displayMsg)
                callback.onError(err)
            }
        }) {
            SettingsBackend.put(KEY_ALLOWED, isChecked)
            UniversalUserSetting(KEY_ALLOWED, isChecked)
        }
    }

    override fun getExposureTimeZone(timeZoneSetting: ExposureTimeZoneSetting?): String =
        (timeZoneSetting ?: UserSettingFacade.getInstance().timeZoneSetting).timeZoneId

    /** Returns the visibility known now, and answers the backend's through the callback. */
    override fun fetchTimeZoneVisible(callback: IGetDataCallback<Boolean>): Boolean {
        val known = UserSettingFacade.getInstance().timeZoneSetting.exposed
        SettingsBackend.call(callback) { SettingsBackend.get("time.zone", ExposureTimeZoneSetting()).exposed }
        return known
    }

    override fun saveEnabled(isChecked: Boolean, callback: IGetDataCallback<Boolean>) {
        if (!leaderShareRegistered) return
        SettingsBackend.call(callback) {
            SettingsBackend.put(KEY_LEADER_SHARE, isChecked)
            true
        }
    }

    companion object {
        const val KEY_SUPPORTED = "privacy.v2.supported"
        const val KEY_LEVEL = "privacy.v2.level"
        const val KEY_ALLOWED = "privacy.v2.one_way_contact"
        const val KEY_LEADER_SHARE = "privacy.v2.leader_share"
    }
}
