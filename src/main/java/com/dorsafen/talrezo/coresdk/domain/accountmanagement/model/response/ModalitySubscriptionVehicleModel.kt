/*
 * Immutable, Serializable record of one subscription vehicle; only licensePlate must be non-null.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import java.io.Serializable

data class ModalitySubscriptionVehicleModel(
    val licensePlate: String,
    val description: String?,
    val iai: String?
) : Serializable
