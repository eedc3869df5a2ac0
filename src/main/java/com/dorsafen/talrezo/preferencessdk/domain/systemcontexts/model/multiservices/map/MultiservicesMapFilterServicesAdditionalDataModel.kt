/*
 * Groups the extra filter data by service kind; the only entry, under the key "electric", is
 * declared non-null.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MultiservicesMapFilterServicesAdditionalDataModel(
    @SerializedName("electric")
    val electric: MultiservicesMapFilterElectricAdditionalDataModel
): Serializable
