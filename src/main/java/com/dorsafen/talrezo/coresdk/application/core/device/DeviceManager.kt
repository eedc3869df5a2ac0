/*
 * Builds a DeviceInformationModel by querying two injected use cases, one for the app version and
 * one for the device details.
 */
package com.dorsafen.talrezo.coresdk.application.core.device

import com.dorsafen.talrezo.coresdk.domain.device.usecase.GetDeviceDetailsUseCase
import com.dorsafen.talrezo.coresdk.domain.version.usecase.GetAppVersionUseCase
import javax.inject.Inject

class DeviceManager @Inject constructor(
    private val getAppVersionUseCase: GetAppVersionUseCase,
    private val getDeviceDetailsUseCase: GetDeviceDetailsUseCase
) {

    /**
     * Both use cases run on every call and return plain values, so the call blocks until both
     * return and nothing is cached.
     */
    fun getInformation(): DeviceInformationModel {
        return DeviceInformationModel(
            appVersion = getAppVersionUseCase.execute(),
            details = getDeviceDetailsUseCase.execute()
        )
    }
}
