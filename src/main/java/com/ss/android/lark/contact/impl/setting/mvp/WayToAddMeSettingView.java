/*
 * Defines the screen contract for the settings that control how others can find and add the user.
 * The presenter pushes switch states, privacy status, user info, loading state and errors through
 * the setters. The nested delegate carries each user toggle back to the presenter, which saves it
 * and then confirms or reverts the matching switch.
 */
package com.ss.android.lark.contact.impl.setting.mvp;

import com.larksuite.framework.mvp.IView;

import privacydata.H5DefaultSession;
import privacydata.PrivacyStatus;

public interface WayToAddMeSettingView extends IView<WayToAddMeSettingView.WayToAddMeSettingViewDelegate> {
    void setPhoneSwitch(boolean z);

    void setNameCardSwitch(boolean z);

    void setGroupChatSwitch(boolean z);

    void setMailSwitch(boolean z);

    void setMeetingSwitch(boolean z);

    /**
     * Custom values are keyed by a string, so this one method serves any number of them, unlike
     * the fixed switches above.
     */
    void setCustomValueSwitch(String str, boolean z);

    void hideLoading();

    void setContactTokenSwitch(boolean z);

    void setDocumentSwitch(boolean z);

    void setMinutesSwitch(boolean z);

    void setScheduleSwitch(boolean z);

    void showErrorMessage(String str);

    void showSaveError();

    void showSettings(PrivacyStatus privacyStatus);

    void showUserInfo(H5DefaultSession h5DefaultSession);

    /**
     * Each callback receives the value the user just chose, not a confirmed one.
     */
    public interface WayToAddMeSettingViewDelegate extends IView.IViewDelegate {
        void onContactTokenChanged(boolean z);

        void onCustomValueChanged(String str, boolean z, String str2);

        void onDocumentChanged(boolean z);

        void onGroupChatChanged(boolean z);

        void onMailChanged(boolean z);

        void onMeetingChanged(boolean z);

        void onMinutesChanged(boolean z);

        void onNameCardChanged(boolean z);

        void onPhoneChanged(boolean z);

        void onScheduleChanged(boolean z);
    }
}
