/*
 * Writes and observes banner rows; the combined replace clears the table before inserting.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.database.banners

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface BannersDao {
    /**
     * Running both steps in one transaction means observers of getAll never see the table empty
     * between delete and insert.
     */
    @Transaction
    suspend fun deleteAllAndInsertAll(
        entity: BannersRoomLocalEntity
    ) {
        this.deleteAll()
        this.insert(entity = entity)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: BannersRoomLocalEntity)

    @Query("DELETE FROM Banners")
    suspend fun deleteAll()

    /**
     * LIMIT 1 yields zero or one row, re-emitted whenever Banners changes.
     */
    @Query("select * from Banners limit 1")
    fun getAll(): Flow<List<BannersRoomLocalEntity>>
}
