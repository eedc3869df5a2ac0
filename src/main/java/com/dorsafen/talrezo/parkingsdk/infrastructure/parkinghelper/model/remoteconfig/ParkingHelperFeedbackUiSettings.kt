/*
 * Holds the feedback UI delay, which Gson reads from the JSON key uiDelay.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.model.remoteconfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class ParkingHelperFeedbackUiSettings(
    @SerializedName("uiDelay")
    val delay: Long
) : Serializable
