/*
 * Stand-in for the analytics SDK the mail module reports to: keeps every event it was sent, with
 * its parameters, so a run or a test can read them.
 */
package com.ss.android.lark.mail.impl.monitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class MailAnalytics {
    public static final List<List<String>> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private MailAnalytics() {
    }

    public static void send(String event, String... params) {
        List<String> entry = new ArrayList<>();
        entry.add(event);
        entry.addAll(Arrays.asList(params));
        EVENTS.add(entry);
    }
}
