/*
 * Saves, reads and clears the one LBVersion held by VersionDao, converting it to and from a Room
 * entity under the constant key "FIXED_ID".
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBVersion
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.VersionDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToLBVersion
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToVersionRoomEntity

internal class VersionConfigurationDatabaseProvider(private val versionDao: VersionDao) {

    suspend fun get(): LBVersion? {
        // Returns null, without calling the mapper, when nothing was saved under that key.
        return versionDao.get("FIXED_ID")?.mapToLBVersion()
    }

    suspend fun save(version: LBVersion) {
        versionDao.insert(version.mapToVersionRoomEntity("FIXED_ID"))
    }

    suspend fun delete() {
        versionDao.deleteAll()
    }
}
