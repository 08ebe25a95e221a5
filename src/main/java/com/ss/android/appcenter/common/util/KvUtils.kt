/*
 * Workplace unit helpers.
 */
package com.ss.android.appcenter.common.util

import com.ss.android.lark.utils.UIHelper

/**
 * No Context is needed, and the conversion itself is left to UIHelper.dp2px.
 */
fun dpToPx(dp: Float): Int = UIHelper.dp2px(dp)
