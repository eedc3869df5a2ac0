/*
 * Gson-deserializable UI settings whose only field is the feedback settings, read from the key
 * feedback.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.model.remoteconfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class ParkingHelperUiSettings(
    @SerializedName("feedback")
    val feedback: ParkingHelperFeedbackUiSettings
) : Serializable
