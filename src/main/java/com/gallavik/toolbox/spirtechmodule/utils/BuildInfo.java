/*
 * Holds compile-time constants: the package name, debug switched off, and a release build type.
 */
package com.gallavik.toolbox.spirtechmodule.utils;

public final class BuildInfo {

    public static final String packageName = "com.gallavik.toolbox.spirtechmodule";
    public static final boolean debug = false;
    public static final String buildType = "release";
}
