/*
 * Third-party mail providers.
 */
package com.bytedance.lark.pb.email.client.v1;

public enum TripartiteProvider {
    /**
     * UnknownProvider is a real constant for 0, which is different from the null that fromValue
     * returns for numbers above 6 or below 0.
     */
    UnknownProvider(0), Gmail(1), Outlook(2), Office365(3), ExchangeOnPrem(4), Office365CN(5), Other(6);

    private final int value;

    TripartiteProvider(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * For example, fromValue(5) returns Office365CN and fromValue(7) returns null.
     */
    public static TripartiteProvider fromValue(int value) {
        for (TripartiteProvider p : values()) {
            if (p.value == value) {
                return p;
            }
        }
        return null;
    }
}
