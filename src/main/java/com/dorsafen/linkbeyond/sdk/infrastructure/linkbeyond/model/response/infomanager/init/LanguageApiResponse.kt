/*
 * Gson-mapped language entry with a name, a code, optional type entries and optional settings.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.init

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys type and langSetting are read into typeList and settings.
 */
data class LanguageApiResponse(
  @SerializedName("name")
  val name: String,
  @SerializedName("code")
  val code: String,
  @SerializedName("type")
  val typeList: List<LanguageTypeApiResponse>? = null,
  @SerializedName("langSetting")
  val settings: LanguageSettingsApiResponse? = null
)
