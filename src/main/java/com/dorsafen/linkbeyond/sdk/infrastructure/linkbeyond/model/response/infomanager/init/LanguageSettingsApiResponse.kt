/*
 * Groups three title-and-description settings read from the JSON keys app, content and voice.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.init

import com.google.gson.annotations.SerializedName

/**
 * The app key fills labelSetting; there is no property named after app.
 */
data class LanguageSettingsApiResponse(
  @SerializedName("app")
  val labelSetting: LanguageLabelSettingApiResponse,
  @SerializedName("content")
  val contentSetting: LanguageLabelSettingApiResponse,
  @SerializedName("voice")
  val voiceSetting: LanguageLabelSettingApiResponse
)
