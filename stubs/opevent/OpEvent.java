/*
 * Stands in for the open-platform monitoring (APM) reporter: an event collects its monitor code,
 * category values, result and duration, and flush keeps it in FLUSHED so a run or a test can read
 * the events sent.
 */
package opevent;

import android.os.SystemClock;

import com.ss.android.lark.opmonitor.model.OPMonitorCode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class OpEvent {
    public static final List<OpEvent> FLUSHED = new CopyOnWriteArrayList<>();

    public final String name;
    public final Map<String, Object> categories = new LinkedHashMap<>();
    public OPMonitorCode monitorCode;
    public String resultType;
    private long startTime = -1;
    public long duration = -1;

    private OpEvent(String name) {
        this.name = name;
    }

    public static OpEvent create(String name) {
        return new OpEvent(name);
    }

    public static void reportError(String where, Exception e) {
        create("op_error").addCategoryValue("where", where).addCategoryValue("error", String.valueOf(e)).flush();
    }

    public OpEvent setMonitorCode(OPMonitorCode code) {
        this.monitorCode = code;
        return this;
    }

    public OpEvent addCategoryValue(String key, Object value) {
        categories.put(key, value);
        return this;
    }

    /** The first call starts the clock, the next one records the time since. */
    public OpEvent timing() {
        if (startTime < 0) {
            startTime = SystemClock.elapsedRealtime();
        } else {
            duration = SystemClock.elapsedRealtime() - startTime;
        }
        return this;
    }

    public OpEvent setResultTypeSuccess() {
        resultType = "success";
        return this;
    }

    public OpEvent setResultTypeFail() {
        resultType = "fail";
        return this;
    }

    public void flush() {
        FLUSHED.add(this);
    }
}
