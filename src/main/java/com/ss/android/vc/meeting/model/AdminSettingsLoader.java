/*
 * Holds the meeting's admin settings as the backend last sent them and answers a load with them.
 */
package com.ss.android.vc.meeting.model;

import callback.ResultCallback;
import com.ss.android.vc.entity.AdminSettings;

public class AdminSettingsLoader {
    private AdminSettings settings = new AdminSettings();

    public void update(AdminSettings settings) { this.settings = settings; }

    public void load(ResultCallback<AdminSettings> callback) {
        if (callback != null) callback.onSuccess(settings);
    }
}
