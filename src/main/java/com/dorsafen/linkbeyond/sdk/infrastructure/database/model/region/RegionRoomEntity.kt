package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.region

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_regions")
data class RegionRoomEntity(
    /**
     * Set to a constant by default, so that only one region entity is kept in the database.
     */
    @PrimaryKey
    val id: String = FIXED_ID,
    val name: String,
    val imageUrl: String?
) {
    companion object {
        /**
         * Changing this value leaves rows saved under the old id in the table beside new ones.
         */
        const val FIXED_ID = "FIXED_ID"
    }
}
