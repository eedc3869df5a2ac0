/*
 * Top-level extensions, exposed to Java as ServiceFeatureMapConfigurationKt, that narrow a
 * ServiceFeatureMapConfigurationModel to one service kind by matching each configuration id
 * against DigitalServiceType ids.
 */
@file:JvmName("ServiceFeatureMapConfigurationKt")

package com.dorsafen.talrezo.mapsdk.presentation.ui.servicefeature

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType

fun ServiceFeatureMapConfigurationModel.getElectric(): ServiceFeatureMapConfigurationModel {
    // copy keeps zoomRanges as they are and swaps only the configuration list, and if no id
    // matches, the result has an empty list.
    return this.copy(
        serviceFeatureConfiguration = this.serviceFeatureConfiguration.filter {
            it.id == DigitalServiceType.ELECTRIC.id
        }
    )
}

fun ServiceFeatureMapConfigurationModel.getParking(): ServiceFeatureMapConfigurationModel {
    return this.copy(
        serviceFeatureConfiguration = this.serviceFeatureConfiguration.filter {
            // Parking keeps both the PARKING and PARKING_LOTS ids, in their original order.
            it.id == DigitalServiceType.PARKING.id || it.id == DigitalServiceType.PARKING_LOTS.id
        }
    )
}

fun ServiceFeatureMapConfigurationModel.getTrafficCameras(): ServiceFeatureMapConfigurationModel {
    return this.copy(
        serviceFeatureConfiguration = this.serviceFeatureConfiguration.filter {
            it.id == DigitalServiceType.TRAFFIC_CAMERA.id
        }
    )
}

fun ServiceFeatureMapConfigurationModel.getCooltraScooters(): ServiceFeatureMapConfigurationModel {
    return this.copy(
        serviceFeatureConfiguration = this.serviceFeatureConfiguration.filter {
            it.id == DigitalServiceType.COOLTRA.id
        }
    )
}
