/*
 * Stands in for the block engine's handle of a loaded block: the hooks the block listens on, and
 * the host view's hook for a tap on the block's menu.
 */
package com.larksuite.component.blockit.core;

import blockmenu.BlockMenuItem;

public class BlockitHandle {
    public interface MenuClickListener {
        void onButtonSlotClick(String blockId, BlockMenuItem menu);
    }

    public BlockLifecycleObserver lifecycleObserver;
    public BlockUpdateListener updateListener;
    public MenuClickListener menuClickListener;
}
