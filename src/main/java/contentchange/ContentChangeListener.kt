/*
 * Told when the meeting's main content changes.
 */
package contentchange

import contentconfig.ContentConfig

interface ContentChangeListener {
    fun onContentChanged(config: ContentConfig)
}
