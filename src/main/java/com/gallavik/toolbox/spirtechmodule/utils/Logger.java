package com.gallavik.toolbox.spirtechmodule.utils;

/**
 * Error log of the card manager classes, written through {@link D}.
 */
public class Logger {

    public static void x(String method, Class<?> origin, Exception e, String... details) {
        D.x(method, origin, e, details);
    }

    public static void error(String method, Class<?> origin, Exception e, String... details) {
        D.x(method, origin, e, details);
    }
}
