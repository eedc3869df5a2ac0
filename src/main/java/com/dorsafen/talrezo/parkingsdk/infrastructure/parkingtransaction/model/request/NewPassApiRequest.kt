/*
 * Gson request body for buying a pass, naming the on-street park, the pass type and the licence
 * plate.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.request

import com.google.gson.annotations.SerializedName

data class NewPassApiRequest(
    @SerializedName("onStreetParkId") val onStreetParkId: Long,
    @SerializedName("passTypeId") val passTypeId: Long,
    @SerializedName("licensePlate") val licensePlate: String
)
