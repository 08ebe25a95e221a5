/*
 * Static entry point for group-member events; its single handler ignores every event it receives.
 */
package app.groupmember;

import com.ss.android.lark.member_manage.impl.base.mvp.BaseGroupMemberManageView;

public final class SelectMemberHelper {
    // Intentionally does nothing.
    public static void handleEvent(BaseGroupMemberManageView.MemberEvent event) {
    }
}
