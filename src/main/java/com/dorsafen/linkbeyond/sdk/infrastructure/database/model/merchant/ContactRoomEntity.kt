/*
 * Immutable holder of four contact strings, each required and non-null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.merchant

data class ContactRoomEntity(
    val phone: String,
    val email: String,
    val assistancePhone: String,
    val description: String,
)
