/*
 * What the view-mode share presenters ask of the meeting about its share content: the share type and
 * view mode shown (from the whiteboard, screen share and followed document), the content view of each
 * share type, and the bars' and sketch's visibility.
 */
package meeting;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.follow.FollowInfo;
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo;
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer;
import com.ss.android.vc.framework.ui.immersed.ImmersedHeight;
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl;

import app.participant.ParticipantStateListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import share.ShareViewModel;
import sharecontent.ShareContentView;

public interface ShareContentRouter {
    ShareContentState getShareContentState();

    /** The view a share type shows in on the meeting screen (the whiteboard's board, the received share's container, the follow box); null when the meeting has no screen. */
    View getShareView(ViewModeControl.ShareType shareType);

    /** Whether the local user may turn follow mode on. */
    boolean canFollow();

    /** Whether the local user may share. */
    default boolean isShareEnabled() { return canFollow(); }

    /** Whether a share is shown. */
    default boolean isSharing() { return getShareContentState().shareType != ViewModeControl.ShareType.NONE; }

    default ShareViewModel getShareController() { return getShareContentState().shareViewModel; }

    default Boolean isWhiteboardShowing() {
        ShareContentState s = getShareContentState();
        return s.shareType == ViewModeControl.ShareType.WHITEBOARD && s.contentVisible;
    }

    default void hideShareContent() { getShareContentState().contentVisible = false; }

    default void refreshShareStatus() {
        ShareContentState s = getShareContentState();
        s.shareViewModel.setSharing(s.shareType != ViewModeControl.ShareType.NONE);
    }

    default void closeSketchPanel() { getShareContentState().sketchVisible = false; }

    default Boolean isMagicShareEnabled() { return getShareContentState().views.containsKey(ViewModeControl.ShareType.MAGIC_SHARE); }

    default void resetViewMode() { setViewMode(ViewModeControl.ViewMode.GRID, false); }

    /** A whiteboard info makes the whiteboard the share shown; none ends a whiteboard share. */
    default void updateWhiteboardInfo(WhiteboardInfo info) {
        ShareContentState s = getShareContentState();
        s.whiteboardInfo = info;
        if (info != null) onShareTypeSwitched(ViewModeControl.ShareType.WHITEBOARD);
        else if (s.shareType == ViewModeControl.ShareType.WHITEBOARD) onShareTypeSwitched(ViewModeControl.ShareType.NONE);
    }

    /** A followed document makes the magic share the share shown; none ends a magic share. */
    default void updateFollowInfo(FollowInfo info) {
        if (info != null) onShareTypeSwitched(ViewModeControl.ShareType.MAGIC_SHARE);
        else if (getShareContentState().shareType == ViewModeControl.ShareType.MAGIC_SHARE) onShareTypeSwitched(ViewModeControl.ShareType.NONE);
    }

    default void updateScreenSharedData(InMeetingData.ScreenSharedData data) {
        ShareContentState s = getShareContentState();
        s.screenSharedData = data;
        if (data != null) onShareTypeSwitched(ViewModeControl.ShareType.SCREEN_SHARE);
        else if (s.shareType == ViewModeControl.ShareType.SCREEN_SHARE) onShareTypeSwitched(ViewModeControl.ShareType.NONE);
    }

    default void clearShareState() {
        ShareContentState s = getShareContentState();
        s.whiteboardInfo = null;
        s.screenSharedData = null;
        onShareTypeSwitched(ViewModeControl.ShareType.NONE);
    }

    /** Ends every share and drops their content views. */
    default void resetSharing() {
        for (ViewModeControl.ShareType type : new java.util.ArrayList<>(getShareContentState().views.keySet())) destroyShareContentView(type);
        clearShareState();
    }

    default Boolean isFocusing() { return getShareContentState().inFocus; }

    /** Back closes an open sketch panel first. */
    default boolean onBackPressed() {
        ShareContentState s = getShareContentState();
        if (!s.sketchVisible) return false;
        s.sketchVisible = false;
        return true;
    }

    default void setToolbarVisible(boolean visible) { getShareContentState().toolbarVisible = visible; }

    default void onShareTypeSwitched(ViewModeControl.ShareType shareType) {
        getShareContentState().shareType = shareType != null ? shareType : ViewModeControl.ShareType.NONE;
        refreshShareStatus();
    }

    default void setSketchVisible(boolean visible) { getShareContentState().sketchVisible = visible; }

    default void setBottomBarVisible(boolean visible) { getShareContentState().bottomBarVisible = visible; }

    /** The content view of a share type: the share's own view, taken on first use for the creating share. */
    default View getShareContentView(ViewModeControl.ShareType shareType, String creatingId) {
        ShareContentState s = getShareContentState();
        if (shareType == null) return null;
        View view = s.views.get(shareType);
        if (view == null && (view = getShareView(shareType)) != null) {
            view.setTag(creatingId);
            s.views.put(shareType, view);
            s.sessions.put(shareType, new ShareContentView() { });
        }
        return view;
    }

    default void setMuteOpen(boolean isOpen) { getShareContentState().muteOpen = isOpen; }

    default ShareContentView getShareSession(ViewModeControl.ShareType shareType, String creatingId) {
        return getShareContentView(shareType, creatingId) != null ? getShareContentState().sessions.get(shareType) : null;
    }

    default void setWatermarkVisible(boolean visible) { getShareContentState().watermarkVisible = visible; }

    default void attachImmersedComposer(ViewModeControl.ShareType shareType, ImmersedComposer immersedComposer) {
        getShareContentState().composers.put(shareType, immersedComposer);
    }

    default void requestPermission(boolean isChecked, Function1<? super Boolean, Unit> onPermission) {
        onPermission.invoke(isChecked && canFollow());
    }

    default void updateShareHeight(ViewModeControl.ShareType shareType, ImmersedHeight height) {
        getShareContentState().heights.put(shareType, height);
    }

    default void setFollowModeChecked(boolean isChecked, boolean needRefresh) {
        getShareContentState().followModeChecked = isChecked;
        if (needRefresh) refreshShareStatus();
    }

    default void bindParticipant(Participant participant, ParticipantStateListener listener) {
        getShareContentState().boundParticipant = participant;
        if (listener != null) listener.onStateChanged(participant != null);
    }

    /** Drops a share type's content view; the share shown ends with it. */
    default void destroyShareContentView(ViewModeControl.ShareType shareType) {
        ShareContentState s = getShareContentState();
        View view = s.views.remove(shareType);
        s.sessions.remove(shareType);
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        if (shareType == s.shareType) onShareTypeSwitched(ViewModeControl.ShareType.NONE);
    }

    default void setViewMode(ViewModeControl.ViewMode viewMode, Boolean isInFocus) {
        ShareContentState s = getShareContentState();
        s.viewMode = viewMode != null ? viewMode : ViewModeControl.ViewMode.GRID;
        s.inFocus = Boolean.TRUE.equals(isInFocus);
    }

    default void updateShareLayout(ViewModeControl.ShareType shareType, boolean isLandscape, boolean isRotate) {
        getShareContentState().landscape.put(shareType, isLandscape);
    }
}
