/*
 * A message as the chat list binds it: its id, whether it is a local pre-message not yet sent,
 * and whether showing it should report it read.
 */
package message;

public class ChatMessage<C> {
    private final String id;
    private final boolean preMessage;
    private final boolean needsReadReport;

    public ChatMessage(String id, boolean preMessage, boolean needsReadReport) {
        this.id = id;
        this.preMessage = preMessage;
        this.needsReadReport = needsReadReport;
    }

    public String getId() {
        return id;
    }

    public boolean isPreMessage() {
        return preMessage;
    }

    public boolean needsReadReport() {
        return needsReadReport;
    }
}
