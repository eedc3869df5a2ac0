/*
 * Declares suspending storage operations for function buttons keyed by name: insert one or a batch
 * with replace-on-conflict, look one up by name, list them all, or clear the table.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.FunctionButtonRoomEntity

@Dao
interface FunctionButtonDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(functionButtonRoomEntity: FunctionButtonRoomEntity)

    /**
     * The batch form takes an array. Any element whose name is already stored replaces that row,
     * just as a single insert does.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(functionButtonRoomEntityList: Array<FunctionButtonRoomEntity>)

    @Query("SELECT * FROM functionButtonRoomEntity WHERE name = :name")
    suspend fun get(name: String): FunctionButtonRoomEntity?

    @Query("SELECT * FROM functionButtonRoomEntity")
    suspend fun getAll(): List<FunctionButtonRoomEntity>

    @Query("DELETE FROM functionButtonRoomEntity")
    suspend fun deleteAll()
}
