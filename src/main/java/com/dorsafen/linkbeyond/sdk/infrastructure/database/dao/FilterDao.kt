/*
 * Declares suspending storage operations for filter records: write one with replace-on-conflict,
 * fetch one by id, or clear the table.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.FilterRoomEntity

@Dao
interface FilterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(filterRoomEntity: FilterRoomEntity)

    @Query("SELECT * FROM filterRoomEntity WHERE id = :id")
    suspend fun get(id: String): FilterRoomEntity?

    @Query("DELETE FROM filterRoomEntity")
    suspend fun deleteAll()
}
