/*
 * Declares suspending storage operations for the info endpoint record: insert with
 * replace-on-conflict, so an existing id is overwritten, look it up by id, or delete every row.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.InfoEndpointRoomEntity

@Dao
interface InfoEndpointDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(infoEndpointRoomEntity: InfoEndpointRoomEntity)

    @Query("SELECT * FROM infoEndpointRoomEntity WHERE id = :id")
    suspend fun get(id: String): InfoEndpointRoomEntity?

    @Query("DELETE FROM infoEndpointRoomEntity")
    suspend fun deleteAll()
}
