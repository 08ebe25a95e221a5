/*
 * A file of the mail module on this device, which may not exist yet.
 */
package com.ss.android.lark.mail.impl.entity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MailLocalFile {
    private final String path;

    public MailLocalFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean exists() {
        return path != null && new File(path).isFile();
    }

    public InputStream openInputStream() {
        try {
            return exists() ? new FileInputStream(path) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
