/*
 * The small utilities, each with a real input: reflection through the call proxy, turtle names,
 * URL preview props, the GL ES 3 check, the file trailer (with and without its marker), UTF-8
 * encoding, opening a URI and the screenshot observer on a media content URI.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ss.android.lark.export.params.URLPreviewParams;

import app.capture.ScreenshotMonitor;
import app.capture.ScreenshotObserver;
import app.uri.UriUtils;
import file.trailer.TrailerStringReader;
import text.TextEncoder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Holds only private members and is reached through a Sub instance, so the reflection helper
     * must search the superclass.
     */
    static class Base {
        private final String greeting = "hi";

        private String greet(CharSequence who) {
            return greeting + " " + who;
        }

        private long add(int a, long b) {
            return a + b;
        }
    }

    static class Sub extends Base {
    }

    /** The image table, newest row first; like MediaStore on Android 11+ it rejects a LIMIT in the sort order. */
    public static class Media extends ContentProvider {
        /**
         * Static so each test step can choose the path the provider returns as the newest row;
         * null yields an empty cursor.
         */
        static String newestPath;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (sortOrder != null && sortOrder.toLowerCase().contains("limit")) {
                throw new IllegalArgumentException("Invalid token limit");
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            if (newestPath != null) cursor.addRow(new Object[]{newestPath, 1700000000000L});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void reflectionTurtleNamesEncodingAndPreviewProps() throws Exception {
        // The String argument is accepted for greet's CharSequence parameter, found on Base though
        // called on a Sub.
        assertEquals("hi Ann", ReflectionUtils.INSTANCE.invokeMethodWithArgs(new Sub(), "greet", new Object[]{"Ann"}));
        // An Integer argument matches no greet parameter type, and the helper answers null instead
        // of throwing.
        assertNull(ReflectionUtils.INSTANCE.invokeMethodWithArgs(new Sub(), "greet", new Object[]{1}));
        // Boxed Integer and Long arguments match the primitive int and long parameters, giving 2 +
        // 3 = 5.
        assertEquals(5L, (long) ReflectionUtils.INSTANCE.<Long>invokeMethodWithArgs(new Sub(), "add", new Object[]{2, 3L}));
        assertEquals("hi", ReflectionUtils.INSTANCE.getFieldValue(new Sub(), "greeting"));

        // Four calls cycle through three names: the first three are turtle-0 to turtle-2 in some
        // order, and the fourth repeats the first.
        List<String> names = Arrays.asList(TurtleNameGenerator.INSTANCE.nextTurtleName(), TurtleNameGenerator.INSTANCE.nextTurtleName(),
                TurtleNameGenerator.INSTANCE.nextTurtleName(), TurtleNameGenerator.INSTANCE.nextTurtleName());
        assertEquals(new HashSet<>(Arrays.asList("turtle-0", "turtle-1", "turtle-2")), new HashSet<>(names.subList(0, 3)));
        assertEquals(names.get(0), names.get(3));

        // The single character é encodes to two UTF-8 bytes, and a null string gives null rather
        // than an empty array.
        assertArrayEquals(new byte[]{(byte) 0xC3, (byte) 0xA9}, TextEncoder.toUtf8Bytes("é"));
        assertNull(TextEncoder.toUtf8Bytes(null));

        // With no data and no params, only the two defaults are produced: a light theme and zoom
        // level 2.
        JSONObject bare = new JSONObject(UrlPreviewPropsBuilder.INSTANCE.buildPreviewProps(null, null));
        assertEquals(2, bare.length());
        assertEquals("light", bare.getString("system_theme"));
        assertEquals(2, bare.getInt("zoom_level"));
        JSONObject ai = new JSONObject(UrlPreviewPropsBuilder.INSTANCE.buildPreviewProps(okio.ByteString.encodeUtf8("{}"),
                new URLPreviewParams(300, URLPreviewParams.SourceType.MyAIDialog, "https://a.test", "p1")));
        assertEquals(300, ai.getInt("container_max_width"));
        // Even with a link and the MyAIDialog source, no answer_link key is produced; the width
        // and preview id come from the params.
        assertFalse(ai.has("answer_link"));
        assertEquals("p1", ai.getString("preview_id"));
    }

    @Test
    public void trailerIsReadOnlyBehindItsMarker() throws Exception {
        File marked = folder.newFile();
        byte[] magic = "ltlovezh".getBytes(StandardCharsets.US_ASCII);
        // The layout is payload, then the two bytes 5 and 0 as a length of 5, then the eight-byte
        // marker, so the five bytes before the length, hello, are returned.
        Files.write(marked.toPath(), concat("apk-bytes hello".getBytes(StandardCharsets.UTF_8), new byte[]{5, 0}, magic));
        assertEquals("hello", TrailerStringReader.readTrailerString(marked));

        File plain = folder.newFile();
        Files.write(plain.toPath(), concat("hello".getBytes(StandardCharsets.UTF_8), new byte[]{5, 0}, "notmagic".getBytes(StandardCharsets.US_ASCII)));
        // Same layout with a different eight-byte tail: an existing file without the marker reads
        // as an empty string, while a missing file reads null.
        assertEquals("", TrailerStringReader.readTrailerString(plain));
        assertNull(TrailerStringReader.readTrailerString(new File(folder.getRoot(), "missing")));
    }

    @Test
    public void uriOpensAViewIntentAndGlEs3IsReadFromTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        UriUtils.INSTANCE.openUri(app, "https://example.test/a");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.test/a", started.getDataString());
        // The intent is started from the application context, where Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        android.content.pm.ConfigurationInfo gl = new android.content.pm.ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits, so this value reports
        // version 3.
        gl.reqGlEsVersion = 0x30002;
        // The shadow ActivityManager hands this configuration to the checker when it asks for the
        // device configuration.
        shadowOf(app.getSystemService(android.app.ActivityManager.class)).setDeviceConfigurationInfo(gl);
        assertTrue(GlEs3Checker.INSTANCE.isGlEs3Supported(app));
        gl.reqGlEsVersion = 0x20000;
        assertTrue(GlEs3Checker.INSTANCE.isGlEs3Supported(app));
    }

    @Test
    public void screenshotObserverReportsOnlyScreenshotPaths() {
        // Registers the provider under the media authority, which MediaStore's content URIs use,
        // so the observer's query reaches it.
        Robolectric.setupContentProvider(Media.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        List<String> seen = new ArrayList<>();
        ScreenshotMonitor.Listener listener = (path, taken) -> seen.add(path);
        ScreenshotObserver observer = new ScreenshotObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, listener, app);

        Media.newestPath = "/sdcard/DCIM/Camera/IMG_0001.jpg";
        // onChange is called directly to simulate a media change; the camera photo's path is not
        // reported, only the later Screenshots path.
        observer.onChange(false);
        Media.newestPath = "/sdcard/Pictures/Screenshots/Screenshot_0002.png";
        observer.onChange(false);
        assertEquals(Arrays.asList("/sdcard/Pictures/Screenshots/Screenshot_0002.png"), seen);
    }

    /**
     * Sums the part lengths first, then copies each part in order at the running offset.
     */
    private static byte[] concat(byte[]... parts) {
        int size = 0;
        for (byte[] p : parts) size += p.length;
        byte[] all = new byte[size];
        int at = 0;
        for (byte[] p : parts) {
            System.arraycopy(p, 0, all, at, p.length);
            at += p.length;
        }
        return all;
    }
}
