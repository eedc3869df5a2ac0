package com.gallavik.toolbox.spirtechmodule.utils;

import android.util.Log;

/**
 * Debug log: x reports an exception caught in a method of a class, c writes a message under a tag
 * at the given {@link Log} level.
 */
public class D {

    public static void x(String method, Class<?> origin, Exception e, String... details) {
        StringBuilder message = new StringBuilder(origin.getSimpleName()).append('.').append(method);
        for (String detail : details) {
            message.append(' ').append(detail);
        }
        Log.e(BuildInfo.packageName, message.toString(), e);
    }

    public static void c(String tag, int logLevel, String message) {
        Log.println(logLevel, tag, message);
    }
}
