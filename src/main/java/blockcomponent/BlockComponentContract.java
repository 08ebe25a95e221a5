/*
 * One mounted workplace block as its container drives it: mount, refresh, lifecycle and update
 * notices, menu clicks and container resizes.
 */
package blockcomponent;

import androidx.lifecycle.Lifecycle;

import com.ss.android.lark.opmonitor.trace.OPTrace;

import blockmenu.BlockMenuItem;

public interface BlockComponentContract {
    OPTrace getTrace();

    void mountBlock();

    void refresh();

    void onLifecycleEvent(Lifecycle.Event event);

    void onDetach();

    void unmount();

    void onButtonSlotClick(String blockId, BlockMenuItem menu);

    void notifyUpdate();

    void onContainerResize(String blockId, int newWidth, int newHeight, int oldWidth, int oldHeight);
}
