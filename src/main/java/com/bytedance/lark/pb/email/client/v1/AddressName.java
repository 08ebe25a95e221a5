/*
 * An alias: address and display name.
 */
package com.bytedance.lark.pb.email.client.v1;

public final class AddressName {
    public final String address;
    public final String name;

    public AddressName(String address, String name) {
        this.address = address;
        this.name = name;
    }
}
