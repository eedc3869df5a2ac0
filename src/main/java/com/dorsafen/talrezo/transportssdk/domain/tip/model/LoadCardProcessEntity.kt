/*
 * Bundles one card-load process: a required card read response plus product, product data, load
 * response, activity and profile ids, each null until set. Java serialization also needs every
 * non-null field to be serializable.
 */
package com.dorsafen.talrezo.transportssdk.domain.tip.model

import com.dorsafen.talrezo.tipsdk.models.request.data.MessLoadResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse

import java.io.Serializable

data class LoadCardProcessEntity(
    val cardReadResponse: MessReadResponse,
    val messProductResponse: MessProductResponse? = null,
    val messProductDataResponse: MessProductDataResponse? = null,
    val messLoadResponse: MessLoadResponse? = null,
    val activityId: String? = null,
    val profileId: String? = null,
) : Serializable
