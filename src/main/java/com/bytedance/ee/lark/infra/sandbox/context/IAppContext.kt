/*
 * The sandbox context of one open-platform app: its id.
 */
package com.bytedance.ee.lark.infra.sandbox.context

interface IAppContext {
    val appId: String?
}
