/*
 * A message with a link, as the live meeting info shows it.
 */
package msginfo;

public class MsgWithUrlInfo {
    private final String message;
    private final String url;

    public MsgWithUrlInfo(String message, String url) {
        this.message = message;
        this.url = url;
    }

    public String getMessage() { return message; }
    public String getUrl() { return url; }
}
