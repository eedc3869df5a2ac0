package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBProductUsageCriteria
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBProductUsageDeferred
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.enums.LBProductUsageImmediate
import com.google.gson.annotations.SerializedName

/**
 * Class mapping response content for product usage
 */
data class ProductUsageApiResponse(
    @field:SerializedName("number")
    val number: Int? = null,

    @field:SerializedName("immediate")
    val immediate: LBProductUsageImmediate? = null,

    @field:SerializedName("deferred")
    val deferred: LBProductUsageDeferred? = null,

    @field:SerializedName("criteria")
    val criteria: LBProductUsageCriteria? = null
)
