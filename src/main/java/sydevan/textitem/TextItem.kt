/*
 * Profile row model holding a text value and an optional style for displaying it.
 */
package sydevan.textitem

import com.ss.android.lark.mail.impl.sydevan.fields.base.TextStyle
import sydevan.base.ProfileItem

class TextItem(entryId: String, name: String?, val value: String?, val style: TextStyle?) : ProfileItem(entryId, name)
