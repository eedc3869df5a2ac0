/*
 * Carries one validation configuration as Gson reads it: identifying strings, optional template
 * and merchant, nested requirement, method and check objects, an LBValidationConfigSequence value
 * and an optional list of instruction texts, each nested object parsed recursively into its own
 * response class.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBValidationConfigSequence
import com.google.gson.annotations.SerializedName

/**
 * The "instructions" key fills instructionLangTextList, which stays null when absent; the null
 * defaults apply only to direct constructor calls, since Gson allocates this class without calling
 * its constructor.
 */
data class ValidationConfigApiResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("validationConfigId")
    val validationConfigId: String,
    @SerializedName("schema")
    val schema: String,
    @SerializedName("publisherId")
    val publisherId: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("template")
    val template: String? = null,
    @SerializedName("merchant")
    val merchant: String? = null,
    @SerializedName("requirement")
    val requirement: RequirementApiResponse,
    @SerializedName("method")
    val method: MethodApiResponse,
    @SerializedName("sequence")
    val sequence: LBValidationConfigSequence,
    @SerializedName("check")
    val check: CheckApiResponse,
    @SerializedName("instructions")
    val instructionLangTextList: List<LangTextApiResponse>?
)
