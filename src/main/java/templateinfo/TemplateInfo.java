/*
 * A workplace template: its id, its type (web, low-code or native), its title and, for web
 * templates, its page url.
 */
package templateinfo;

public class TemplateInfo {
    public static final String TYPE_WEB = "web";
    public static final String TYPE_LOW_CODE = "lowcode";

    public final String id;
    public final String tplType;
    public final String title;
    public final String url;

    public TemplateInfo(String id, String tplType, String title, String url) {
        this.id = id;
        this.tplType = tplType;
        this.title = title;
        this.url = url;
    }

    public boolean isWeb() {
        return TYPE_WEB.equals(tplType);
    }

    public boolean isLowCode() {
        return TYPE_LOW_CODE.equals(tplType);
    }

    @Override
    public String toString() {
        return "TemplateInfo{" + id + ", " + tplType + "}";
    }
}
