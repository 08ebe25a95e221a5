/*
 * Decrypts (and, for senders, encrypts) the chat text of an encrypted meeting with AES-256-GCM:
 * the key is the SHA-256 of the meeting's secret, the first 12 bytes are the IV.
 */
package com.ss.android.vc.meeting.module.chat.mvp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import meeting.MeetingModules;

public final class ChatDecryptor {
    private static final int IV_LENGTH = 12;

    private ChatDecryptor() {
    }

    private static Cipher cipher(int mode, String secret, byte[] iv) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        c.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return c;
    }

    /** The text, or null when the algorithm is not AES-256-GCM, the key is missing or the data is bad. */
    public static String decrypt(byte[] data, Integer algorithm, String secretKey, MeetingModules.ChatPresenter presenter) {
        if (data == null || data.length <= IV_LENGTH || secretKey == null
                || algorithm == null || algorithm != MeetingModules.EncryptInfo.Algorithm.AES_256_GCM.getValue()) {
            return null;
        }
        try {
            byte[] iv = java.util.Arrays.copyOf(data, IV_LENGTH);
            byte[] plain = cipher(Cipher.DECRYPT_MODE, secretKey, iv).doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] encrypt(String text, String secretKey) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            byte[] sealed = cipher(Cipher.ENCRYPT_MODE, secretKey, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[IV_LENGTH + sealed.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
