/*
 * Links a service type id to a modality action string, both read by Gson from same-named JSON
 * keys.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model

import com.google.gson.annotations.SerializedName

data class ServiceAdhesionEntity(
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,
    @SerializedName("modalityAction")
    val modalityAction: String
)
