/*
 * Stores and reloads one LBOfflineBootstrap through OfflineOperatorInfoDao, mapping it to an
 * offline-operator Room entity and back. Both save and get use the constant "FIXED_ID" key, so the
 * stored entry is a single slot, not a list keyed by operator.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOfflineBootstrap
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.OfflineOperatorInfoDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.offlineoperator.mapToLBOfflineBootstrap
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.offlineoperator.mapToOfflineOperatorInfoRoomEntity

internal class OfflineOperatorInfoDatabaseProvider(
    private val offlineOperatorInfoDao: OfflineOperatorInfoDao,
) {
    /**
     * A null from the DAO gives a null result, because ?. skips mapToLBOfflineBootstrap in that
     * case.
     */
    suspend fun get(): LBOfflineBootstrap? = offlineOperatorInfoDao.get(
        "FIXED_ID",
    )?.mapToLBOfflineBootstrap()

    suspend fun save(offlineBootstrap: LBOfflineBootstrap) {
        // The mapper receives the key, so the inserted entity carries the id that get later
        // requests.
        offlineOperatorInfoDao.insert(
            offlineBootstrap.mapToOfflineOperatorInfoRoomEntity(
                "FIXED_ID"),
        )
    }

    /**
     * Calls deleteAll with no key, unlike get and save.
     */
    suspend fun delete() {
        offlineOperatorInfoDao.deleteAll()
    }
}
