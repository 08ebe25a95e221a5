/*
 * HTTP method of a pre-request.
 */
package com.ss.android.lark.meego.userstrategy.prerequest

enum class PreRequestMethod { GET, POST, PUT }
