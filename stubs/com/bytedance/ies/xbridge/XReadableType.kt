/*
 * Stands in for the JS bridge's value kinds: what a value read from the page holds.
 */
package com.bytedance.ies.xbridge

enum class XReadableType { Null, Boolean, Int, Number, String, Map, Array }
