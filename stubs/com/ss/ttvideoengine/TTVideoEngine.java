/*
 * Stand-in for the video player engine SDK: keeps the process-wide values and each engine's
 * tag, custom info and options in memory, so whoever sets them can read them back; preload
 * tasks are queued until cancelled.
 */
package com.ss.ttvideoengine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTVideoEngine {
    private static final Map<Integer, Object> VALUES = new HashMap<>();
    private static final List<String> PRELOAD_TASKS = new ArrayList<>();
    private static String ttDnsServerHost;

    private final Map<Integer, Object> options = new HashMap<>();
    private final Map<Integer, Object> customInfo = new HashMap<>();
    private String tag;
    private String subTag;

    public static synchronized void setStringValue(int key, String value) { VALUES.put(key, value); }
    public static synchronized void setStringValueSync(int key, String value) { VALUES.put(key, value); }
    public static synchronized void setIntValue(int key, int value) { VALUES.put(key, value); }
    public static synchronized void setIntValueSync(int key, int value) { VALUES.put(key, value); }
    public static synchronized void setLongValue(int key, long value) { VALUES.put(key, value); }
    public static synchronized void setFloatValue(int key, float value) { VALUES.put(key, value); }
    public static synchronized Object getValue(int key) { return VALUES.get(key); }
    public static synchronized void setTTDNSServerHost(String host) { ttDnsServerHost = host; }
    public static synchronized String getTTDNSServerHost() { return ttDnsServerHost; }
    public static synchronized void addPreloadTask(String key) { PRELOAD_TASKS.add(key); }
    public static synchronized List<String> getPreloadTasks() { return new ArrayList<>(PRELOAD_TASKS); }
    public static synchronized void cancelAllPreloadTasks() { PRELOAD_TASKS.clear(); }

    public void setTag(String tag) { this.tag = tag; }
    public String getTag() { return tag; }
    public void setSubTag(String subTag) { this.subTag = subTag; }
    public String getSubTag() { return subTag; }
    public void setCustomInfo(int key, Object value) { customInfo.put(key, value); }
    public Object getCustomInfo(int key) { return customInfo.get(key); }
    public void setStringOption(int key, String value) { options.put(key, value); }
    public void setIntOption(int key, int value) { options.put(key, value); }
    public void setLongOption(int key, long value) { options.put(key, value); }
    public void setFloatOption(int key, float value) { options.put(key, value); }
    public Object getOption(int key) { return options.get(key); }
}
