/*
 * Immutable merchant record where only id is required; every other field, including the nested
 * ContactRoomEntity, defaults to null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.merchant

data class MerchantRoomEntity(
    val id: String,
    val name: String? = null,
    val url: String? = null,
    val contact: ContactRoomEntity? = null,
    val description: String? = null,
    val logoHome: String? = null,
    val logoSquare: String? = null,
    val motherApp: String? = null
)
