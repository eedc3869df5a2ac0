/*
 * Holds an LBMediaStatus for each of five media kinds, read by Gson from the matching JSON keys; a
 * missing key leaves that field null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBMediaStatus
import com.google.gson.annotations.SerializedName

/**
 * Gson also sets a field to null when its value matches no LBMediaStatus constant.
 */
data class MediaApiResponse(
    @SerializedName("beacon")
    val beacon: LBMediaStatus? = null,
    @SerializedName("nfcP2p")
    val nfcP2p: LBMediaStatus? = null,
    @SerializedName("nfcTag")
    val nfcTag: LBMediaStatus? = null,
    @SerializedName("qrCode")
    val qrCode: LBMediaStatus? = null,
    @SerializedName("visualCode")
    val visualCode: LBMediaStatus? = null
)
