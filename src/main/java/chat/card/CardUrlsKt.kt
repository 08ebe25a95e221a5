/*
 * Gathers every URL a card message references into one set, and returns an empty set for messages
 * that are not cards.
 */
package chat.card

import android.text.TextUtils
import com.ss.android.lark.chat.entity.message.CardAction
import com.ss.android.lark.chat.entity.message.content.CardContent
import dependency.ModuleDependency
import messageinfo.MessageInfo

/**
 * Extract every URL referenced by a card message.
 *
 * Sources:
 *  - `cardUrls` : used alone when the rich text adapt flag is on;
 *  - `richText.urls` : URLs of the rich text;
 *  - `actions[].openUrl.androidUrl` : the Android open-url of each action.
 */
fun MessageInfo<*>.collectCardUrls(): Set<String> {
    // A HashSet, so a URL found in several sources appears only once.
    val urls = HashSet<String>()
    val cardContent = message.content as? CardContent ?: return urls
    // When this flag is on, only cardUrls is read and the rich text and actions are skipped. If
    // cardUrls is null the result is empty.
    if (ModuleDependency.FeatureGating.isEnabled("openplatform.universalcard.rich_text_adapt")) {
        cardContent.cardUrls?.let { urls.addAll(it) }
        return urls
    }
    // URLs of the rich text
    cardContent.richText?.urls?.let {
        if (it.isNotEmpty()) {
            urls.addAll(it)
        }
    }
    // open-url targets of card actions
    cardContent.actions?.values?.forEach { action: CardAction ->
        val androidUrl = action.openUrl?.androidUrl
        // isEmpty is true for both null and "", so the !! below only ever sees a non-empty string.
        if (!TextUtils.isEmpty(androidUrl)) {
            urls.add(androidUrl!!)
        }
    }
    return urls
}
