/*
 * Mail compose toolbar that prints its children for debugging and decides which item ids open a
 * sub-toolbar.
 */
package com.ss.android.lark.mail.impl.mailtoolbar.plugins.toolbar;

import com.bytedance.ee.bear.document.toolbar.ItemId;
import com.bytedance.ee.bear.document.toolbar.Toolbar;
import com.ss.android.lark.mail.impl.compose.MailComposeSettings;

import java.util.Arrays;

public class MailToolbar extends Toolbar {

    @Override
    public String toString() {
        return "MailToolbar{" +
                "items=" + Arrays.toString(getChildren()) +
                '}';
    }


    @Override
    public boolean supportSubToolbar(ItemId itemId) {
        // Because && binds tighter than ||, signature opens a sub-toolbar only while signatures
        // are enabled. The parent check runs only for ids that are neither insertImage nor
        // calendar.
        return itemId == MailItemId.insertImage ||
                itemId == MailItemId.calendar ||
                super.supportSubToolbar(itemId) ||
                itemId == MailItemId.attachment ||
                itemId == MailItemId.signature && MailComposeSettings.getInstance().isSignatureEnabled();
    }

}
