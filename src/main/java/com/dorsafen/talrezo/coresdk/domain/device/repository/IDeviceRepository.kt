/*
 * Declares a synchronous source of device details that returns a non-null model without a Flow.
 */
package com.dorsafen.talrezo.coresdk.domain.device.repository

import com.dorsafen.talrezo.coresdk.domain.device.model.DeviceDetailsModel

interface IDeviceRepository {
    fun getDetails(): DeviceDetailsModel
}
