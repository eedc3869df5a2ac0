package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is "typeId", not "id"; icon, name and voiceName may be absent.
 */
data class TypeApiResponse(
    @SerializedName("typeId")
    val id: String,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("voiceName")
    val voiceName: String? = null,
)
