/*
 * Stands in for the heap-dump library: dumps the Java heap through Android's Debug.dumpHprofData;
 * where that writes nothing (as under Robolectric), an empty dump file is left in its place.
 */
package com.bytedance.tailor;

import android.os.Debug;

import java.io.File;
import java.io.IOException;

public final class Tailor {
    private Tailor() {
    }

    public static void dumpHprofData(String path, boolean compress) throws IOException {
        Debug.dumpHprofData(path);
        File dump = new File(path);
        if (!dump.exists()) {
            dump.createNewFile();
        }
    }
}
