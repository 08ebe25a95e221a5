/*
 * A chat message as the IM SDK holds it: ids, the chat it is in, its thread position, type, status,
 * source and body. Built with Message.Builder.
 */
package com.ss.android.lark.chat.entity.message;

/**
 * Holds one chat message whose fields are all fixed once built, except status, which setStatus can
 * change later. A Builder collects the ids, thread position, type, status and content, and build
 * hands the builder to the private constructor, which copies each field and wraps the content in a
 * new Body. An unset type becomes TEXT and an unset status NORMAL. Callers read the content
 * through getContent and check its class against the type, as the merged-forward model does with
 * instanceof.
 */
public class Message {
    public enum Type { TEXT, POST, IMAGE, FILE, AUDIO, STICKER, CARD, MERGE_FORWARD, SYSTEM }

    public enum Status { NORMAL, DELETED, RECALLED }

    public enum SourceType { TYPE_FROM_MESSAGE, TYPE_FROM_FAVORITE, TYPE_FROM_MERGE_FORWARD }

    /** The content a message carries; its concrete class matches the message type. */
    public static class Body {
        /**
         * May be null when the builder never set content; the Body object around it still exists.
         */
        private final Object content;

        public Body(Object content) {
            this.content = content;
        }

        public Object getContent() {
            return content;
        }
    }

    private final String id;
    private final String chatId;
    private final String parentId;
    private final String rootId;
    private final String threadId;
    private final Type type;
    /**
     * The only mutable field, so a message can turn deleted or recalled in place; MergeForwardItem
     * reads it to mark recalled or deleted rows.
     */
    private Status status;
    private final Body body;

    private Message(Builder b) {
        id = b.id;
        chatId = b.chatId;
        parentId = b.parentId;
        rootId = b.rootId;
        threadId = b.threadId;
        type = b.type;
        status = b.status;
        // A Body is made even for null content, so getBody never returns null and getContent then
        // simply returns null.
        body = new Body(b.content);
    }

    public String getId() {
        return id;
    }

    public String getChatId() {
        return chatId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRootId() {
        return rootId;
    }

    public String getThreadId() {
        return threadId;
    }

    public Type getType() {
        return type;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Body getBody() {
        return body;
    }

    public Object getContent() {
        return body.getContent();
    }

    public static class Builder {
        private String id;
        private String chatId;
        private String parentId;
        private String rootId;
        private String threadId;
        /**
         * Defaults apply when type or status is never called: a bare builder yields a NORMAL TEXT
         * message.
         */
        private Type type = Type.TEXT;
        private Status status = Status.NORMAL;
        private Object content;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder chatId(String chatId) {
            this.chatId = chatId;
            return this;
        }

        /**
         * A message outside a thread never calls this and keeps all three ids null.
         */
        public Builder thread(String parentId, String rootId, String threadId) {
            this.parentId = parentId;
            this.rootId = rootId;
            this.threadId = threadId;
            return this;
        }

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        public Builder status(Status status) {
            this.status = status;
            return this;
        }

        public Builder content(Object content) {
            this.content = content;
            return this;
        }

        /**
         * Each call makes a new Message from the builder's current values, so later builder calls
         * do not change messages already built.
         */
        public Message build() {
            return new Message(this);
        }
    }
}
