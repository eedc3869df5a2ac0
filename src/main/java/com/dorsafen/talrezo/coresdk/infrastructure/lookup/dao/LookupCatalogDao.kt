/*
 * Room data access for the local copies of the lookup catalogs. Each catalog has its own table
 * with a REPLACE insert, a read and a delete-all. Reads return Flow, so Room re-emits the list
 * whenever that table changes. Inserts and deletes are suspend functions and must be called from a
 * coroutine.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.CategoryEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.ModalityTypeEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.ServiceTypeAdditionalInformationEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.ServiceTypeEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.VehicleClassEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LookupCatalogDao {
    /**
     * REPLACE means a row whose primary key already exists is deleted and rewritten, so saving the
     * same list twice leaves one copy of each row. Pass a list with the spread operator, as in
     * insertModalityTypes(*list.toTypedArray()).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertModalityTypes(vararg modalityTypes: ModalityTypeEntity)

    /**
     * The query has no ORDER BY, so the rows come back in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM modality_type")
    fun getModalityTypes(): Flow<List<ModalityTypeEntity>>

    @Query("DELETE FROM modality_type")
    suspend fun deleteAllModalityTypes()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategories(vararg categories: CategoryEntity)

    @Query("SELECT * FROM categories")
    fun getCategories(): Flow<List<CategoryEntity>>

    @Query("DELETE FROM categories")
    suspend fun deleteAllCategories()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertServiceTypes(vararg serviceTypes: ServiceTypeEntity)

    @Query("SELECT * FROM service_types")
    fun getServiceTypes(): Flow<List<ServiceTypeEntity>>

    @Query("DELETE FROM service_types")
    suspend fun deleteAllServiceTypes()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVehicleClasses(vararg vehicleClasses: VehicleClassEntity)

    @Query("SELECT * FROM vehicle_classes")
    fun getVehicleClasses(): Flow<List<VehicleClassEntity>>

    @Query("DELETE FROM vehicle_classes")
    suspend fun deleteAllVehicleClasses()

    /**
     * The parameter is named locations, but it takes the service type information rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertServiceTypesInformation(vararg locations: ServiceTypeAdditionalInformationEntity)

    /**
     * Only this catalog is read by id. A null id makes the comparison id = NULL, which matches no
     * row, so the Flow emits an empty list.
     */
    @Query("SELECT * FROM service_type_information WHERE id = :id")
    fun getServiceTypeInformation(id: Int?): Flow<List<ServiceTypeAdditionalInformationEntity>>

    @Query("DELETE FROM service_type_information")
    suspend fun deleteAllServiceTypeAdditionalInformation()
}
