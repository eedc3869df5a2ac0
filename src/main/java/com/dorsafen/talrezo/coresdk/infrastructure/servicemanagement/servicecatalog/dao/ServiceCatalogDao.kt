/*
 * Room data-access interface for the locally stored digital-service list. setDigitalServices
 * writes rows, getDigitalServices observes the whole table, and deleteAll empties it.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.entity.DigitalServiceEntity
import kotlinx.coroutines.flow.Flow

@Dao
@Suppress("TooManyFunctions")
interface ServiceCatalogDao {
    /**
     * With REPLACE, a row that conflicts with an existing one overwrites it instead of aborting
     * the insert.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setDigitalServices(vararg services: DigitalServiceEntity)

    /**
     * The Flow emits again each time the table changes.
     */
    @Query("SELECT * FROM DigitalServiceEntity")
    fun getDigitalServices(): Flow<List<DigitalServiceEntity>>

    /**
     * This removes every row, with no filter.
     */
    @Transaction
    @Query("DELETE FROM DigitalServiceEntity")
    suspend fun deleteAll()
}
