/*
 * The low-code workplace page: it renders the template it is given, one line per component title
 * ("components": [{"title": ...}]), under the template's title.
 */
package lowcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.appcenter.engine.template.TemplateHolder
import com.ss.android.appcenter.engine.template.TemplateWrapper
import com.ss.android.appcenter.preload.PreloadInfo
import pagecontent.WorkplacePage
import router.TemplateReceiver
import tabdelegate.StateHandlerItem

/**
 * Keeps the last applied template and draws it into a vertical LinearLayout whenever a view
 * exists.
 */
class LowCodeFragment : WorkplacePage(), TemplateReceiver {
    private var workplaceModel: StateHandlerItem? = null
    private var templateHolder: TemplateHolder? = null
    /**
     * Set only by applyTemplate, and it wins over the holder's current template when the view is
     * created.
     */
    private var template: TemplateWrapper? = null

    fun bindWorkplace(workplaceModel: StateHandlerItem?, templateHolder: TemplateHolder?, preloadInfo: PreloadInfo?) {
        this.workplaceModel = workplaceModel
        this.templateHolder = templateHolder
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    /**
     * Falls back to templateHolder.current when nothing was applied before the view existed; with
     * neither, the page stays empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (template ?: templateHolder?.current)?.let { render(it) }
    }

    override fun applyTemplate(templateWrapper: TemplateWrapper) {
        template = templateWrapper
        // Before onCreateView there is no view, so the template is only stored and onViewCreated
        // draws it later.
        if (view != null) render(templateWrapper)
    }

    override fun reload() {
        // Redraws only an applied template, not the holder's current one.
        template?.let { render(it) }
    }

    private fun render(wrapper: TemplateWrapper) {
        val root = view as? LinearLayout ?: return
        // Clears earlier rows, so each render rebuilds the page instead of appending to it.
        root.removeAllViews()
        title = wrapper.info.title
        root.addView(TextView(root.context).apply { text = wrapper.info.title })
        // Without a "components" array only the title row shows; components
        // [{"title":"A"},{"title":"B"}] give the rows title, A, B.
        val components = wrapper.template.json.optJSONArray("components") ?: return
        for (i in 0 until components.length()) {
            root.addView(TextView(root.context).apply { text = components.optJSONObject(i)?.optString("title") })
        }
    }
}
