/*
 * Gson shape of the metadata payload, reusing the tipsdk API response models as nested objects
 * under the keys product and data.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.remote.model.tip

import com.dorsafen.talrezo.tipsdk.request.data.api.MessProductApiResponse
import com.dorsafen.talrezo.tipsdk.request.data.api.MessProductDataApiResponse
import com.google.gson.annotations.SerializedName

data class MetadataApiRequest(
    @SerializedName("product")
    val product: MessProductApiResponse,
    @SerializedName("data")
    val data: MessProductDataApiResponse
)
