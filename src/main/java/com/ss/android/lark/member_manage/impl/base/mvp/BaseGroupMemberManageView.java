/*
 * The group member management screen's view contract; MemberEvent is an event it raises.
 */
package com.ss.android.lark.member_manage.impl.base.mvp;

public interface BaseGroupMemberManageView {
    class MemberEvent {
    }
}
