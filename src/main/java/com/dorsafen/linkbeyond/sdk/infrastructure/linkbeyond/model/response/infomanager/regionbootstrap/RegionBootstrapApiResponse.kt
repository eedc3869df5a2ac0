/*
 * Region bootstrap reply that pairs a ReturnApp value with an optional date number and an optional
 * RegionApiResponse.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.regionbootstrap

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ReturnApp
import com.google.gson.annotations.SerializedName

/**
 * A missing date or region key leaves that field null, so callers must check both before use.
 */
data class RegionBootstrapApiResponse(
  @SerializedName("returnApp")
  val returnApp: ReturnApp,
  @SerializedName("date")
  val date: Long? = null,
  @SerializedName("region")
  val region: RegionApiResponse? = null
)
