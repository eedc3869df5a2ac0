/*
 * Declares the data access for type entries: single and bulk inserts that replace on conflict, a
 * lookup by id, a full listing and a delete of all rows.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.TypeRoomEntity

@Dao
interface TypesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(typeRoomEntity: TypeRoomEntity)

    /**
     * Every item of the array is written under the same replace rule as insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(typeRoomEntity: Array<TypeRoomEntity>)

    @Query("SELECT * FROM typeRoomEntity WHERE id = :id")
    suspend fun get(id: String): TypeRoomEntity?

    @Query("SELECT * FROM typeRoomEntity")
    suspend fun getAll(): List<TypeRoomEntity>

    @Query("DELETE FROM typeRoomEntity")
    suspend fun deleteAll()
}
