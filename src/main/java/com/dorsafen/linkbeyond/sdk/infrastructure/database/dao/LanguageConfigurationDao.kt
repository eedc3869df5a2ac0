/*
 * Declares storage for language configuration records: an insert that replaces a conflicting row,
 * lookup by id and removal of every row, all as suspending calls.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language.LanguageConfigurationRoomEntity

@Dao
interface LanguageConfigurationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(languageConfigurationRoomEntity: LanguageConfigurationRoomEntity)

    /**
     * Yields null when no row matches the id.
     */
    @Query("SELECT * FROM languageConfigurationRoomEntity WHERE id = :id")
    suspend fun get(id: String): LanguageConfigurationRoomEntity?

    @Query("DELETE FROM languageConfigurationRoomEntity")
    suspend fun deleteAll()
}
