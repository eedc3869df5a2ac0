/*
 * Declares suspend operations on offline operator info rows: an insert that replaces a conflicting
 * row, a lookup by id that yields null when no row matches, and a delete of every row.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator.OfflineOperatorInfoRoomEntity

@Dao
interface OfflineOperatorInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(offlineOperatorInfo: OfflineOperatorInfoRoomEntity)

    @Query("SELECT * FROM offlineoperatorinforoomentity WHERE id = :id")
    suspend fun get(id: String): OfflineOperatorInfoRoomEntity?

    @Query("DELETE FROM offlineoperatorinforoomentity")
    suspend fun deleteAll()
}
