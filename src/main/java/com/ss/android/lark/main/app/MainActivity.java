/*
 * The launcher screen: a list of entries, one for each screen that the app opens from here.
 */
package com.ss.android.lark.main.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ss.android.lark.base.fragment.BaseFragmentActivity;
import com.ss.android.vc.meeting.module.multi.ByteRTCMeetingActivity;

public class MainActivity extends BaseFragmentActivity {
    private LinearLayout entries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entries = new LinearLayout(this);
        entries.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(entries);
        setContentView(scroll);
        addEntry("Find/add me", com.ss.android.lark.contact.impl.setting.mvp.WayToAddMeSettingActivity.class);
        addEntry("Meeting", ByteRTCMeetingActivity.class);
        addEntry("Workplace", com.ss.android.lark.appcenter.wrapper.impl.tab.WorkplaceTabActivity.class);
        addEntry("Mail compose", com.ss.android.lark.mail.impl.compose.MailComposeActivity.class);
        addEntry("Mail folders", com.ss.android.lark.mail.impl.search.filter.dialog.FolderLabelActivity.class);
    }

    /** Adds one button that opens the given screen. */
    private void addEntry(String label, Class<?> screen) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(v -> startActivity(new Intent(this, screen)));
        entries.addView(button);
    }
}
