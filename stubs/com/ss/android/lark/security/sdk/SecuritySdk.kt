/*
 * Stands in for the security SDK's device-management channel: takes the pb requests, keeps this
 * device's registration, declaration and the tenant's declaration switch in memory, and answers
 * with the pb responses built from that state. review() plays the administrator who approves or
 * rejects a pending declaration; a registration can only finish after a begin issued a challenge,
 * with a token, and while registrationOpen is set.
 */
package com.ss.android.lark.security.sdk

import com.bytedance.lark.pb.security.v1.ApplyInfo
import com.bytedance.lark.pb.security.v1.Challenge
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

object SecuritySdk {
    @Volatile var registered = false
    @Volatile var registrationOpen = true
    @Volatile var applySwitchEnabled = true
    @Volatile var ownership = DeviceInfo.Ownership.OWNERSHIP_UNKNOWN
    @Volatile private var application: ApplyInfo.Status? = null
    @Volatile private var appliedOwnership = DeviceInfo.Ownership.OWNERSHIP_UNKNOWN
    @Volatile private var challengeIssued = false

    fun getDeviceApplyInfo(request: GetDeviceApplyInfoRequest, callback: IGetDataCallback<GetDeviceApplyInfoResponse>) {
        val status = application
        callback.onSuccess(GetDeviceApplyInfoResponse(registered,
            DeviceInfo(ownership, if (registered) DeviceInfo.Status.ENABLE else DeviceInfo.Status.STATUS_UNKNOWN, certificationLevel()),
            status != null, status?.let { ApplyInfo.Builder().status(it).build() }))
    }

    /** A registered device is managed once a company ownership is approved for it. */
    private fun certificationLevel() = when {
        !registered -> DeviceInfo.CertificationLevel.CERTIFICATION_LEVEL_UNKNOWN
        ownership == DeviceInfo.Ownership.COMPANY -> DeviceInfo.CertificationLevel.MANAGED
        else -> DeviceInfo.CertificationLevel.REGISTERED
    }

    fun getDeviceApplySwitch(request: GetDeviceApplySwitchRequest, callback: IGetDataCallback<GetDeviceApplySwitchResponse>) {
        callback.onSuccess(GetDeviceApplySwitchResponse(applySwitchEnabled))
    }

    fun applyDevice(request: DeviceApplyRequest, callback: IGetDataCallback<DeviceApplyResponse>) {
        if (!registered || !applySwitchEnabled) {
            callback.onError(ErrorResult(403, "device cannot be declared"))
            return
        }
        application = ApplyInfo.Status.PROCESSING
        appliedOwnership = request.apply_ownership
        callback.onSuccess(DeviceApplyResponse(ApplyInfo.Status.PROCESSING))
    }

    fun beginRegistration(request: DeviceRegistrationBeginRequest, callback: IGetDataCallback<DeviceRegistrationBeginResponse>) {
        challengeIssued = true
        callback.onSuccess(DeviceRegistrationBeginResponse(Challenge(okio.ByteString.EMPTY)))
    }

    fun finishRegistration(request: DeviceRegistrationFinishRequest, callback: IGetDataCallback<DeviceRegistrationFinishResponse>) {
        if (!registrationOpen || !challengeIssued || request.registration_token.isNullOrBlank()) {
            callback.onError(ErrorResult(401, "device verification failed"))
            return
        }
        challengeIssued = false
        registered = true
        callback.onSuccess(DeviceRegistrationFinishResponse())
    }

    /** The administrator's decision on the pending declaration; approval makes its ownership the device's. */
    fun review(approve: Boolean) {
        if (application != ApplyInfo.Status.PROCESSING) return
        application = if (approve) ApplyInfo.Status.APPROVED else ApplyInfo.Status.REJECTED
        if (approve) ownership = appliedOwnership
    }

    fun reset() {
        registered = false; registrationOpen = true; applySwitchEnabled = true
        ownership = DeviceInfo.Ownership.OWNERSHIP_UNKNOWN; application = null
        appliedOwnership = DeviceInfo.Ownership.OWNERSHIP_UNKNOWN; challengeIssued = false
    }
}
