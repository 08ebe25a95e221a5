/*
 * What was preloaded for the workplace before it opened: the template id, if any.
 */
package com.ss.android.appcenter.preload;

public class PreloadInfo {
    private final String templateId;

    public PreloadInfo(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateId() {
        return templateId;
    }
}
