/*
 * Lazily creates one shared DefaultSuspiciousDog, whose mefiance() returns a MefianceResult.
 */
package com.gallavik.toolbox.spirtechmodule.utils.security.mefiance;

import android.content.Context;

public abstract class SuspiciousDog {
    private static SuspiciousDog mInstance;
    int threshold = 10;

    /**
     * Only the first call's context is used; later calls return the cached instance unchanged.
     */
    public static SuspiciousDog getInstance(Context context) {
        // 默认
        if (mInstance == null) {
            mInstance = new DefaultSuspiciousDog(context);
        }
        return mInstance;
    }

    public abstract MefianceResult mefiance();
}
