/*
 * Gson-mapped, serializable wrapper that carries only a service's score information, which is
 * nullable.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.model.linkbeyond.metadata

import com.dorsafen.talrezo.echargingsdk.infrastructure.model.linkbeyond.ScoreInformation
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ServiceMetadata(
    @SerializedName(value = "scoreInformation")
    val scoreInformation: ScoreInformation?,
) : Serializable
