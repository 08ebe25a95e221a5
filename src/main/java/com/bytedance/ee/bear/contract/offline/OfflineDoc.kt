/*
 * An offline document: its token and type.
 */
package com.bytedance.ee.bear.contract.offline

class OfflineDoc(val token: String, val type: Int)
