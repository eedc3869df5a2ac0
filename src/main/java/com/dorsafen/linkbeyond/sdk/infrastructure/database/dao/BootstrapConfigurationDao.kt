/*
 * Declares the storage operations for the bootstrap configuration record: write it with
 * replace-on-conflict, look it up by id, or clear the whole table. Every call is suspending, so
 * callers must run it from a coroutine.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.BootstrapConfigurationRoomEntity

@Dao
interface BootstrapConfigurationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bootstrapConfigurationRoomEntity: BootstrapConfigurationRoomEntity)

    @Query("SELECT * FROM bootstrapConfigurationRoomEntity WHERE id = :id")
    suspend fun get(id: String): BootstrapConfigurationRoomEntity?

    @Query("DELETE FROM bootstrapConfigurationRoomEntity")
    suspend fun deleteAll()
}
