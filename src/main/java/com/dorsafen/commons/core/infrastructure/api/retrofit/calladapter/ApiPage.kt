package com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter

/**
 * A page of items as the API answers it: the body, with the page metadata read from the headers.
 */
data class ApiPage<T>(
    val totalCount: Int?,
    val size: Int?,
    val version: Long?,
    val additionalHeaders: Map<String, String>?,
    val items: T,
)
