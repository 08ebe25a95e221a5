/*
 * The invite-member page (or its guide): a title, and one row per invitation channel whose gate is
 * on (phone, email), while the master invite gate is on.
 */
package com.ss.android.lark.invitation.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.lark.R;
import com.ss.android.lark.inv.export.dependency.IInvitationModuleDependency;
import com.ss.android.lark.utils.ApiUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteMemberActivity extends Activity {
    static final String EXTRA_FROM = "from";
    static final String EXTRA_GUIDE = "guide";

    static Intent intent(Context context, String from, boolean guide) {
        return new Intent(context, InviteMemberActivity.class).putExtra(EXTRA_FROM, from).putExtra(EXTRA_GUIDE, guide);
    }

    /** The labels of the channels one may invite through now; none while the master gate is off. */
    static List<Integer> channels() {
        IInvitationModuleDependency gates = ApiUtils.getApi(IInvitationModuleDependency.class);
        List<Integer> channels = new ArrayList<>();
        if (!gates.isFgEnable("invite.member.enable")) return channels;
        if (gates.isFgEnable("invite.member.phone.enable")) channels.add(R.string.invite_member_by_phone);
        if (gates.isFgEnable("invite.member.email.enable")) channels.add(R.string.invite_member_by_email);
        return channels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getBooleanExtra(EXTRA_GUIDE, false) ? R.string.invite_member_guide_title : R.string.invite_member_title);
        page.addView(title);
        for (int label : channels()) {
            TextView row = new TextView(this);
            row.setText(label);
            page.addView(row);
        }
        setContentView(page);
    }
}
