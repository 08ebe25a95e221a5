/*
 * The launcher screen: a list of entries, one for each screen that the app opens from here.
 */
package com.ss.android.lark.main.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ss.android.lark.base.fragment.BaseFragmentActivity;
import com.ss.android.lark.vcintegrator.dependency.VideoChatDependencyImpl;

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
        addEntry("Privacy settings", com.ss.android.lark.contact.impl.setting.one_way_contact.privacy_new.PrivacySettingActivityV2.class);
        addEntry("Chat thread", com.ss.android.lark.chatthread.ChatThreadActivity.class);
        addEntry("Find/add me", com.ss.android.lark.contact.impl.setting.mvp.WayToAddMeSettingActivity.class);
        addEntry("User groups", com.ss.android.lark.contact.impl.usergroup.UserGroupPickerActivity.class);
        addEntry("Device declaration", com.ss.android.lark.device.management.declare.ui.DeviceDeclareActivity.class);
        addEntry("Share to room", com.ss.android.vc.meeting.module.sharebox.ShareBoxActivity.class);
        addEntry("Link records", v -> new linkpanel.LinkFieldPicker(new linkfield.LinkField("links", "Linked records", "records")).open(this));
        addEntry("Mail notifications", com.ss.android.lark.mail.impl.settings.subsetting.notification.MailNotificationSettingActivity.class);
        addEntry("Meeting room preempt", com.ss.android.lark.calendar.impl.features.preempt.PreemptActivity.class);
        addEntry("Arrange look", com.ss.android.lark.calendar.impl.features.arrange.arrangelook.ArrangeLookActivity.class);
        addEntry("Arrange time", com.ss.android.lark.calendar.impl.features.arrange.arrangetime.ArrangeTimeActivity.class);
        addEntry("Meeting", v -> new VideoChatDependencyImpl().startVideoChat(this, null, null));
        addEntry("Workplace", com.ss.android.lark.appcenter.wrapper.impl.tab.WorkplaceTabActivity.class);
        addEntry("Mail compose", com.ss.android.lark.mail.impl.compose.MailComposeActivity.class);
        addEntry("Mail folders", com.ss.android.lark.mail.impl.search.filter.dialog.FolderLabelActivity.class);
    }

    /** Adds one button that opens the given screen. */
    private void addEntry(String label, Class<?> screen) {
        addEntry(label, v -> startActivity(new Intent(this, screen)));
    }

    /** Adds one button that runs the given action. */
    private void addEntry(String label, View.OnClickListener action) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(action);
        entries.addView(button);
    }
}
