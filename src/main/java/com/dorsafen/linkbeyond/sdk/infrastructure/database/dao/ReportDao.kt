/*
 * Declares suspend access to report rows: an insert that replaces a conflicting row, a lookup by
 * id that returns null when none matches, and a delete of all rows.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ReportRoomEntity

@Dao
interface ReportDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(reportRoomEntity: ReportRoomEntity)

    @Query("SELECT * FROM reportRoomEntity WHERE id = :id")
    suspend fun get(id: String): ReportRoomEntity?

    @Query("DELETE FROM reportRoomEntity")
    suspend fun deleteAll()
}
