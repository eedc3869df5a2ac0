/*
 * One tariff entry that links a duration and a charged duration to a cost, kept as a serializable
 * value.
 */
package com.dorsafen.talrezo.parkingsdk.domain.streetparking.model

import java.io.Serializable

data class TariffsModel (
    val chargedDuration: Long,
    val duration: Long,
    val cost: Double
): Serializable
