/*
 * Describes the Room table of types, each keyed by a caller-supplied id with no default value, and
 * holding an optional icon, name and voice name.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "Type"
)
data class TypeRoomEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo("icon")
    val icon: String?,
    @ColumnInfo("name")
    val name: String?,
    @ColumnInfo("voice_name")
    val voiceName: String?,
)
