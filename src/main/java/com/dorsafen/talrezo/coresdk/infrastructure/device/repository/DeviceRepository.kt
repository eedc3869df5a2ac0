/*
 * Builds device details from the provider: "Android " plus the release (release "14" gives
 * "Android 14"), the stored or newly generated device id, and the default locale's language code.
 * On a fresh install, the first call also saves that id.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.device.repository

import com.dorsafen.talrezo.coresdk.domain.device.model.DeviceDetailsModel
import com.dorsafen.talrezo.coresdk.domain.device.repository.IDeviceRepository
import com.dorsafen.talrezo.coresdk.infrastructure.device.provider.DeviceDataProvider
import java.util.Locale
import javax.inject.Inject

class DeviceRepository @Inject constructor(
  private val deviceDataProvider: DeviceDataProvider,
) : IDeviceRepository {

  override fun getDetails(): DeviceDetailsModel {
    return DeviceDetailsModel(
      operatingSystem = "Android ${deviceDataProvider.version}",
      id = deviceDataProvider.deviceId,
      language = Locale.getDefault().language
    )
  }
}
