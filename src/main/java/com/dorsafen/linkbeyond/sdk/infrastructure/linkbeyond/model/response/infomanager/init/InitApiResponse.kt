package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.init

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ReturnApp
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.EndpointApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Each language list comes with its default as a separate string, and only loginEndpoint and
 * primaryColor are declared optional. JSON keys differ from property names; for example,
 * "labelLang" fills labelLanguageList.
 */
data class InitApiResponse(
    @SerializedName("returnApp")
    val returnApp: ReturnApp,
    @SerializedName("endpointLogin")
    val loginEndpoint: EndpointApiResponse? = null,
    @SerializedName("labelLang")
    val labelLanguageList: List<LanguageApiResponse>,
    @SerializedName("labelLangDefault")
    val labelLanguageDefault: String,
    @SerializedName("contentLang")
    val contentLanguageList: List<LanguageApiResponse>,
    @SerializedName("contentLangDefault")
    val contentLanguageDefault: String,
    @SerializedName("voiceLang")
    val voiceLanguageList: List<LanguageApiResponse>,
    @SerializedName("voiceLangDefault")
    val voiceLanguageDefault: String,
    @SerializedName("colorPrimary")
    val primaryColor: ColorApiResponse? = null
)
