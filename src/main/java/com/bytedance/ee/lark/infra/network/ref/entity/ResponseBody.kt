/*
 * The body of an HTTP response: its declared length (-1 when unknown) and its text.
 */
package com.bytedance.ee.lark.infra.network.ref.entity

interface ResponseBody {
    fun contentLength(): Long
    fun string(): String
}
