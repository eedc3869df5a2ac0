/*
 * Forms the root of the map filter preference, combining the common flag, a list of per-service
 * status entries and the extra data for each service kind.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MultiservicesMapFilterPreferenceModel(
    @SerializedName("common")
    val common: MultiservicesMapFilterCommonModel,
    @SerializedName("services")
    val services: List<MultiservicesMapFilterServicesModel>,
    @SerializedName("servicesAdditionalData")
    val servicesAdditionalData: MultiservicesMapFilterServicesAdditionalDataModel
): Serializable {
    companion object {
        /**
         * Holds one fixed id for every instance, tying this JSON shape to the multiservices map
         * filter preference.
         */
        val PREFERENCE_ID = PreferenceId.MULTISERVICES_MAP_FILTER
    }
}
