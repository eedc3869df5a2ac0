/*
 * Keeps one device identifier in shared preferences under a fixed key. Reading deviceId returns
 * the stored string if there is one. Otherwise it builds a new value, writes it, and returns it,
 * so later reads get the same identifier.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.sharedpreferences.dataprovider

import com.dorsafen.commons.core.infrastructure.sharedpreferences.getStringPreference
import com.dorsafen.commons.core.infrastructure.sharedpreferences.setStringPreference
import com.dorsafen.linkbeyond.sdk.infrastructure.sharedpreferences.LinkBeyondSharedPreferences
import java.util.UUID

class LinkBeyondDeviceIdDataProvider(
    private val linkBeyondSharedPreferences: LinkBeyondSharedPreferences
) {
    val deviceId: String
        get() {
            // The generator runs only when the preference lookup gives null, and it saves its
            // result before returning it.
            return linkBeyondSharedPreferences.sharedPreferences.getStringPreference(
                DEVICE_ID_KEY
            ) ?: generateDeviceId()
        }

    private fun setDeviceId(deviceId: String) {
        linkBeyondSharedPreferences.sharedPreferences.setStringPreference(
            DEVICE_ID_KEY,
            deviceId
        )
    }

    private fun generateDeviceId(): String {
        val uuid = UUID.randomUUID().toString()
        // The UUID string loses its four dashes, leaving 32 hex characters. The decimal digits of
        // the current epoch milliseconds are then appended to those characters.
        val deviceId =
            uuid.replace("-", "") + System.currentTimeMillis()
        setDeviceId(deviceId)
        return deviceId
    }

    companion object {
        private const val DEVICE_ID_KEY = "LB_DEVICE_ID_KEY"
    }

}
