/*
 * Optional criteria for filtering movements. Every field defaults to null, so an instance built
 * with no arguments carries no criteria.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.model

import java.io.Serializable

data class MovementsFilterConfigurationModel(
    val startDate: Long? = null,
    val endDate: Long? = null,
    val serviceTypeId: Int? = null,
    val licensePlate: String? = null,
    val contractId: Long? = null,
    val paymentMethodReference: String? = null,
    val paymentStatus: String? = null,
    val secondaryAccountId: String? = null,
    val profileId: String? = null
): Serializable
