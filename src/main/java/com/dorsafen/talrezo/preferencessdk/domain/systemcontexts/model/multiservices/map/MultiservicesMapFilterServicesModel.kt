/*
 * Pairs a numeric service type id with a status flag, which Gson maps under "serviceTypeId" and
 * "status"; the preference keeps a list of these.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MultiservicesMapFilterServicesModel(
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,
    @SerializedName("status")
    val status: Boolean,
): Serializable
