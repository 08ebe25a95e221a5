/*
 * What changed about this device's management status.
 */
package com.ss.android.lark.device.management

enum class DeviceStatusChange { Ownership, Authentication }
