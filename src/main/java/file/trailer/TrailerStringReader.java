/*
 * Reads a UTF-8 string stored at the end of a file, laid out as the string bytes, then a two-byte
 * little-endian length, then the eight MAGIC bytes. readTrailerString works backwards from the
 * file end: matchesMagic checks the marker, readShortLittleEndian reads the length, and then that
 * many bytes before the length field are decoded. It returns "" when the marker or a positive
 * length is missing, and null when any exception is thrown.
 */
package file.trailer;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 读取文件尾部追加的字符串，布局为 [UTF-8 字符串][小端 short 长度][MAGIC]
 */
public class TrailerStringReader {

    /**
     * Eight-byte marker that must end the file; its length also fixes how far before the end the
     * length field sits.
     */
    static final byte[] MAGIC = new byte[]{
            0x6C, 0x74, 0x6C, 0x6F,
            0x76, 0x65, 0x7A, 0x68
    };

    /**
     * True only when actual has MAGIC's length and equal bytes at every index.
     */
    private static boolean matchesMagic(byte[] actual) {
        if (actual.length != MAGIC.length) {
            return false;
        }
        for (int i = 0; i < MAGIC.length; i++) {
            if (actual[i] != MAGIC[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Example: for a 100-byte file, MAGIC is read from bytes 92..99 and the length from 90..91;
     * with a length of 5, the string comes from 85..89. If the file is shorter than these fields,
     * seek or readFully throws, the exception is caught, and the result is null.
     */
    public static String readTrailerString(File apkFile) {
        RandomAccessFile raf = null;
        String result = null;
        try {
            raf = new RandomAccessFile(apkFile, "r");
            long fileLength = raf.length();
            byte[] trailer = new byte[MAGIC.length];
            long magicOffset = fileLength - trailer.length;
            raf.seek(magicOffset);
            raf.readFully(trailer);
            if (!matchesMagic(trailer)) {
                return "";
            }
            long lengthOffset = magicOffset - 2;
            raf.seek(lengthOffset);
            short length = readShortLittleEndian(raf);
            // The length is signed, so at most 32767 bytes can be read; a stored value of 0x8000
            // or more reads as negative and returns "".
            if (length <= 0) {
                return "";
            }
            long stringOffset = lengthOffset - length;
            raf.seek(stringOffset);
            byte[] buffer = new byte[length];
            raf.readFully(buffer);
            result = new String(buffer, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 读取文件中小端的一个short
     * input 如果数据不足会抛异常
     */
    private static short readShortLittleEndian(DataInput input) throws IOException {
        byte[] b = new byte[2];
        input.readFully(b);
        // LITTLE_ENDIAN makes b[0] the low byte, so the bytes 0x05 0x00 give 5.
        return ByteBuffer.wrap(b)
                .order(ByteOrder.LITTLE_ENDIAN)
                .getShort(0);
    }
}
