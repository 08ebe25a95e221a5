/*
 * What a send request carries to the IM SDK: the target chat, the content, the thread it replies
 * in and the scene it was created from. C is the content type, B the concrete builder.
 */
package com.ss.android.lark.chat.entity.message;

public abstract class MessageParams<C, B> {
    public enum CreateScene { COMMON, COMMON_SHARE }

    protected String chatId;
    protected C content;
    protected String parentId;
    protected String rootId;
    protected String threadId;
    protected CreateScene createScene = CreateScene.COMMON;

    public String getChatId() {
        return chatId;
    }

    public C getContent() {
        return content;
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

    public CreateScene getCreateScene() {
        return createScene;
    }

    /** The message type the SDK stores this send as. */
    public abstract Message.Type getMessageType();
}
