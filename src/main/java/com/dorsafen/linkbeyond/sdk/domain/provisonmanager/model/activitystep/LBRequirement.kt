/*
 * Groups one requirement status per entity kind, fourteen in all, into a serializable value
 * object.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBRequirementStatus
import java.io.Serializable

/**
 * All fields are nullable, so an absent status stays null; as a data class, instances compare
 * equal when every status matches.
 */
data class LBRequirement(
    val user: LBRequirementStatus?,
    val group: LBRequirementStatus?,
    val account: LBRequirementStatus?,
    val vehicle: LBRequirementStatus?,
    val location: LBRequirementStatus?,
    val channel: LBRequirementStatus?,
    val destination: LBRequirementStatus?,
    val zone: LBRequirementStatus?,
    val service: LBRequirementStatus?,
    val variant: LBRequirementStatus?,
    val product: LBRequirementStatus?,
    val price: LBRequirementStatus?,
    val quantity: LBRequirementStatus?,
    val duration: LBRequirementStatus?
) : Serializable
