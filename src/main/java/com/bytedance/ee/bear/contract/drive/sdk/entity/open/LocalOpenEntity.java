/*
 * A file to open that is already on the device, at localFilePath.
 */
package com.bytedance.ee.bear.contract.drive.sdk.entity.open;

public class LocalOpenEntity extends BaseOpenEntity {
    private final String localFilePath;

    public LocalOpenEntity(String appId, String fileName, String localFilePath) {
        super(appId, fileName);
        this.localFilePath = localFilePath;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }
}
