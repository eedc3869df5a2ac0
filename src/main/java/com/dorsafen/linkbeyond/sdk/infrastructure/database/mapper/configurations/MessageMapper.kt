/*
 * Copies a message's text and timestamp between its Room entity and domain model; the id is
 * supplied when storing and dropped when reading back.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBMessage
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.MessageRoomEntity

fun MessageRoomEntity.mapToLBMessage() : LBMessage =
    LBMessage(text, timestamp)

fun LBMessage.mapToMessageRoomEntity(id: String) : MessageRoomEntity =
    MessageRoomEntity(id, text, timestamp)
