/*
 * Stands in for the block engine: mount gives each block a new id and a handle and reports it
 * loaded to the config's callback; a tap on a mounted block's menu goes to its handle's host view.
 * It keeps the mounted configs by id, the refresh counts, the preloaded entities and the results
 * and events sent to the blocks' pages, so a run or a test can read them.
 */
package blockitapi;

import com.larksuite.component.blockit.core.BlockitHandle;
import com.larksuite.component.blockit.entity.BlockEntity;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import blockconfig.BlockConfig;
import blockmenu.BlockMenuItem;

import com.larksuite.framework.apiplugin.LKEvent;

import org.json.JSONObject;

public final class BlockitApi {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    public static final Map<Long, BlockConfig> MOUNTED = new ConcurrentHashMap<>();
    public static final Map<Long, Integer> REFRESHES = new ConcurrentHashMap<>();
    public static final List<List<BlockEntity>> PRELOADS = new CopyOnWriteArrayList<>();
    public static final List<Map.Entry<String, JSONObject>> RESULTS = new CopyOnWriteArrayList<>();
    public static final List<LKEvent> EVENTS = new CopyOnWriteArrayList<>();
    private static final Map<Long, BlockitHandle> HANDLES = new ConcurrentHashMap<>();

    private BlockitApi() {
    }

    public static long mount(BlockConfig config) {
        long id = NEXT_ID.getAndIncrement();
        MOUNTED.put(id, config);
        BlockitHandle handle = new BlockitHandle();
        HANDLES.put(id, handle);
        if (config.callback != null) {
            config.callback.onLoaded(id, handle);
        }
        return id;
    }

    public static void refresh(long blockId) {
        REFRESHES.merge(blockId, 1, Integer::sum);
    }

    public static void unmount(long blockId) {
        MOUNTED.remove(blockId);
        HANDLES.remove(blockId);
    }

    /** A user's tap on an item of the menu of each mounted block with this block id (its entity's, or its config's). */
    public static void tapMenu(String blockId, BlockMenuItem menu) {
        MOUNTED.forEach((id, config) -> {
            Object data = config.dataSource == null ? null : config.dataSource.getData();
            String mountedId = data instanceof BlockEntity ? ((BlockEntity) data).getBlockID() : config.blockId;
            BlockitHandle handle = HANDLES.get(id);
            if (blockId.equals(mountedId) && handle != null && handle.menuClickListener != null) {
                handle.menuClickListener.onButtonSlotClick(blockId, menu);
            }
        });
    }

    public static void preload(List<BlockEntity> entities) {
        PRELOADS.add(entities);
    }

    /** Hands a host result (a menu click, a new container size) to the page of the block with this id. */
    public static void notifyResult(String blockId, JSONObject result) {
        RESULTS.add(new AbstractMap.SimpleImmutableEntry<>(blockId, result));
    }

    /** Hands a host event (such as addMenuItem) to the blocks' pages. */
    public static void sendEvent(LKEvent event) {
        EVENTS.add(event);
    }
}
