/*
 * Mailbox storage use against its limit, in bytes.
 */
package com.bytedance.lark.pb.email.client.v1;

public final class StorageLimitNotify {
    public final Long used;
    public final Long limit;

    public StorageLimitNotify(Long used, Long limit) {
        this.used = used;
        this.limit = limit;
    }
}
