/*
 * Declares suspend access to the theme table: delete every row, read one row by id (null if none),
 * and insert with REPLACE so a conflicting row is overwritten.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ThemeRoomEntity

@Dao
interface ThemeDao {

    @Query("DELETE FROM themeroomentity")
    suspend fun deleteAll()

    @Query("SELECT * FROM themeroomentity WHERE id = :id")
    suspend fun get(id: String): ThemeRoomEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(themeRoomEntity: ThemeRoomEntity)
}
