/*
 * Builds the supported document types once, on first access, and appends the shortcut type only if
 * its flag is on at that moment; later flag changes are not seen.
 */
package app.doctypes

import com.bytedance.lark.pb.basic.v1.Doc
import feature.FeatureFlags

object DocTypes {
  val docTypes: List<Doc.Type> = mutableListOf<Doc.Type>(
    Doc.Type.DOC,
    Doc.Type.SHEET,
    Doc.Type.RENVILIX,
    Doc.Type.MINDNOTE,
    Doc.Type.FILE,
    Doc.Type.SLIDES,
    Doc.Type.DOCX,
    Doc.Type.FOLDER
  ).apply {
    // 快捷方式类型仅在开关开启时加入
    if (FeatureFlags.isShortcutEnabled()) {
      add(Doc.Type.SHORTCUT)
    }
  }
}
