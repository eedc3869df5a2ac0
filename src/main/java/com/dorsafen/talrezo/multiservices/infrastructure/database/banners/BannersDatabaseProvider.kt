/*
 * Bridges domain banner models and the Banners table, mapping writes into one row entity and
 * reducing reads to that row.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.database.banners

import com.dorsafen.talrezo.multiservices.domain.banners.model.CollectionBannerModel
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.banners.BannersMapper

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class BannersDatabaseProvider @Inject constructor(
    private val bannersDao: BannersDao,
    private val bannersMapper: BannersMapper
) {

    suspend fun insertAll(banners: CollectionBannerModel) {
        bannersDao.deleteAllAndInsertAll(bannersMapper.mapToBannersRoomLocalEntity(banners))
    }

    /**
     * Emits null on an empty table.
     */
    fun getAll(): Flow<BannersRoomLocalEntity?> = bannersDao.getAll().map { it.firstOrNull() }

    /**
     * Deletion runs only when the flow is collected, then Unit is emitted once.
     */
    fun clearBannersData() = flow {
        bannersDao.deleteAll()
        emit(Unit)
    }
}
