/*
 * The invitation module's pages, registered under InvitationApi: the invite-member guide page, and
 * the invite-member page, which opens only while inviting is on (else the guide opens instead).
 */
package com.ss.android.lark.invitation.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ss.android.lark.inv.export.api.InvitationApi;

public class InvitationModule implements InvitationApi {
    @Override
    public void openInviteMemberGuidePage(Context context, String from, Bundle extras) {
        Intent intent = InviteMemberActivity.intent(context, from, true);
        if (extras != null) intent.putExtras(extras);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void openInviteMemberPageSmart(Activity activity, String from) {
        if (InviteMemberActivity.channels().isEmpty()) {
            openInviteMemberGuidePage(activity, from, null);
        } else {
            activity.startActivity(InviteMemberActivity.intent(activity, from, false));
        }
    }
}
