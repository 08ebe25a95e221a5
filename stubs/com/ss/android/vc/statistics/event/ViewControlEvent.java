/*
 * Stand-in for the analytics of view-control set-up: keeps each init start and end it is sent,
 * with its trace id.
 */
package com.ss.android.vc.statistics.event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class ViewControlEvent {
    public static final ViewControlEvent INSTANCE = new ViewControlEvent();

    private final AtomicLong ids = new AtomicLong();
    private final List<String> events = new ArrayList<>();

    /** The names the bottom bar's set-up is reported under on a pad and on a phone. */
    public static String padViewName() { return "bottom_bar_pad"; }
    public static String phoneViewName() { return "bottom_bar_phone"; }

    public String newTraceId() { return "vc-" + ids.incrementAndGet(); }

    public synchronized void onInitStart(String traceId) { events.add("start:" + traceId); }

    public synchronized void onInitEnd(String traceId) { events.add("end:" + traceId); }

    public synchronized List<String> getEvents() { return new ArrayList<>(events); }
}
