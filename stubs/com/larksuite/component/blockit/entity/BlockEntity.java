/*
 * Stands in for the block engine's block entity: the block id, its app, its block type and source
 * data.
 */
package com.larksuite.component.blockit.entity;

public class BlockEntity {
    private final String blockID;
    private String appID;
    private String blockTypeID;
    private String sourceData;

    public BlockEntity(String blockID) {
        this.blockID = blockID;
    }

    public String getBlockID() {
        return blockID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setAppIDStr(String appID) {
        this.appID = appID;
    }

    public String getAppIDStr() {
        return appID;
    }

    public void setBlockTypeID(String blockTypeID) {
        this.blockTypeID = blockTypeID;
    }

    public String getBlockTypeID() {
        return blockTypeID;
    }

    public void setSourceData(String sourceData) {
        this.sourceData = sourceData;
    }

    public String getSourceData() {
        return sourceData;
    }
}
