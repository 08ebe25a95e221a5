/*
 * Stands in for the supervisor's refusal of a sensitive API call.
 */
package com.bytedance.supervisor.wrapper.common

class SensitiveAPIException(message: String) : Exception(message)
