/*
 * A block placed on a workplace page: its instance, block type and app.
 */
package blockinfo;

public class BlockInfo {
    private final String instanceId;
    private final String typeId;
    private final String appId;

    public BlockInfo(String instanceId, String typeId, String appId) {
        this.instanceId = instanceId;
        this.typeId = typeId;
        this.appId = appId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getAppId() {
        return appId;
    }
}
