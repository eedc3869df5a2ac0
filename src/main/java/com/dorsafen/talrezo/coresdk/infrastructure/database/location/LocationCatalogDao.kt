/*
 * Room data access for the location_catalog table: batch upserts, two kinds of delete, and reads
 * returned as Flow, which Room re-runs and emits again when the tables read change. The list reads
 * join service_catalog and keep a location only when it has no service_incident or that
 * service_incident appears in service_adhesion for a profile whose is_profile flag is true.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.location

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.model.LocationSummaryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LocationCatalogDao {

    /**
     * REPLACE deletes a row that clashes on a key and inserts the new one; several entities go in
     * one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg locations: LocationSummaryEntity)

    /**
     * Removes only rows where both country_id and address_id are NULL; a row with either value set
     * stays.
     */
    @Query(
        """
        DELETE FROM `location_catalog`
        WHERE country_id IS NULL
        AND address_id IS NULL
        """
    )
    suspend fun deleteRemovedLocations()

    @Query("DELETE FROM `location_catalog`")
    suspend fun deleteAll()

    /**
     * LEFT JOIN keeps locations with no matching service. A NULL serviceTypeId skips the type
     * filter; searchQuery matches titles containing it, so "park" finds "Central Park".
     */
    @Query(
            // Main
            "SELECT * FROM `location_catalog` LEFT JOIN `service_catalog` ON `location_catalog`.service_incident = `service_catalog`.service_id WHERE (service_incident IS NULL OR service_incident IN (SELECT service_incident FROM `service_adhesion` WHERE `service_adhesion`.profile_id IN(SELECT `profiles`.profile_id FROM `profiles` WHERE `profiles`.is_profile IS TRUE)))   " +
            // ServiceTypeId
            "AND (:serviceTypeId IS NULL OR service_type_id = :serviceTypeId)" +
            // Search Query
            "AND (:searchQuery IS NULL OR (title LIKE '%' || :searchQuery || '%'))"
    )
    fun getLocations(serviceTypeId: Int?, searchQuery: String): Flow<List<LocationSummaryEntity>>

    /**
     * Unlike getLocations, also requires service_adhesion_active to be 1 unless the location has
     * no service_incident, and always filters on service type.
     */
    @Transaction
    @Query("SELECT * FROM `location_catalog` LEFT JOIN `service_catalog` ON `location_catalog`.service_incident = `service_catalog`.service_id WHERE (`location_catalog`.service_incident IS NULL OR (`location_catalog`.service_incident IN (SELECT `service_adhesion`.service_incident FROM `service_adhesion` WHERE `service_adhesion`.profile_id IN(SELECT `profiles`.profile_id FROM `profiles` WHERE `profiles`.is_profile IS TRUE)))) AND (`service_adhesion_active` IS 1 OR `service_incident` IS NULL) AND service_type_id = :serviceTypeId")
    fun getLocationsByServiceTypeId(serviceTypeId: Int): Flow<List<LocationSummaryEntity>>

    /**
     * Matches locationId against the country_id column.
     */
    @Transaction
    @Query("SELECT * FROM `location_catalog` WHERE country_id = :locationId")
    fun getLocationSummaryById(locationId: String): Flow<LocationSummaryEntity>

    /**
     * Same filter as getLocationsByServiceTypeId without the service type condition.
     */
    @Transaction
    @Query("SELECT * FROM `location_catalog` LEFT JOIN `service_catalog` ON `location_catalog`.service_incident = `service_catalog`.service_id WHERE (`location_catalog`.service_incident IS NULL OR (`location_catalog`.service_incident IN (SELECT `service_adhesion`.service_incident FROM `service_adhesion` WHERE `service_adhesion`.profile_id IN(SELECT `profiles`.profile_id FROM `profiles` WHERE `profiles`.is_profile IS TRUE)))) AND (`service_adhesion_active` IS 1 OR `service_incident` IS NULL)")
    fun getLocationsSummary(): Flow<List<LocationSummaryEntity>>
}
