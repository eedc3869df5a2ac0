/*
 * Chooses the Api28 implementation on API 28 (P) or later and the Api19 one below that. The choice
 * is made once, on first use, and then each call is forwarded to it.
 */
package com.dorsafen.commons.core.infrastructure.system.location

import android.content.Context
import android.os.Build

class AndroidLocationProviderImpl: AndroidLocationProvider {
    private val provider: AndroidLocationProvider by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            AndroidLocationProviderApi28Impl()
        } else {
            AndroidLocationProviderApi19Impl()
        }
    }

    override fun isLocationEnabled(context: Context): Boolean {
        return provider.isLocationEnabled(context)
    }
}
