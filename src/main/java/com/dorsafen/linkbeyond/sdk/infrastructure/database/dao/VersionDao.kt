/*
 * Declares the data access for version entries: an insert that replaces a row on conflict, a
 * lookup by id that may return null, and a delete of all rows.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.VersionRoomEntity

@Dao
interface VersionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(versionRoomEntity: VersionRoomEntity)

    @Query("SELECT * FROM versionRoomEntity WHERE id = :id")
    suspend fun get(id: String): VersionRoomEntity?

    @Query("DELETE FROM versionRoomEntity")
    suspend fun deleteAll()
}
