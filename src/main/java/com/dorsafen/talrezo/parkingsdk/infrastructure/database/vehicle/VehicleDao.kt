/*
 * Declares Room access to the Vehicle table, with Flow reads that rerun when the table changes and
 * suspend writes. Ownership is filtered by its stored text.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database.vehicle

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.VehicleDetailEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface VehicleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg vehicle: VehicleDetailEntity)

    /**
     * On a constraint clash, REPLACE deletes the conflicting existing row instead of aborting the
     * update.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(vararg vehicle: VehicleDetailEntity)

    @Query("SELECT * FROM Vehicle WHERE id = :id")
    fun get(id: Long): Flow<VehicleDetailEntity>

    @Query("SELECT * FROM Vehicle")
    fun getAll(): Flow<List<VehicleDetailEntity>>

    /**
     * Rows with any ownership text other than the two filtered values appear only through getAll.
     */
    @Query("SELECT * FROM Vehicle WHERE ownership = 'USER_OWNED'")
    fun getAllUserOwned(): Flow<List<VehicleDetailEntity>>

    @Query("SELECT * FROM Vehicle WHERE ownership = 'EXTERNAL_OWNED'")
    fun getAllExternalOwned(): Flow<List<VehicleDetailEntity>>

    @Query("DELETE FROM Vehicle WHERE id = :id")
    suspend fun delete(id: Long)

    @Query("DELETE FROM Vehicle")
    suspend fun deleteAll()
}
