/*
 * One interaction message of a meeting: a reaction, a chat text, or an encrypted text.
 */
package interaction;

import com.ss.android.vc.meeting.module.reaction.entity.InteractionMessageType;

public class InteractionMessage {
    /**
     * Wraps the byte array it was given without copying it, and getData returns that same array.
     */
    public static class EncryptedContent {
        private byte[] data;

        public EncryptedContent(byte[] data) { this.data = data; }
        public byte[] getData() { return data; }
    }

    /**
     * id and fromUserId stay null until their setters run.
     */
    private String id;
    /**
     * A new message counts as TEXT until setType changes it.
     */
    private InteractionMessageType type = InteractionMessageType.TEXT;
    private String content;
    /**
     * The plain and the encrypted content are separate fields: nothing here ties either one to the
     * type, and setting one does not clear the other.
     */
    private EncryptedContent encryptedContent;
    private String fromUserId;

    public String getFromUserId() { return fromUserId; }
    public void setFromUserId(String userId) { this.fromUserId = userId; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public InteractionMessageType getType() { return type; }
    public void setType(InteractionMessageType type) { this.type = type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public EncryptedContent getEncryptedContent() { return encryptedContent; }
    public void setEncryptedContent(EncryptedContent content) { this.encryptedContent = content; }
}
