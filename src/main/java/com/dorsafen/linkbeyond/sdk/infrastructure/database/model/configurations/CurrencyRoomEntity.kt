/*
 * Holds a currency's required name plus an optional symbol and image.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

data class CurrencyRoomEntity(
    val name: String,
    val symbol: String?,
    val image: String?
)
