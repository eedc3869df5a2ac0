/*
 * Returns device details by calling the device repository directly, so the work runs synchronously
 * on the caller's thread with no dispatcher or Flow involved.
 */
package com.dorsafen.talrezo.coresdk.domain.device.usecase

import com.dorsafen.talrezo.coresdk.domain.device.model.DeviceDetailsModel
import com.dorsafen.talrezo.coresdk.domain.device.repository.IDeviceRepository
import javax.inject.Inject

class GetDeviceDetailsUseCase @Inject constructor(
    private val deviceRepository: IDeviceRepository
) {
    fun execute(): DeviceDetailsModel = deviceRepository.getDetails()
}
