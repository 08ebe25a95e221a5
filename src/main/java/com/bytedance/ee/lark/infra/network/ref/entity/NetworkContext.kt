/*
 * Where a network call comes from: the calling app or module, used for logs.
 */
package com.bytedance.ee.lark.infra.network.ref.entity

class NetworkContext(val source: String)
