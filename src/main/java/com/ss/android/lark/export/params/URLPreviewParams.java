/*
 * Parameters of a URL preview card: container width in px, where it is shown, the answer link
 * and the preview id.
 */
package com.ss.android.lark.export.params;

public class URLPreviewParams {
    public enum SourceType { Chat, MyAIDialog }

    private final Integer containerMaxWidth;
    private final SourceType sourceType;
    private final String answerLink;
    private final String previewId;

    public URLPreviewParams(Integer containerMaxWidth, SourceType sourceType, String answerLink, String previewId) {
        this.containerMaxWidth = containerMaxWidth;
        this.sourceType = sourceType;
        this.answerLink = answerLink;
        this.previewId = previewId;
    }

    public Integer getContainerMaxWidth() {
        return containerMaxWidth;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public String getAnswerLink() {
        return answerLink;
    }

    public String getPreviewId() {
        return previewId;
    }
}
