/*
 * Carries a Gson-decoded subscription offer: display texts, a price, the action to take, its
 * benefits and optional vehicles.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ModalityAction
import com.google.gson.annotations.SerializedName

/**
 * action is parsed straight into the ModalityAction enum, and Gson yields null for an unmatched
 * string. benefits is non-nullable, while vehicles may be null.
 */
data class ModalitySubscriptionInfoApiResponse (
    @SerializedName("textTitle")
    val textTitle: String?,
    @SerializedName("textCenter")
    val textCenter: String?,
    @SerializedName("textBottom")
    val textBottom: String?,
    @SerializedName("price")
    val price: Double,
    @SerializedName("action")
    val action: ModalityAction,
    @SerializedName("benefits")
    val benefits: List<ModalityComplementaryServiceInfoApiResponse>,
    @SerializedName("vehicles")
    val vehicles: List<ModalitySubscriptionVehicleApiResponse>?
)
