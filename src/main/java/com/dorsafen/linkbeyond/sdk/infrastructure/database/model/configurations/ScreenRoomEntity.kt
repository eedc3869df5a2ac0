/*
 * Groups three required strings: a title, body text and an image URL.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

data class ScreenRoomEntity(
    val title: String,
    val text: String,
    val imageUrl: String
)
