/*
 * The meeting's recording state: recording, pending, and the status the backend gave.
 */
package h16;

import android.view.View;

import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.VCNotice;
import com.ss.android.vc.entity.VcMsgInfo;
import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.meeting.basedialog.BaseDialogInterface;
import com.ss.android.vc.meeting.module.mvp.MeetingControl;
import com.ss.android.vc.meeting.module.mvptemp.MeetingFacade;
import com.ss.android.vc.sdk.VcSdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the recording state and forwards view calls to the presenter bound through bindPresenter;
 * each forward is skipped when none is bound.
 */
public class RecordControl extends MeetingControl<RecordingControl.RecordingView, Object> implements RecordingControl {
    private boolean recording;
    private boolean recordingPending;
    /**
     * Starts as NONE. setRecordingEnabled sets it to MEETING_RECORDING or back to NONE, and
     * setRecordingStatus can set any value directly.
     */
    private InMeetingData.RecordMeetingData.RecordingStatus recordingStatus = InMeetingData.RecordMeetingData.RecordingStatus.NONE;

    public boolean isRecording() { return recording; }
    private boolean topBarVisible = true;
    /** Whether the top bar (with the recording mark) shows. */
    public boolean isTopBarVisible() { return topBarVisible; }
    public void setTopBarVisible(boolean visible) { this.topBarVisible = visible; }
    /**
     * Only the flag changes here, with no backend request, view update or status strip refresh,
     * unlike setRecordingEnabled.
     */
    public void setRecording(boolean recording) { this.recording = recording; }
    /** The bar's record button: starts recording where recording is allowed, or stops it. */
    public void handleRecording() { setRecordingEnabled(!recording); }
    public boolean isRecordingPending() { return recordingPending; }
    public void setRecordingPending(boolean pending) { this.recordingPending = pending; }
    public InMeetingData.RecordMeetingData.RecordingStatus getRecordingStatus() { return recordingStatus; }
    public void setRecordingStatus(InMeetingData.RecordMeetingData.RecordingStatus status) { this.recordingStatus = status; }

    // The session makes this control before any meeting screen exists; the screen hands it its
    // facade before the record presenter is made.
    private MeetingFacade facade;
    /**
     * Becomes true with the first accepted start and is never reset here, so the view can tell a
     * stopped recording from one that never ran.
     */
    private boolean hasRecorded;
    private boolean recordPermission;
    private boolean recordingLock;
    private boolean localRequestShowing;
    private InMeetingData.RecordMeetingData recordMeetingData;
    private VcMsgInfo vcMsgInfo;
    /**
     * CopyOnWriteArrayList lets a listener add or remove listeners while notifyRequestListeners
     * iterates.
     */
    private final List<RecordRequestListener> requestListeners = new CopyOnWriteArrayList<>();

    public RecordControl() {
        // Both super arguments are null. The facade arrives later through setMeetingService, which
        // is why methods check it for null.
        super(null, null);
    }

    public void setMeetingService(MeetingFacade facade) { this.facade = facade; }

    @Override
    public MeetingFacade getMeetingService() { return facade; }

    @Override
    public String getTAG() { return "RecordControl"; }

    @Override
    public void onPresenterCreate() {
    }

    public void bindPresenter(RecordingView presenter) { initControlListener(presenter); }

    public void unbindPresenter(RecordingView presenter) {
        // Clears only when the presenter leaving is the one bound, so a late unbind of an old
        // presenter does not detach a newer one.
        if (_getControlListener() == presenter) initControlListener(null);
    }

    /** The host let the local user record (or took it back). */
    public void setRecordPermission(boolean value) {
        recordPermission = value;
        // Listeners get the recomputed isRecordingAllowed after every permission change, even when
        // the value is unchanged.
        notifyRequestListeners();
    }

    /** The host locked recording for everyone but the hosts. */
    public void setRecordingLock(boolean value) {
        recordingLock = value;
        notifyRequestListeners();
    }

    public boolean isHostAllowRecord() { return recordPermission; }

    /** Hosts and co-hosts may always record; others only with the host's permission while recording is not locked. */
    @Override
    public boolean isRecordPermitted() {
        // A participant with permission true and lock false is permitted; with lock true, that
        // participant is not. A host or co-host is permitted either way. With no facade, only the
        // permission path counts.
        return (facade != null && (facade.isLocalHost() || facade.isCoHostOfMeeting())) || (recordPermission && !recordingLock);
    }

    @Override
    public boolean isRecordControlled() { return recordingLock; }

    public boolean isRecordingAllowed() {
        // A local request on screen blocks recording even for hosts and co-hosts.
        return isRecordPermitted() && !localRequestShowing;
    }

    @Override
    public boolean isRecordEnabled() { return isRecordingAllowed(); }

    /**
     * With no facade, or a meeting type other than MEET, the button is hidden.
     */
    public boolean isRecordButtonShown() { return facade != null && facade.getMeetingType() == VideoChat.Type.MEET; }

    /**
     * Unlike the permission and lock setters, this does not notify request listeners; they see the
     * new value at their next notification.
     */
    public void setLocalRequestShowing(boolean showing) { localRequestShowing = showing; }

    public InMeetingData.RecordMeetingData getRecordMeetingData() { return recordMeetingData; }
    /**
     * Reads the same field as getRecordMeetingData.
     */
    public InMeetingData.RecordMeetingData getRecordingData() { return recordMeetingData; }
    public void setRecordMeetingData(InMeetingData.RecordMeetingData data) { recordMeetingData = data; }

    @Override
    public VcMsgInfo getVcMsgInfo() { return vcMsgInfo; }

    /**
     * The user turns recording on or off: a request the backend must accept. A change that is not
     * allowed, or that the backend refuses, shows the record error; an accepted one shows on the
     * status strip.
     */
    @Override
    public void setRecordingEnabled(boolean enabled) {
        RecordingView view = _getControlListener();
        // Asking for the current state, or asking while a request is running, does nothing, not
        // even an error.
        if (enabled == recording || recordingPending) return;
        // && binds tighter than ||, so this reads (enabled && !allowed) || no facade. Stopping is
        // never blocked by permission, only by a missing facade; a participant whose permission
        // was withdrawn can still stop.
        if (enabled && !isRecordingAllowed() || facade == null) {
            if (view != null) view.showRecordError();
            return;
        }
        // recordingPending is true only while requestRecording runs, so a call made in that time
        // returns at the check above.
        recordingPending = true;
        boolean accepted = VcSdk.get().requestRecording(facade.getMeetingId(), enabled);
        recordingPending = false;
        // A refused request leaves recording, status and view state unchanged.
        if (!accepted) {
            if (view != null) view.showRecordError();
            return;
        }
        // State is set before the view update, so updateRecordingState sees the new values.
        recording = enabled;
        // The |= keeps hasRecorded true once any start has been accepted.
        hasRecorded |= enabled;
        // Meeting info follows only when the model and its info exist.
        if (facade.getMeetingModel() != null && facade.getMeetingModel().getMeetingInfo() != null) facade.getMeetingModel().getMeetingInfo().setRecording(enabled);
        recordingStatus = enabled ? InMeetingData.RecordMeetingData.RecordingStatus.MEETING_RECORDING : InMeetingData.RecordMeetingData.RecordingStatus.NONE;
        if (view != null) view.updateRecordingState(recording, hasRecorded, recordingStatus);
        com.ss.android.vc.meeting.module.MeetingRootControl root = facade.getSession() != null ? facade.getSession().getRootControl() : null;
        // The status strip refreshes its Recording item only when a session, root control and
        // status panel all exist.
        if (root != null && root.getStatusPanelControl() != null) root.getStatusPanelControl().updateItem(com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType.Recording);
    }

    @Override
    public void refreshRecordView() {
        RecordingView view = _getControlListener();
        if (view != null) view.refreshRecordView();
    }

    @Override
    public boolean isViewShowing() {
        RecordingView view = _getControlListener();
        return view != null && view.isViewShowing();
    }

    @Override
    public void updateRecordData(InMeetingData.RecordMeetingData data) {
        // The data is stored even with no presenter bound, so getRecordMeetingData returns it
        // later.
        recordMeetingData = data;
        RecordingView view = _getControlListener();
        if (view != null) view.updateRecordData(data);
    }

    @Override
    public void onParticipantsUpdated(List<? extends Participant> participantList) {
        // As in the other forwarding methods, nothing happens when no presenter is bound.
        RecordingView view = _getControlListener();
        if (view != null) view.onParticipantsUpdated(participantList);
    }

    @Override
    public void hideRecordTips() {
        RecordingView view = _getControlListener();
        if (view != null) view.hideRecordTips();
    }

    @Override
    public void showRecordError() {
        RecordingView view = _getControlListener();
        if (view != null) view.showRecordError();
    }

    @Override
    public void attachView(View v) {
        RecordingView view = _getControlListener();
        if (view != null) view.attachView(v);
    }

    @Override
    public void showBaseDialog(BaseDialogInterface dialogInterface) {
        RecordingView view = _getControlListener();
        if (view != null) view.showBaseDialog(dialogInterface);
    }

    @Override
    public void showNotice(VCNotice vcNotice) {
        RecordingView view = _getControlListener();
        if (view != null) view.showNotice(vcNotice);
    }

    @Override
    public void addRecordRequestListener(RecordRequestListener listener) { requestListeners.add(listener); }

    @Override
    public void removeRecordRequestListener(RecordRequestListener listener) { requestListeners.remove(listener); }

    private void notifyRequestListeners() {
        // Computed once, so every listener in one round gets the same value.
        boolean allowed = isRecordingAllowed();
        for (RecordRequestListener l : requestListeners) l.onRecordRequestChanged(allowed);
    }
}
