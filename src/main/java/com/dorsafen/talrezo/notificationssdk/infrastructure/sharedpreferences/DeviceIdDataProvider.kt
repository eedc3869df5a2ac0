/*
 * Returns a device id kept in the injected preferences, creating and storing one on the first
 * read. After clearDeviceId, the next getDeviceId call generates and saves a fresh id.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences

import com.dorsafen.talrezo.notificationssdk.infrastructure.di.NotificationsSdkDefaultSharedPreferences
import android.content.SharedPreferences
import com.dorsafen.commons.core.infrastructure.sharedpreferences.getStringPreference
import com.dorsafen.commons.core.infrastructure.sharedpreferences.setStringPreference
import java.util.UUID
import javax.inject.Inject

class DeviceIdDataProvider @Inject constructor(
    @NotificationsSdkDefaultSharedPreferences private val sharedPreferences: SharedPreferences,
) {
    fun getDeviceId(): String {
        return sharedPreferences.getStringPreference(DEVICE_ID_KEY) ?: generateDeviceId()
    }

    fun clearDeviceId() {
        sharedPreferences.setStringPreference(DEVICE_ID_KEY, null)
    }

    private fun setDeviceId(deviceId: String) {
        sharedPreferences.setStringPreference(DEVICE_ID_KEY, deviceId)
    }

    /**
     * The id is the UUID's 32 hex digits with the dashes removed, followed by the current time in
     * milliseconds as decimal digits. It is stored before it is returned, so later reads return
     * the same value.
     */
    private fun generateDeviceId(): String {
        val uuid = UUID.randomUUID()
        val uuidString = uuid.toString().replace("-", "") + System.currentTimeMillis()
        setDeviceId(uuidString)
        return uuidString
    }

    companion object {
        private const val DEVICE_ID_KEY = "SP::DEVICE_ID_KEY"
    }
}
