/*
 * Holds a trend label and two numeric scores read from JSON. All are optional with null defaults,
 * so missing keys stay null.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.model.linkbeyond

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ScoreInformation(
    @SerializedName("trend") val trend: String? = null,
    @SerializedName("score") val score: Double? = null,
    @SerializedName("scoreByLocation") val scoreByLocation: Double? = null,
): Serializable
