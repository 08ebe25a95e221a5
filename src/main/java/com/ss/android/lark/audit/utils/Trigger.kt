/*
 * Why a permission-data pull was scheduled.
 */
package com.ss.android.lark.audit.utils

enum class Trigger { NO_RESPONSE, OTHER, NETWORK, FOREGROUND }
