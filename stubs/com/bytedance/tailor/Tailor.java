/*
 * Stands in for the heap-dump library: dumps the Java heap through Android's Debug.dumpHprofData.
 */
package com.bytedance.tailor;

import android.os.Debug;

import java.io.IOException;

public final class Tailor {
    private Tailor() {
    }

    public static void dumpHprofData(String path, boolean compress) throws IOException {
        Debug.dumpHprofData(path);
    }
}
