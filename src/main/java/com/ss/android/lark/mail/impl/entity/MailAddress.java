/*
 * A mail address with its display name.
 */
package com.ss.android.lark.mail.impl.entity;

/**
 * Either field may be empty; getCurrentAddress in the account service builds one with the account
 * address and an empty name.
 */
public class MailAddress {
    private final String address;
    private final String name;

    public MailAddress(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }
}
