/*
 * Identifies an active scooter by licence plate and activity step; its location is optional.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

data class ActiveScooterInfo(
    val locationId: String?,
    val licensePlate: String,
    val activityStepId: String
)
