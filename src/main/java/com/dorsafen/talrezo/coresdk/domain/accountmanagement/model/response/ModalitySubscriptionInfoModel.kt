/*
 * Groups subscription display data for a modality: three optional text slots, an optional price, a
 * required action, benefit entries and optional vehicles.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ModalityAction
import java.io.Serializable

/**
 * benefits is non-null while vehicles may be null, so only vehicles needs a null check.
 */
data class ModalitySubscriptionInfoModel(
    val textTitle: String?,
    val textCenter: String?,
    val textBottom: String?,
    val price: Double?,
    val action: ModalityAction,
    val benefits: List<ModalityComplementaryServiceInfoModel>,
    val vehicles: List<ModalitySubscriptionVehicleModel>?
) : Serializable
