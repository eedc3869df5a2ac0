/*
 * Single type entry of a language, holding only an optional name read from JSON.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.init

import com.google.gson.annotations.SerializedName

data class LanguageTypeApiResponse(
  @SerializedName("name")
  val name: String? = null
)
