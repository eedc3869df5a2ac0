/*
 * Holds one scooter activity step with its profile, plate, status and timing, and is serializable
 * so it can be passed around.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.model

import java.io.Serializable

data class ActiveScooterModel(
    val activityStepId: String,
    val profileId: String?,
    val licensePlate: String?,
    val status: ActiveScooterStatus?,
    val startDate: Long?,
    val endDate: Long?,
    val duration: Long?
): Serializable
