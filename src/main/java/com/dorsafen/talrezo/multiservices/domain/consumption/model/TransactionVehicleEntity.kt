/*
 * Serializable vehicle details carried by a transaction; every field may be null.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.model

import java.io.Serializable

data class TransactionVehicleEntity(
    val licensePlate: String?,
    val description: String?,
    val obuId: String?,
): Serializable
