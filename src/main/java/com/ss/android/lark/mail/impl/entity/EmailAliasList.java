/*
 * The account's sending aliases.
 */
package com.ss.android.lark.mail.impl.entity;

import com.bytedance.lark.pb.email.client.v1.AddressName;

import java.util.List;

public class EmailAliasList {
    public final List<AddressName> aliases;

    /**
     * The list is kept as passed, without copying, so later changes by the caller show through
     * aliases.
     */
    public EmailAliasList(List<AddressName> aliases) {
        this.aliases = aliases;
    }
}
