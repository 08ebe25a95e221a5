/*
 * The device-declaration screen's state, shared across its activity: device info (with the scene
 * that asked for it), the tenant's declaration switch, the result of a declaration and of a device
 * verification, each as LiveData fed from the security SDK. Made with the activity, it starts the
 * first info and switch fetch at once.
 */
package com.ss.android.lark.device.management.declare.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.lark.pb.security.v1.DeviceApplyRequest
import com.bytedance.lark.pb.security.v1.DeviceApplyResponse
import com.bytedance.lark.pb.security.v1.DeviceInfo
import com.bytedance.lark.pb.security.v1.DeviceRegistrationBeginRequest
import com.bytedance.lark.pb.security.v1.DeviceRegistrationBeginResponse
import com.bytedance.lark.pb.security.v1.DeviceRegistrationFinishRequest
import com.bytedance.lark.pb.security.v1.DeviceRegistrationFinishResponse
import com.bytedance.lark.pb.security.v1.GetDeviceApplyInfoRequest
import com.bytedance.lark.pb.security.v1.GetDeviceApplyInfoResponse
import com.bytedance.lark.pb.security.v1.GetDeviceApplySwitchRequest
import com.bytedance.lark.pb.security.v1.GetDeviceApplySwitchResponse
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import com.ss.android.lark.security.sdk.SecuritySdk

class DeviceDeclareViewModel : ViewModel() {
    /** Why a device-info fetch was made: the first load, after a declaration, or a manual refresh. */
    enum class GetDeviceInfoScene { INIT, DECLARE, REFRESH }

    private val deviceInfo = MutableLiveData<Pair<GetDeviceInfoScene, GetDeviceApplyInfoResponse>>()
    private val applySwitch = MutableLiveData<GetDeviceApplySwitchResponse>()
    private val applyDevice = MutableLiveData<DeviceApplyResponse>()
    private val authentication = MutableLiveData<Boolean>()

    /** Where the screen was opened from, such as "filePolicy" or "accessLimited"; set by the activity. */
    private var addition: String? = null

    init {
        getDeviceInfo(GetDeviceInfoScene.INIT)
        SecuritySdk.getDeviceApplySwitch(GetDeviceApplySwitchRequest(), callback("getDeviceApplySwitch") { applySwitch.postValue(it) })
    }

    fun getDeviceInfoLiveData(): LiveData<Pair<GetDeviceInfoScene, GetDeviceApplyInfoResponse>> = deviceInfo
    fun getDeviceApplySwitchLiveData(): LiveData<GetDeviceApplySwitchResponse> = applySwitch
    fun getApplyDeviceLiveData(): LiveData<DeviceApplyResponse> = applyDevice
    fun getDeviceAuthenticationLiveData(): LiveData<Boolean> = authentication
    fun getAddition(): String? = addition

    fun setAddition(value: String?) {
        addition = value
    }

    fun getDeviceInfo(scene: GetDeviceInfoScene) {
        SecuritySdk.getDeviceApplyInfo(GetDeviceApplyInfoRequest(), callback("getDeviceApplyInfo") { deviceInfo.postValue(scene to it) })
    }

    fun applyDevice(ownership: DeviceInfo.Ownership) {
        SecuritySdk.applyDevice(DeviceApplyRequest("", ownership), callback("applyDevice") { applyDevice.postValue(it) })
    }

    /** Verifies this device: begin, then finish with the trace as token; the result is true or false. */
    fun doDeviceAuthentication(trace: String?) {
        SecuritySdk.beginRegistration(DeviceRegistrationBeginRequest(), object : IGetDataCallback<DeviceRegistrationBeginResponse> {
            override fun onSuccess(data: DeviceRegistrationBeginResponse) {
                SecuritySdk.finishRegistration(DeviceRegistrationFinishRequest(trace ?: ""), object : IGetDataCallback<DeviceRegistrationFinishResponse> {
                    override fun onSuccess(data: DeviceRegistrationFinishResponse) = authentication.postValue(true)
                    override fun onError(err: ErrorResult) = authentication.postValue(false)
                })
            }

            override fun onError(err: ErrorResult) = authentication.postValue(false)
        })
    }

    private fun <T> callback(name: String, onSuccess: (T) -> Unit) = object : IGetDataCallback<T> {
        override fun onSuccess(data: T) = onSuccess(data)
        override fun onError(err: ErrorResult) = ScsLogger.e(TAG, "$name failed: $err")
    }

    companion object {
        private const val TAG = "DeviceManagement_DeviceDeclareViewModel"
    }
}
