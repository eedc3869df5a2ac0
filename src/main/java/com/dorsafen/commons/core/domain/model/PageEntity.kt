package com.dorsafen.commons.core.domain.model

/**
 * Entity representing a page of items.
 *
 * @param T Concrete type of the items in the page.
 */
data class PageEntity<T>(
    val totalCount: Int?,
    val size: Int?,
    val version: Long?,
    val additionalHeaders: Map<String, String>?,
    val items: T,
)
