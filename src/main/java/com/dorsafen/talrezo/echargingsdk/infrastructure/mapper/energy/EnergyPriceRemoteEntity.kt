/*
 * Gson target for energy price JSON, where the particular and company keys fill the two Double
 * fields.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.energy

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EnergyPriceRemoteEntity(
    @SerializedName("particular")
    val particular: Double,
    @SerializedName("company")
    val company: Double,
) : Serializable
