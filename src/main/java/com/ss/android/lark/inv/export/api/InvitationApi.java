/*
 * The invitation module's pages: the invite-member guide and the invite-member page.
 */
package com.ss.android.lark.inv.export.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public interface InvitationApi {
    void openInviteMemberGuidePage(Context context, String from, Bundle extras);

    void openInviteMemberPageSmart(Activity activity, String from);
}
