/*
 * Content of a card message: its rich text, its actions by id, and the urls the card declares.
 */
package com.ss.android.lark.chat.entity.message.content;

import com.ss.android.lark.chat.entity.message.CardAction;
import com.ss.android.lark.widget.richtext.RichText;

import java.util.List;
import java.util.Map;

public class CardContent {
    private final RichText richText;
    private final Map<String, CardAction> actions;
    private final List<String> cardUrls;

    public CardContent(RichText richText, Map<String, CardAction> actions, List<String> cardUrls) {
        this.richText = richText;
        this.actions = actions;
        this.cardUrls = cardUrls;
    }

    public RichText getRichText() {
        return richText;
    }

    public Map<String, CardAction> getActions() {
        return actions;
    }

    public List<String> getCardUrls() {
        return cardUrls;
    }
}
