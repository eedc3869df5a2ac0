/*
 * Declares suspend access to region rows: a replacing insert, a lookup by id that can return null,
 * and clearing of the table.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.region.RegionRoomEntity

@Dao
interface RegionDao {

    /**
     * A row that conflicts with the new one is replaced rather than causing an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(regionRoomEntity: RegionRoomEntity)

    @Query("SELECT * FROM RegionRoomEntity WHERE id = :id")
    suspend fun get(id: String): RegionRoomEntity?

    @Query("DELETE FROM RegionRoomEntity")
    suspend fun deleteAll()
}
