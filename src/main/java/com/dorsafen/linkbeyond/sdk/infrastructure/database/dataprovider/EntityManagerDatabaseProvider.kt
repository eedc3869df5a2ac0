/*
 * Stores merchants keyed by a merchant id instead of one fixed key. Each domain object is mapped
 * to a Room entity on write and mapped back on read.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.entitymanager.model.LBMerchant
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.MerchantDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.merchant.mapToLBMerchant
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.merchant.mapToMerchantRoomEntity

class EntityManagerDatabaseProvider(
    private val merchantDao: MerchantDao,
) {
    /**
     * Null when the DAO finds no merchant for the id.
     */
    suspend fun get(merchantId: String): LBMerchant? =
        merchantDao
            .get(merchantId = merchantId)?.mapToLBMerchant()

    suspend fun getAll(): List<LBMerchant> =
        merchantDao
            .getAll()
            .map {
                it.mapToLBMerchant()
            }

    suspend fun save(merchant: LBMerchant) {
        merchantDao
            .insert(
                merchant
                    .mapToMerchantRoomEntity()
            )
    }

    /**
     * The merchant is mapped to an entity first, and the DAO decides which stored row that entity
     * matches.
     */
    suspend fun delete(merchant: LBMerchant) {
        merchantDao
            .delete(
                merchant
                    .mapToMerchantRoomEntity()
            )
    }
}
