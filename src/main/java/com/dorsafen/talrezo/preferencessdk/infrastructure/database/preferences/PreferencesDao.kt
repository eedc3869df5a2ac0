/*
 * Declares the Room queries for preference rows, each scoped by id and systemContext or by
 * systemContext alone. Reads return Flows that keep emitting as the table changes, and writes are
 * suspend functions.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.database.preferences

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.talrezo.preferencessdk.infrastructure.database.entity.PreferenceDatabaseEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PreferencesDao {

    /**
     * REPLACE overwrites a stored row that conflicts on a key instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg preference: PreferenceDatabaseEntity)

    @Query("SELECT * FROM Preference WHERE id = :id AND systemContext = :systemContext")
    fun getPreference(id: String, systemContext: String): Flow<PreferenceDatabaseEntity?>

    @Query("SELECT * FROM Preference WHERE systemContext = :systemContext")
    fun getAll(systemContext: String): Flow<List<PreferenceDatabaseEntity>>

    @Query("DELETE FROM Preference WHERE systemContext = :systemContext")
    suspend fun deletePreferencesBySystemContext(systemContext: String)

    @Query("DELETE FROM Preference WHERE id = :id AND systemContext = :systemContext")
    suspend fun deletePreferenceById(id: String, systemContext: String)

    /**
     * Unlike the other deletes, this ignores systemContext and empties the whole table.
     */
    @Query("DELETE FROM Preference")
    suspend fun clearPreferences()
}
