/*
 * Stands in for the JS bridge's platform kinds: which container made the call.
 */
package com.bytedance.ies.xbridge

enum class XBridgePlatformType { ALL, WEB, LYNX }
