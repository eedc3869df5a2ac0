package com.dorsafen.talrezo.parkingsdk.domain.streetparking.model

import java.io.Serializable

/**
 * Java serialization also writes every field, so any field added here must be Serializable.
 */
data class AvailablePassModel(
    val passTypeId: Long,
    val name: String,
    val cost: Double
) : Serializable
