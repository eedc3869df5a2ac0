/*
 * Models the top-level bootstrap payload, which Gson reads in one pass into a nested response
 * object for each section. The returnApp and errorCode values sit beside those sections.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ErrorCode
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ReturnApp
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a section missing from the JSON stays null and callers must
 * check it before use. The endpoint key fills infoEndpoint, and functionButton and type each fill
 * a list property.
 */
data class InfoBootstrapApiResponse(
    @SerializedName("returnApp")
    val returnApp: ReturnApp? = null,
    @SerializedName("errorCode")
    val errorCode: ErrorCode? = null,
    @SerializedName("version")
    val version: VersionApiResponse? = null,
    @SerializedName("endpoint")
    val infoEndpoint: InfoEndpointApiResponse? = null,
    @SerializedName("report")
    val report: ReportApiResponse? = null,
    @SerializedName("tutorial")
    val tutorial: TutorialApiResponse? = null,
    @SerializedName("theme")
    val theme: ThemeApiResponse? = null,
    @SerializedName("functionButton")
    val functionButtonList: List<FunctionButtonApiResponse>? = null,
    @SerializedName("filter")
    val filter: FilterApiResponse? = null,
    @SerializedName("type")
    val typeList: List<TypeApiResponse>? = null,
    @SerializedName("terms")
    val terms: TermsApiResponse? = null,
    @SerializedName("message")
    val message: MessageApiResponse? = null,
    @SerializedName("label")
    val label: LabelApiResponse? = null,
    @SerializedName("voice")
    val voice: VoiceApiResponse? = null
)
