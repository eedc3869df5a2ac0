/*
 * Describes the Room table for version info: an optional date stored as a Long and an optional
 * status enum, under a fixed default key.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVersionStatus

@Entity(
    tableName = "Version"
)
data class VersionRoomEntity(
    @PrimaryKey
    val id: String = FIXED_ID, // Unique ID for the version
    @ColumnInfo(name = "date")
    val date: Long?,
    @ColumnInfo(name = "status")
    val status: LBVersionStatus?,

){
    companion object {
        /**
         * Shared default key, so version rows built without an id all target one row.
         */
        const val FIXED_ID= "FIXED_ID"
    }
}
