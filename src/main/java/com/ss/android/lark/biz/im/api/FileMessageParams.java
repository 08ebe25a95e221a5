/*
 * Send request for a file message: the file's uri, name, size and MIME type into one chat.
 */
package com.ss.android.lark.biz.im.api;

import android.net.Uri;

import com.ss.android.lark.chat.entity.message.Message;
import com.ss.android.lark.chat.entity.message.MessageParams;

/**
 * The content of these params is the file's Uri; all fields are set through Builder.
 */
public class FileMessageParams extends MessageParams<Uri, FileMessageParams.Builder> {
    private String fileName;
    private long fileSize;
    private String mimeType;

    /**
     * Each call starts a fresh, empty params object.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * Fixed to FILE whatever the builder was given.
     */
    @Override
    public Message.Type getMessageType() {
        return Message.Type.FILE;
    }

    public static class Builder {
        /**
         * The builder writes straight into this one instance and build returns it, so setters
         * called after build change the built params, and two builds give the same object.
         */
        private final FileMessageParams p = new FileMessageParams();

        public Builder setChatId(String chatId) {
            p.chatId = chatId;
            return this;
        }

        public Builder setUri(Uri uri) {
            p.content = uri;
            return this;
        }

        /**
         * Setters take values as given, null included; nothing checks them.
         */
        public Builder setFileName(String fileName) {
            p.fileName = fileName;
            return this;
        }

        /**
         * Left unset, the size stays 0.
         */
        public Builder setFileSize(long fileSize) {
            p.fileSize = fileSize;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            p.mimeType = mimeType;
            return this;
        }

        public Builder setCreateScene(CreateScene scene) {
            p.createScene = scene;
            return this;
        }

        public FileMessageParams build() {
            return p;
        }
    }
}
