package com.dorsafen.commons.core.infrastructure.system.location

import android.content.Context
import android.provider.Settings

class AndroidLocationProviderApi19Impl: AndroidLocationProvider {
    @Suppress("DEPRECATION")
    override fun isLocationEnabled(context: Context): Boolean {
        val mode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
        return mode != Settings.Secure.LOCATION_MODE_OFF
    }
}
