/*
 * Dispatches the MyAI link to a processor chosen by the URL's type parameter from an injected map
 * of providers. The provider is invoked only after a match, so a processor is obtained per handled
 * link rather than up front.
 */
package com.ss.android.lark.myai.applink

import android.content.Context
import android.net.Uri
import com.ss.android.lark.applink.AppLink
import com.ss.android.lark.log.Log
import dagger.hilt.dwarf.DwarfStringKey
import javax.inject.Inject
import javax.inject.Provider
import myailink.MyAILinkProcessor

@DwarfStringKey("/client/myai/link")
class MyAILinkAppLinkHandler @Inject constructor(
    private val processors: Map<String, @JvmSuppressWildcards Provider<MyAILinkProcessor>>
) : BaseAppLinkHandler() {

    companion object{
        private const val TAG = "MyAILinkAppLinkHandler"
    }
    /**
     * Unlike handle, this check lets a null context pass; handle rejects it later.
     */
    override fun canOpen(context: Context?, appLink: AppLink?): Boolean {
        if (appLink == null) {
            Log.w(TAG, "appLink == null")
            return false
        }
        return true
    }

    override fun handle(context: Context?, appLink: AppLink?): Boolean {
        return if (context == null || appLink == null) {
            Log.w(TAG, "appLink == null")
            false
        } else {
            val uri = Uri.parse(appLink.url)
            val type = uri.getQueryParameter("type")
            // A missing or unmapped type returns false, leaving the link unhandled; a matched type
            // returns true once process returns.
            if (type == null) {
                Log.w(TAG, "type == null")
                return false
            }
            val processor = processors.get(type)
            if (processor == null) {
                Log.w(TAG, "unsupported type:${type}")
                return false
            }
            val instance = processor.get()
            instance.process(context, uri)
            return true
        }
    }

    override fun needBackToLark(): Boolean {
        return true
    }
}
