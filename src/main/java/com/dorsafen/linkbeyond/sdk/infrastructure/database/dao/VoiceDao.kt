/*
 * Declares the data access for voice entries: an insert that replaces a conflicting row, a lookup
 * by id that may return null, and a delete of all rows.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.VoiceRoomEntity

@Dao
interface VoiceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(voiceRoomEntity: VoiceRoomEntity)

    @Query("SELECT * FROM voiceRoomEntity WHERE id = :id")
    suspend fun get(id: String): VoiceRoomEntity?

    @Query("DELETE FROM voiceRoomEntity")
    suspend fun deleteAll()
}
