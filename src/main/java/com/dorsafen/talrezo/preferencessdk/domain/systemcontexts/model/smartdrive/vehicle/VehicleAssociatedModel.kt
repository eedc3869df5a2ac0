package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.smartdrive.vehicle

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model of the vehicle association preference
 * @param category OBU type
 * @param deviceName OBU device name
 * @param macAddress OBU MAC address
 * @param licensePlate Vehicle license plate
 * @param fuelType Vehicle fuel type
 * @param vehicleType Vehicle type
 */
data class VehicleAssociatedModel(
    @SerializedName("category")
    val category: String,
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("macAddress")
    val macAddress: String,
    @SerializedName("licensePlate")
    val licensePlate: String,
    @SerializedName("fuelType")
    val fuelType: Int? = null,
    @SerializedName("vehicleType")
    val vehicleType: Int? = null,
    @SerializedName("addReason")
    val addReason: Int? = null,
) : Serializable
