/*
 * Converts strings to byte arrays through a private charset helper, with UTF-8 as the only public
 * choice; a null input gives null.
 */
package text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public class TextEncoder {
    public static byte[] toUtf8Bytes(String input) {
        return encode(input, Charsets.UTF_8);
    }

    private static byte[] encode(String input, Charset charset) {
        if (input == null) return null;
        return input.getBytes(charset);
    }
}
