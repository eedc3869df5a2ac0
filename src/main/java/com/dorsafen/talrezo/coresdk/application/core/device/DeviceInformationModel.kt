/*
 * Serializable pair of a possibly null app version and the device details.
 */
package com.dorsafen.talrezo.coresdk.application.core.device

import com.dorsafen.talrezo.coresdk.domain.device.model.DeviceDetailsModel
import java.io.Serializable

data class DeviceInformationModel(
    val appVersion: String?,
    val details: DeviceDetailsModel
): Serializable
