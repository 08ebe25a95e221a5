/*
 * Answer to an account setting update: the account as saved.
 */
package com.bytedance.lark.pb.email.client.v1;

public final class MailUpdateAccountResponse {
    public final Setting setting;

    public MailUpdateAccountResponse(Setting setting) {
        this.setting = setting;
    }
}
