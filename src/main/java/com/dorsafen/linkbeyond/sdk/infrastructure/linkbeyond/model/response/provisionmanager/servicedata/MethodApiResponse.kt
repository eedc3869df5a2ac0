/*
 * Holds an LBMethodPermission for the same five keys as MediaApiResponse plus mapInput, each read
 * by Gson and null when its key is absent.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBMethodPermission
import com.google.gson.annotations.SerializedName

/**
 * A value matching no LBMethodPermission constant is read as null too, so null cannot tell a
 * missing key from an unknown value.
 */
data class MethodApiResponse(
    @SerializedName("beacon")
    val beacon: LBMethodPermission? = null,
    @SerializedName("nfcP2p")
    val nfcP2p: LBMethodPermission? = null,
    @SerializedName("nfcTag")
    val nfcTag: LBMethodPermission? = null,
    @SerializedName("qrCode")
    val qrCode: LBMethodPermission? = null,
    @SerializedName("visualCode")
    val visualCode: LBMethodPermission? = null,
    @SerializedName("mapInput")
    val mapInput: LBMethodPermission? = null
)
