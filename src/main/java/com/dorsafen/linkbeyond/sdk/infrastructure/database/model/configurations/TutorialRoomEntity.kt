/*
 * Describes the Room table for tutorial settings: a screen list kept in one column, plus skip and
 * close button values, which are the only required fields.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "Tutorial"
)
data class TutorialRoomEntity(
    @PrimaryKey
    val id: String = FIXED_ID, // Unique ID for the tutorial
    @ColumnInfo("screen_list")
    val screenList: List<ScreenRoomEntity>?,
    @ColumnInfo("skip_button")
    val skipButton: String,
    @ColumnInfo("close_button")
    val closeButton: String
){
    companion object {
        /**
         * Shared default key for every tutorial row built without an id.
         */
        const val FIXED_ID= "FIXED_ID"
    }
}
