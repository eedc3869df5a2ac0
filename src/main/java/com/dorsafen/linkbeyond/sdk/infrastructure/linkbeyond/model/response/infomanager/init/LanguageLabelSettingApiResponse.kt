/*
 * Title and description pair that LanguageSettingsApiResponse reuses for each of its three
 * settings.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.init

import com.google.gson.annotations.SerializedName

data class LanguageLabelSettingApiResponse(
  @SerializedName("title")
  val title: String,
  @SerializedName("description")
  val description: String
)
