/*
 * Bundles five nested responses parsed from one JSON object, so a single parse fills the
 * interaction, activation, termination, usage and workflow settings together.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

/**
 * Gson skips Kotlin null checks, so a missing key leaves its property null despite the non-null
 * type.
 */
data class ConfigApiResponse(
    @SerializedName("interaction")
    val interaction: InteractionApiResponse,
    @SerializedName("activation")
    val activation: ActivityActivationApiResponse,
    @SerializedName("termination")
    val termination: TerminationApiResponse,
    @SerializedName("usage")
    val usage: UsageApiResponse,
    @SerializedName("workflow")
    val workflow: WorkflowApiResponse,
)
