/*
 * Gson target for one screen, reading "title", "text" and "image" (as imageUrl); unlike the
 * sibling classes, all three are non-null with no defaults.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.google.gson.annotations.SerializedName

data class ScreenApiResponse(
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("image") val imageUrl: String
)
