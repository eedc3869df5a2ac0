/*
 * Request body for a paged history query, optionally narrowed by three begin/end date pairs and a
 * filter type from the common package.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.common.FilterApiRequest
import com.google.gson.annotations.SerializedName

/**
 * All date bounds and the filter default to null, while paging and userAccessRequest are required
 * for every history request.
 */
data class HistoryApiRequest(
    @SerializedName("beginDate")
    val beginDate: Long? = null,
    @SerializedName("endDate")
    val endDate: Long? = null,
    @SerializedName("beginStartedDate")
    val beginStartedDate: Long? = null,
    @SerializedName("endStartedDate")
    val endStartedDate: Long? = null,
    @SerializedName("beginTerminatedDate")
    val beginTerminatedDate: Long? = null,
    @SerializedName("endTerminatedDate")
    val endTerminatedDate: Long? = null,
    @SerializedName("filter")
    val filter: FilterApiRequest? = null,
    @SerializedName("paging")
    val paging: PagingApiRequest,
    @SerializedName("userAccessRequest")
    val userAccessRequest: UserAccessApiRequest
)
