/*
 * A docs URL taken apart: its document type and token ("/docx/abc" gives docx and abc).
 */
package com.bytedance.ee.bear.domain

data class BearUrl(val url: String, val type: String?, val token: String?)
