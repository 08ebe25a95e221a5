/*
 * Stands in for the web view bridge's call outcome.
 */
package com.bytedance.ee.larkwebview.bridge

enum class Status { SUCCESS, FAILED, NOT_FOUND }
