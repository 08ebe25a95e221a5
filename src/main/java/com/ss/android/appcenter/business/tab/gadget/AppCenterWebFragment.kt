/*
 * The web workplace page: it shows the template's url in a web view, with the app link's path and
 * query params; navigate moves it to another path of the same template.
 */
package com.ss.android.appcenter.business.tab.gadget

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import pagecontent.WorkplacePage
import tabdelegate.StateHandlerItem
import templateinfo.TemplateInfo

class AppCenterWebFragment : WorkplacePage() {
    private var template: TemplateInfo? = null
    private var url: String? = null

    fun bindTemplate(templateInfo: TemplateInfo, workplaceModel: StateHandlerItem?, path: String?, params: HashMap<String, String>?) {
        template = templateInfo
        title = templateInfo.title
        url = buildUrl(path, params)
    }

    fun navigate(path: String?, params: HashMap<String, String>?) {
        url = buildUrl(path, params)
        (view as? WebView)?.loadUrl(url!!)
    }

    private fun buildUrl(path: String?, params: Map<String, String>?): String {
        val builder = Uri.parse(template?.url.orEmpty()).buildUpon()
        if (!path.isNullOrEmpty()) builder.path(path)
        params?.forEach { (k, v) -> builder.appendQueryParameter(k, v) }
        return builder.build().toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        url?.let { (view as WebView).loadUrl(it) }
    }

    override fun reload() {
        (view as? WebView)?.reload()
    }
}
