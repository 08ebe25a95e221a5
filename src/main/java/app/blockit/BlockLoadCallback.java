/*
 * Hears that a mounted block loaded: it gives the block view the block's id and handle, which turn
 * on refresh, unmount, lifecycle and update relaying, and has the engine's menu taps reach the view;
 * a failure is logged.
 */
package app.blockit;

import com.larksuite.component.blockit.core.BlockitHandle;
import com.ss.android.lark.appcenter.component.model.WPComponentBundle;

import blockconfig.BlockLoadListener;

public class BlockLoadCallback implements BlockLoadListener {
    private final WPComponentBundle bundle;
    private final BlockComponentView view;

    public BlockLoadCallback(WPComponentBundle bundle, BlockComponentView view) {
        this.bundle = bundle;
        this.view = view;
    }

    @Override
    public void onLoaded(long blockId, BlockitHandle handle) {
        view.setBlockId(blockId);
        view.setBlockitListener(handle);
        handle.menuClickListener = view::onButtonSlotClick;
        bundle.getLogger().info("block loaded: " + blockId);
    }

    @Override
    public void onError(String message) {
        bundle.getLogger().info("block failed: " + message);
    }
}
