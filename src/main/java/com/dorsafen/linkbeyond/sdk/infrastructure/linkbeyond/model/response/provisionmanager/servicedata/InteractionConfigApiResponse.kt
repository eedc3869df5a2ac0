/*
 * Describes an interaction config as Gson reads it: id, schema, publisher and version strings,
 * nested media, interaction data and processing objects declared non-null, plus optional template,
 * merchant, greeting texts and remote status.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBMediaStatus
import com.google.gson.annotations.SerializedName

/**
 * Only the greeting property takes a name different from its JSON key; every other property
 * matches its key.
 */
data class InteractionConfigApiResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("interactionConfigId")
    val interactionConfigId: String,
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
    @SerializedName("media")
    val media: MediaApiResponse,
    @SerializedName("greeting")
    val greetingLangTextList: List<LangTextApiResponse>?,
    @SerializedName("interactionData")
    val interactionData: InteractionDataApiResponse,
    @SerializedName("processing")
    val processing: ProcessingApiResponse,
    @SerializedName("remote")
    val remote: LBMediaStatus?
)
