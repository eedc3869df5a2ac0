/*
 * Holds the requirement part of a provision-manager service response, parsed by Gson. Each JSON
 * key names an entity kind, from user and group to price, quantity and duration, and maps to an
 * LBRequirementStatus. Any key absent from the payload leaves its property null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBRequirementStatus
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * uses it, and the null defaults hold for keys missing from the JSON.
 */
data class RequirementApiResponse(
    @SerializedName("user") val user: LBRequirementStatus? = null,
    @SerializedName("group") val group: LBRequirementStatus? = null,
    @SerializedName("account") val account: LBRequirementStatus? = null,
    @SerializedName("vehicle") val vehicle: LBRequirementStatus? = null,
    @SerializedName("location") val location: LBRequirementStatus? = null,
    @SerializedName("channel") val channel: LBRequirementStatus? = null,
    @SerializedName("destination") val destination: LBRequirementStatus? = null,
    @SerializedName("zone") val zone: LBRequirementStatus? = null,
    @SerializedName("service") val service: LBRequirementStatus? = null,
    @SerializedName("variant") val variant: LBRequirementStatus? = null,
    @SerializedName("product") val product: LBRequirementStatus? = null,
    @SerializedName("price") val price: LBRequirementStatus? = null,
    @SerializedName("quantity") val quantity: LBRequirementStatus? = null,
    @SerializedName("duration") val duration: LBRequirementStatus? = null,
)
