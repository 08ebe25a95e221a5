/*
 * The work-item module's answer to the user strategy: it opens http(s) URLs that name a host.
 */
package com.ss.android.lark.meego.wrapper.module.depimpl

import android.net.Uri
import dependency.MeegoUserStrategyDep

class MeegoUserStrategyDepImpl : MeegoUserStrategyDep {
    override fun canOpen(url: String): Boolean {
        val uri = Uri.parse(url)
        return (uri.scheme == "http" || uri.scheme == "https") && !uri.host.isNullOrEmpty()
    }
}
