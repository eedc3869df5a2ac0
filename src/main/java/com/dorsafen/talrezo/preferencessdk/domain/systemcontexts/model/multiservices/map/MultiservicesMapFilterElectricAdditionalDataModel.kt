/*
 * Carries filter values for electric services only: an optional power range and an optional list
 * of outlet types. Each field is nullable, so JSON that lacks a key still deserializes, with that
 * field null.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MultiservicesMapFilterElectricAdditionalDataModel(
    @SerializedName("powerMin")
    val powerMin: Double?,
    @SerializedName("powerMax")
    val powerMax: Double?,
    @SerializedName("selectedOutletTypes")
    val selectedOutletTypes: List<ElectricChargerOutletType>?
): Serializable
