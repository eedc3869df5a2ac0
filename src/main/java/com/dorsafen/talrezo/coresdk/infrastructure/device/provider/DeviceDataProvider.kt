/*
 * Supplies the OS release string and a per-install device id kept in the plain core preferences;
 * reading deviceId returns the stored value, or generates, saves and returns a new one.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.device.provider

import com.dorsafen.talrezo.coresdk.infrastructure.di.CoreSdkDefaultSharedPreferences
import android.content.SharedPreferences
import android.os.Build
import com.dorsafen.commons.core.infrastructure.sharedpreferences.getStringPreference
import com.dorsafen.commons.core.infrastructure.sharedpreferences.setStringPreference
import java.util.UUID
import javax.inject.Inject

class DeviceDataProvider @Inject constructor(
  @CoreSdkDefaultSharedPreferences private val sharedPreferences: SharedPreferences
) {

  val version: String
    get() = Build.VERSION.RELEASE

  /**
   * On a fresh install the first read writes the new id as a side effect.
   */
  val deviceId: String
    get() = sharedPreferences.getStringPreference(DEVICE_ID_KEY) ?: generateDeviceId()

  private fun setDeviceId(value: String) {
    sharedPreferences.setStringPreference(DEVICE_ID_KEY, value)
  }

  fun clearDeviceId() {
    sharedPreferences.setStringPreference(DEVICE_ID_KEY, null)
  }

  private fun generateDeviceId(): String {
    // The id is the 32 hex characters of a dashless UUID followed by the current epoch
    // milliseconds in decimal.
    val newDeviceId = UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis()
    setDeviceId(newDeviceId)
    return newDeviceId
  }

  companion object {
    private const val DEVICE_ID_KEY = "SP::DEVICE_ID_KEY"
  }
}
