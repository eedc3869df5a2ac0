/*
 * Gson-mapped request body that selects a page of a benefits list.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.request

import com.google.gson.annotations.SerializedName

/**
 * Only pageSize is required; pageNumber defaults to null.
 */
data class DeprecatedBenefitsListRequestRemoteEntity(
    @SerializedName("PageNumber") val pageNumber: Int? = null,
    @SerializedName("PageSize") val pageSize: Int
)
