/*
 * Declares suspend access to merchant rows: an insert that replaces on conflict, a delete of a
 * given entity, a lookup by id, and a read of every row.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.merchant.MerchantRoomEntity

@Dao
interface MerchantDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(merchant: MerchantRoomEntity)

    /**
     * Room finds the row to remove by the entity's primary key. If no row matches, nothing is
     * deleted.
     */
    @Delete
    suspend fun delete(merchant: MerchantRoomEntity)

    @Query("SELECT * FROM MerchantRoomEntity WHERE id = :merchantId")
    suspend fun get(merchantId: String): MerchantRoomEntity?

    @Query("SELECT * FROM MerchantRoomEntity")
    suspend fun getAll(): List<MerchantRoomEntity>
}
