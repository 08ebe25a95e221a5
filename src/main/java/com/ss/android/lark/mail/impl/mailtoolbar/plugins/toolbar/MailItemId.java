/*
 * The items of the mail compose toolbar.
 */
package com.ss.android.lark.mail.impl.mailtoolbar.plugins.toolbar;

import com.bytedance.ee.bear.document.toolbar.ItemId;

public enum MailItemId implements ItemId {
    insertImage, calendar, attachment, signature, bold
}
