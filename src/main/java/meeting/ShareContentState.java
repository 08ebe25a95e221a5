/*
 * The meeting's share content state that ShareContentRouter reads and changes.
 */
package meeting;

import android.view.View;

import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.whiteboard.WhiteboardInfo;
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer;
import com.ss.android.vc.framework.ui.immersed.ImmersedHeight;
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl;

import java.util.EnumMap;
import java.util.Map;

import share.ShareViewModel;
import sharecontent.ShareContentView;

/**
 * A plain holder of public, unsynchronized fields. Each map is an EnumMap keyed by share type, so
 * iteration follows enum order and putting a null key throws.
 */
public class ShareContentState {
    public final ShareViewModel shareViewModel = new ShareViewModel();
    /**
     * getShareContentView fills views and sessions together, and destroyShareContentView empties
     * them together. Through those two methods, a share type has a session exactly when it has a
     * view.
     */
    public final Map<ViewModeControl.ShareType, View> views = new EnumMap<>(ViewModeControl.ShareType.class);
    public final Map<ViewModeControl.ShareType, ShareContentView> sessions = new EnumMap<>(ViewModeControl.ShareType.class);
    public final Map<ViewModeControl.ShareType, ImmersedComposer> composers = new EnumMap<>(ViewModeControl.ShareType.class);
    public final Map<ViewModeControl.ShareType, ImmersedHeight> heights = new EnumMap<>(ViewModeControl.ShareType.class);
    public final Map<ViewModeControl.ShareType, Boolean> landscape = new EnumMap<>(ViewModeControl.ShareType.class);
    /**
     * Starts at NONE, and onShareTypeSwitched replaces a null argument with NONE.
     */
    public ViewModeControl.ShareType shareType = ViewModeControl.ShareType.NONE;
    public ViewModeControl.ViewMode viewMode = ViewModeControl.ViewMode.GRID;
    public boolean inFocus;
    /**
     * Starts true. hideShareContent clears it, and none of the router defaults set it back.
     */
    public boolean contentVisible = true;
    public boolean sketchVisible;
    public boolean toolbarVisible = true;
    public boolean bottomBarVisible = true;
    public boolean watermarkVisible;
    public boolean muteOpen;
    public boolean followModeChecked;
    public WhiteboardInfo whiteboardInfo;
    public InMeetingData.ScreenSharedData screenSharedData;
    public Participant boundParticipant;
}
