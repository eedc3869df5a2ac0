/*
 * Region with a required name and an optional picture address read from the image key.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.regionbootstrap

import com.google.gson.annotations.SerializedName

data class RegionApiResponse(
  @SerializedName("name")
  val name: String,
  @SerializedName("image")
  val imageUrl: String? = null
)
