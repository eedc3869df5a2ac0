/*
 * Contract for asking, given a Context, whether location is enabled on the device.
 */
package com.dorsafen.commons.core.infrastructure.system.location

import android.content.Context

interface AndroidLocationProvider {
    fun isLocationEnabled(context: Context): Boolean
}
