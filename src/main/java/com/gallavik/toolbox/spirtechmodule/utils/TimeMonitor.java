/*
 * Keeps one shared map of start times keyed by mark, read from the elapsed-realtime clock, so a
 * span can start in one caller and end in another.
 */
package com.gallavik.toolbox.spirtechmodule.utils;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;

/**
 * Measures named spans: end logs the time since the matching start.
 */
public class TimeMonitor {

    private static TimeMonitor instance;
    private final HashMap<String, Long> starts = new HashMap<>();

    /**
     * Creates the single instance lazily. Synchronisation stops two first callers from building
     * two instances.
     */
    public static synchronized TimeMonitor getInstance() {
        if (instance == null) {
            instance = new TimeMonitor();
        }
        return instance;
    }

    /**
     * Calling start again before end restarts the span from now.
     */
    public synchronized void start(String mark) {
        starts.put(mark, SystemClock.elapsedRealtime());
    }

    public synchronized void end(String mark) {
        // Removing the start means each end logs at most once per start. An end with no start, or
        // a repeated end, logs nothing.
        Long start = starts.remove(mark);
        if (start != null) {
            Log.d("TimeMonitor", mark + " " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
