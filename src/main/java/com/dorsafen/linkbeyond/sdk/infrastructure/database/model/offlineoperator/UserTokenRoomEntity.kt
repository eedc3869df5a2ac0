/*
 * Embeds two command objects into the owning row, each prefixed so their identical columns stay
 * apart.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator

import androidx.room.Embedded

data class UserTokenRoomEntity(
    @Embedded(prefix = "activationCommand_")
    val activationCommand: CommandRoomEntity? = null,
    @Embedded(prefix = "terminationCommand_")
    val terminationCommand: CommandRoomEntity? = null
)
