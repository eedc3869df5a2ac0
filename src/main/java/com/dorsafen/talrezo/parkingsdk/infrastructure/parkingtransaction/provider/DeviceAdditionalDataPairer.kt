/*
 * Bundles coordinates and device information into a Pair, with the coordinates first. The invoke
 * operator lets an instance be called like a function.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.provider

import com.dorsafen.talrezo.coresdk.application.core.device.DeviceInformationModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel

internal class DeviceAdditionalDataPairer {

    operator fun invoke(
        coordinates: CoordinatesModel,
        deviceInfo: DeviceInformationModel
    ) = Pair(first = coordinates, second = deviceInfo)
}
