/*
 * Keeps a list of LBType records through TypesDao; unlike the sibling providers keyed by a
 * constant id, rows carry their own key, so get looks one up by a caller-supplied id.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBType
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.TypesDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToLBType
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToTypeRoomEntity

internal class TypesConfigurationDatabaseProvider(private val typesDao: TypesDao) {

    suspend fun get(id: String): LBType? {
        return typesDao.get(id)?.mapToLBType()
    }

    suspend fun getAll(): List<LBType> {
        return typesDao.getAll().map { it.mapToLBType() }
    }

    suspend fun save(types: List<LBType>) {
        // The mapped entities go in as one array in a single insertAll call.
        typesDao.insertAll(
            types.map { it.mapToTypeRoomEntity() }.toTypedArray()
        )
    }

    suspend fun delete() {
        typesDao.deleteAll()
    }
}
