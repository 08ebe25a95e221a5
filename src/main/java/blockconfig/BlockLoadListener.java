/*
 * Told by the block engine when a mounted block has loaded (with its id and handle) or failed.
 */
package blockconfig;

import com.larksuite.component.blockit.core.BlockitHandle;

public interface BlockLoadListener {
    void onLoaded(long blockId, BlockitHandle handle);

    void onError(String message);
}
