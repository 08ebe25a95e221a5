/*
 * The page hosting a block: it receives the block's results (menu clicks, sizes) and events.
 */
package blockhost;

import com.larksuite.framework.apiplugin.LKEvent;

import org.json.JSONObject;

public interface BlockHost {
    void notifyResult(String blockId, JSONObject result);

    void sendEvent(LKEvent event);
}
