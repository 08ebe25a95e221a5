/*
 * View binding of the inline AI preview layout: a scroll view that holds the preview editor.
 */
package maildatabinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ScrollView
import com.ss.android.lark.R

class MailInlineAiPreviewBinding private constructor(val root: ScrollView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MailInlineAiPreviewBinding =
            MailInlineAiPreviewBinding(inflater.inflate(R.layout.mail_inline_ai_preview, parent, attachToParent) as ScrollView)
    }
}
