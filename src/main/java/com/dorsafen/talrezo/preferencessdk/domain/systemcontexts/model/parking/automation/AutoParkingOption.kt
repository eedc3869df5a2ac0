/*
 * Holds one vehicle's automatic parking setting: its license plate, whether the setting is active,
 * and the chosen parking mode.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.automation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AutoParkingOption(
    @SerializedName("licensePlate")
    val licensePlate: String,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("parkingOption")
    val parkingOption: ParkingOption
): Serializable
