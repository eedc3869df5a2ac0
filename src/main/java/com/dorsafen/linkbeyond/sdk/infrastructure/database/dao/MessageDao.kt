/*
 * Declares suspend operations on message rows: an insert that replaces a conflicting row, a lookup
 * by id that returns null when no row matches, and removal of all rows.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.MessageRoomEntity

@Dao
interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(messageRoomEntity: MessageRoomEntity)

    @Query("SELECT * FROM messageRoomEntity WHERE id = :id")
    suspend fun get(id: String): MessageRoomEntity?

    @Query("DELETE FROM messageRoomEntity")
    suspend fun deleteAll()
}
