/*
 * A file the drive open flow is asked to open: the app that asks and the file's name.
 */
package com.bytedance.ee.bear.contract.drive.sdk.entity.open;

public class BaseOpenEntity {
    private final String appId;
    private final String fileName;

    public BaseOpenEntity(String appId, String fileName) {
        this.appId = appId;
        this.fileName = fileName;
    }

    public String getAppId() {
        return appId;
    }

    public String getFileName() {
        return fileName;
    }
}
