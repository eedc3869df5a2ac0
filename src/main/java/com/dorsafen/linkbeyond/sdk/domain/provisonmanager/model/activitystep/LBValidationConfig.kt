/*
 * Groups identifiers, schema, publisher and version with a requirement, method, sequence and check
 * into one serializable validation setup, where template, merchant and the instruction text list
 * are optional.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBValidationConfigSequence
import java.io.Serializable

/**
 * The generated equals treats a null instructionLangTextList and an empty list as different
 * values.
 */
data class LBValidationConfig(
    val id: String,
    val validationConfigId: String,
    val schema: String,
    val publisherId: String,
    val version: String,
    val template: String?,
    val merchant: String?,
    val requirement: LBRequirement,
    val method: LBMethod,
    val sequence: LBValidationConfigSequence,
    val check: LBCheck,
    val instructionLangTextList: List<LBLangText>?
) : Serializable
