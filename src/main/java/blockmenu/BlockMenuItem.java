/*
 * One item of a block's menu: its key, icon and names by language.
 */
package blockmenu;

import com.google.gson.JsonObject;

public class BlockMenuItem {
    public String key;
    public String iconUrl;
    public JsonObject name;
}
