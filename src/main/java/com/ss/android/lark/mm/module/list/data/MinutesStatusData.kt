/*
 * A Minutes record's status as pushed by the server.
 */
package com.ss.android.lark.mm.module.list.data

data class MinutesStatusData(val objectToken: String, val status: Int)
