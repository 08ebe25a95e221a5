/*
 * The meeting's settings as the root control and the setting push reach them: the last pushed
 * video chat setting (the entity's defaults until one arrives), share and webinar state, and
 * dismissing the bar's settings panel. Each pushed setting tells the attendee-permission listeners
 * whether attendees and the local user may chat and send reactions, the local role and whether it
 * changed since the last setting, and the chat button's state.
 */
package com.ss.android.vc.meeting.module;

import com.ss.android.vc.entity.PanelistPermission.MessageButtonStatus;
import com.ss.android.vc.entity.ParticipantMeetingRole;
import com.ss.android.vc.lark.setting.VideoChatSetting;
import com.ss.android.vc.meeting.model.MeetingStatusUtil;
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;

import meeting.MeetingModules;

public class MeetingSettingControl implements MeetingRootControl.SettingControl, MeetingModules.SettingControl {
    private final MeetingFacade facade;
    private final Runnable dismiss;
    private VideoChatSetting setting = new VideoChatSetting();
    /** The local role at the last setting (or at the start), so a listener hears whether it changed since. */
    private ParticipantMeetingRole lastRole;
    private final java.util.concurrent.CopyOnWriteArrayList<permission.AudiencePermissionListener> permissionListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public MeetingSettingControl(MeetingFacade facade, Runnable dismiss) {
        this.facade = facade;
        this.dismiss = dismiss;
        this.lastRole = facade.getSession().getMeetingRole();
    }

    @Override public void applyVideoChatSetting(VideoChatSetting setting) {
        if (setting == null) return;
        this.setting = setting;
        ParticipantMeetingRole role = facade.getSession().getMeetingRole();
        boolean roleChanged = role != lastRole;
        lastRole = role;
        boolean attendee = role == ParticipantMeetingRole.WEBINAR_ATTENDEE;
        boolean mayChat = !attendee || setting.isAllowSendMessage();
        MessageButtonStatus button = mayChat ? MessageButtonStatus.DEFAULT : MessageButtonStatus.DISABLED;
        for (permission.AudiencePermissionListener l : permissionListeners) {
            l.onAudiencePermissionChanged(mayChat, setting.isAllowSendMessage(), roleChanged, role, button);
            l.onReactionPermissionChanged(!attendee || setting.isAllowSendReaction(), setting.isAllowSendReaction(), roleChanged, role);
        }
    }

    public void addPermissionListener(permission.AudiencePermissionListener listener) { permissionListeners.addIfAbsent(listener); }
    public void removePermissionListener(permission.AudiencePermissionListener listener) { permissionListeners.remove(listener); }
    @Override public VideoChatSetting getVideoChatSetting() { return setting; }
    @Override public void dismissSettings() { dismiss.run(); }
    @Override public Boolean isInShareMode() { return MeetingStatusUtil.isSharing(facade); }
    @Override public Boolean isWebinar() { return MeetingStatusUtil.isWebinarMode(facade); }
}
