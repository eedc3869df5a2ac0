/*
 * Saves, loads and clears one LBRegion through RegionDao, converting to and from its Room entity.
 * The shared "FIXED_ID" key ties save and get together, so get reads back the entry that save
 * wrote.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.regionbootstrap.LBRegion
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.RegionDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.region.mapToLBRegion
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.region.mapToRegionRoomEntity

internal class RegionDatabaseProvider(
    private val regionDao: RegionDao,
) {
    /**
     * Null from the DAO yields null here, because ?. then skips mapToLBRegion.
     */
    suspend fun get(): LBRegion? = regionDao.get(
        "FIXED_ID"
    )?.mapToLBRegion()

    suspend fun save(region: LBRegion) {
        regionDao.insert(region.mapToRegionRoomEntity("FIXED_ID"))
    }

    /**
     * Unlike get and save, passes no key to the DAO.
     */
    suspend fun delete() {
        regionDao.deleteAll()
    }
}
