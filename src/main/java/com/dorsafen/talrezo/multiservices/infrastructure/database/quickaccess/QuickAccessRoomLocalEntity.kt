package com.dorsafen.talrezo.multiservices.infrastructure.database.quickaccess

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The caller supplies the id, and inserting an existing id replaces that row.
 */
@Entity(tableName = "QuickAccess")
data class QuickAccessRoomLocalEntity(
    @PrimaryKey
    val id : Int,
    val type : String?,
    val name : String,
    val description : String,
    val order : Int,
    val isFavorite : Boolean
)
