/*
 * Holds one scooter transaction with every field, dates, duration and cost included, kept as a
 * String; being Serializable, it can go through Java serialization.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.link.model

import java.io.Serializable

data class ScooterTransactionModel(
    val id: String,
    val profileId: String,
    val startDate: String,
    val endDate: String,
    val duration: String,
    val licensePlate: String,
    val city: String,
    val cost: String,
    val category: String
) : Serializable
