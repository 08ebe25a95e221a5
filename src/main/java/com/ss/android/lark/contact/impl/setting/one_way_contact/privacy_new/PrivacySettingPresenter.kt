/*
 * Drives privacy settings V2: each start loads the setting level (the model then shows the main
 * switch through the initial state's callback), the leader-share switch and the time zone. Toggles
 * are saved through the model or the user-settings service, and a sub-page that returns OK makes
 * it load again.
 */
package com.ss.android.lark.contact.impl.setting.one_way_contact.privacy_new

import android.app.Activity
import app.usersetting.UserSettingFacade
import com.bytedance.lark.pb.basic.v1.UniversalUserSetting
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.larksuite.framework.callback.UIGetDataCallback
import com.larksuite.framework.mvp.BasePresenter
import com.ss.android.lark.sdk.SettingsBackend

/**
 * Connects the privacy settings view to its model: create builds the initial state, whose callback
 * forwards the model's switch updates, reverts and URLs to the view, and must run before
 * initialState is read. The view's toggles come back through the delegate, where each save either
 * confirms the switch from its result or sets it back and shows a network error.
 */
class PrivacySettingPresenter(model: PrivacySettingModel, view: PrivacySettingView) :
    BasePresenter<PrivacySettingModel, PrivacySettingView, PrivacySettingView.PrivacySettingViewDelegate>(model, view) {

    /** What the model starts from: the main switch as first shown, and where to report switches. */
    class InitialState(val isChecked: Boolean, val callback: PrivacySettingModel.PrivacySettingModelCallback)

    lateinit var initialState: InitialState
        private set

    override fun create() {
        super.create()
        // The main switch starts unchecked, and the model's later reports reach the view through
        // these three forwards.
        initialState = InitialState(false, object : PrivacySettingModel.PrivacySettingModelCallback {
            override fun onUpdateSwitch(isVisible: Boolean, isEnable: Boolean, isChecked: Boolean) = view.updateSwitch(isVisible, isEnable, isChecked)
            override fun onRevertSwitch(originIsChecked: Boolean, toast: String) = view.revertSwitch(originIsChecked, toast)
            override fun onOpenUrl(url: String) = view.openUrl(url)
        })
    }

    override fun destroy() {
        // Leader-share registration is dropped before the base presenter runs its own teardown.
        model.unregisterLeaderShare()
        super.destroy()
    }

    fun onStartView() {
        // When unsupported, the main switch is hidden, disabled and unchecked and nothing else
        // loads, so the share and time-zone switches keep what they showed.
        if (!model.isSupported()) {
            view.updateSwitch(false, false, false)
            return
        }
        view.showProgress()
        // The level value is ignored here; either outcome hides the progress, and a failure also
        // shows the network error.
        model.fetchSettingLevel(UIGetDataCallback(object : IGetDataCallback<Int> {
            override fun onSuccess(data: Int) = view.hideProgress()

            override fun onError(err: ErrorResult) {
                view.hideProgress()
                view.showNetworkError()
            }
        }))
        // Read at once from local settings, false when the key is absent.
        view.setShareChecked(SettingsBackend.get(PrivacySettingModelImpl.KEY_LEADER_SHARE, false))
        view.showTimeZone(model.getExposureTimeZone())
        // Two steps: the returned value is shown at once, then a successful fetch overwrites it; a
        // failed fetch leaves the first value.
        view.setTimeZoneVisible(model.fetchTimeZoneVisible(UIGetDataCallback(object : IGetDataCallback<Boolean> {
            override fun onSuccess(data: Boolean) = view.setTimeZoneVisible(data)
            override fun onError(err: ErrorResult) {}
        })))
    }

    fun onActivityResultReceived(requestCode: Int, resultCode: Int) {
        // Only a sub-page closed with RESULT_OK reloads; cancels and other request codes change
        // nothing.
        if (requestCode == REQUEST_SUB_PAGE && resultCode == Activity.RESULT_OK) onStartView()
    }

    override fun createViewDelegate() = object : PrivacySettingView.PrivacySettingViewDelegate {
        override fun onSwitchToggled(isChecked: Boolean) {
            // The switch ends at the value the saved setting carries, not at the tapped one; a
            // failed save leaves the switch as tapped.
            model.updateUserSetting(isChecked, UIGetDataCallback(object : IGetDataCallback<UniversalUserSetting> {
                override fun onSuccess(data: UniversalUserSetting) = view.setSwitchChecked(data.bool_value)
                override fun onError(err: ErrorResult) {}
            }))
        }

        override fun onTimeZoneToggled(isChecked: Boolean) {
            val service = UserSettingFacade.getInstance()
            // Saves the current time-zone setting with only exposed changed; on failure the switch
            // goes back, e.g. tapping it on and failing shows it off again.
            service.updateTimeZoneSetting(service.timeZoneSetting.copy(exposed = isChecked)) { ok ->
                if (!ok) {
                    view.setTimeZoneVisible(!isChecked)
                    view.showNetworkError()
                }
            }
        }

        override fun onLeaderShareToggled(isChecked: Boolean) {
            model.saveEnabled(isChecked, UIGetDataCallback(object : IGetDataCallback<Boolean> {
                override fun onSuccess(data: Boolean) = view.setShareChecked(isChecked)

                override fun onError(err: ErrorResult) {
                    view.setShareChecked(!isChecked)
                    view.showNetworkError()
                }
            }))
        }
    }

    private val model get() = getModel()
    private val view get() = getView()

    companion object {
        // A result with this request code and RESULT_OK makes onActivityResultReceived reload the
        // screen.
        const val REQUEST_SUB_PAGE = 10002
    }
}
