/*
 * Describes one workflow configuration read by Gson, first its identifying strings such as schema,
 * publisher and version, then one nested response for each stage, from activation through feedback
 * and voice.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

/**
 * Only template and merchant default to null, pay and voice are nullable without a default, and
 * activation, access, expiration, processing and feedback are declared non-null with no default.
 */
data class WorkflowConfigApiResponse(
    @SerializedName("id") val id: String,
    @SerializedName("workflowConfigId") val workflowConfigId: String,
    @SerializedName("schema") val schema: String,
    @SerializedName("publisherId") val publisherId: String,
    @SerializedName("version") val version: String,
    @SerializedName("template") val template: String? = null,
    @SerializedName("merchant") val merchant : String? = null,
    @SerializedName("activation") val activation : ActivationWorkflowApiResponse,
    @SerializedName("pay") val pay : PayWorkflowApiResponse?,
    @SerializedName("access") val access : AccessWorkflowApiResponse,
    @SerializedName("expiration") val expiration : ExpirationWorkflowApiResponse,
    @SerializedName("processing") val processing : ProcessingWorkflowApiResponse,
    @SerializedName("feedback") val feedback : FeedbackWorkflowApiResponse,
    @SerializedName("voice") val voice : VoiceApiResponse?
)
