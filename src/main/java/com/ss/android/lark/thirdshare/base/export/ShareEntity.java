/*
 * What a third-party app shares in: a text (title, content, url) or an image.
 */
package com.ss.android.lark.thirdshare.base.export;

public class ShareEntity {
    private final String title;
    private final String content;
    private final String url;
    private final String imagePath;

    private ShareEntity(String title, String content, String url, String imagePath) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imagePath = imagePath;
    }

    public static ShareEntity text(String title, String content, String url) {
        return new ShareEntity(title, content, url, null);
    }

    public static ShareEntity image(String imagePath) {
        return new ShareEntity(null, null, null, imagePath);
    }

    /** A text share carries some text: a title, content or url that is not empty. */
    public boolean isTextShare() {
        return imagePath == null && !(isEmpty(title) && isEmpty(content) && isEmpty(url));
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public boolean isImageShare() {
        return imagePath != null;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImagePath() {
        return imagePath;
    }
}
