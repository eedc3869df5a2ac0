package com.gallavik.toolbox.spirtechmodule.utils.security.mefiance;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Debug;

import java.io.File;

/**
 * Scores the signs of a tampered device: an su binary, a test-keys build, a debuggable app or an
 * attached debugger. The device is suspicious once the score reaches the threshold.
 */
class DefaultSuspiciousDog extends SuspiciousDog {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su"};
    private final Context context;

    DefaultSuspiciousDog(Context context) {
        this.context = context;
    }

    @Override
    public MefianceResult mefiance() {
        int score = 0;
        for (String path : SU_PATHS) {
            if (new File(path).exists()) score += 10;
        }
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) score += 5;
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) score += 5;
        if (Debug.isDebuggerConnected()) score += 5;
        return new MefianceResult(score, score >= threshold);
    }
}
