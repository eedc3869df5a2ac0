/*
 * Declares suspend access to the terms table: delete every row, fetch one by id (null when
 * absent), and insert with REPLACE so a key clash overwrites the existing row.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.TermsRoomEntity

@Dao
interface TermsDao {

    @Query("DELETE FROM termsroomentity")
    suspend fun deleteAll()

    @Query("SELECT * FROM termsroomentity WHERE id = :id")
    suspend fun get(id: String): TermsRoomEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(termsRoomEntity: TermsRoomEntity)
}
