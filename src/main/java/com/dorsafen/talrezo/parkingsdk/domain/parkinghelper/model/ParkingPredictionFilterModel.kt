/*
 * Filter data plus separate nullable date and time values and an edited flag, where the defaults
 * give an unedited, unfilled filter.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model

import java.io.Serializable

data class ParkingPredictionFilterModel(
    val data: ParkingPredictionFilterData = ParkingPredictionFilterData(),
    val date: Long? = null,
    val time: Long? = null,
    val isEdited: Boolean = false
) : Serializable
