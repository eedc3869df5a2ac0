/*
 * Room data access for the QuickAccess table. Writes are suspend calls, and reads return Flows
 * that emit again whenever the table changes.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.database.quickaccess

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface QuickAccessDao {
    /**
     * Rows whose id is already present are overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entity: QuickAccessRoomLocalEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(vararg entity: QuickAccessRoomLocalEntity)

    @Delete
    suspend fun delete(entity: QuickAccessRoomLocalEntity)

    @Query("DELETE FROM QuickAccess")
    suspend fun deleteAll()

    @Query("SELECT * FROM QuickAccess")
    fun getAll(): Flow<List<QuickAccessRoomLocalEntity>>

    /**
     * Emits again whenever the QuickAccess table changes.
     */
    @Query("SELECT * FROM QuickAccess WHERE id IS :id")
    fun get(id: Int): Flow<QuickAccessRoomLocalEntity>

    /**
     * The delete and the insert commit together, so observers never see the emptied table between
     * the two steps.
     */
    @Transaction
    suspend fun deleteAllAndInsertAll(vararg entity: QuickAccessRoomLocalEntity){
        deleteAll()
        insert(*entity)
    }
}
