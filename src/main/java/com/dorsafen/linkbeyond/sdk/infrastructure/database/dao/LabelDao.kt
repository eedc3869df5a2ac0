/*
 * Declares label persistence: an insert that replaces on conflict, lookup of one label by id and
 * deletion of all labels, all suspending.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.LabelRoomEntity

@Dao
interface LabelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(labelRoomEntity: LabelRoomEntity)

    /**
     * Returns null when no row has the given id.
     */
    @Query("SELECT * FROM labelRoomEntity WHERE id = :id")
    suspend fun get(id: String): LabelRoomEntity?

    @Query("DELETE FROM labelRoomEntity")
    suspend fun deleteAll()
}
