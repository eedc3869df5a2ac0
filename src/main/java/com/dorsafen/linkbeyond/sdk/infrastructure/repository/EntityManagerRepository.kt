/*
 * Combines a remote provider for fetching merchant details with a local database provider that
 * reads, saves and deletes stored merchants. Fetching does not save, so a caller wanting a cached
 * copy must pass the result to saveMerchantInfo itself.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.repository

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.model.LBMerchant
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.repository.IEntityManagerRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider.EntityManagerDatabaseProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.EntityManagerRemoteDataProvider
import kotlinx.coroutines.flow.first

class EntityManagerRepository constructor(
    private val entityManagerRemoteDataProvider: Lazy<EntityManagerRemoteDataProvider>,
    private val entityManagerDatabaseProvider: EntityManagerDatabaseProvider
) : IEntityManagerRepository {
    @Throws(NetworkException::class)
    override suspend fun fetchMerchantInfo(merchantId: String): LBMerchant {
        // Reading value creates the remote provider on first access and reuses it afterwards.
        return entityManagerRemoteDataProvider.value.merchantInfo(merchantId).first()
    }

    override suspend fun getPersistedMerchantInfo(merchantId: String): LBMerchant? {
        // A merchant that is not stored comes back as null; unlike the bootstrap configuration
        // read, no default replaces it.
        return entityManagerDatabaseProvider.get(merchantId)
    }

    override suspend fun saveMerchantInfo(merchant: LBMerchant) {
        entityManagerDatabaseProvider.save(merchant)
    }

    override suspend fun deleteMerchantInfo(merchant: LBMerchant) {
        entityManagerDatabaseProvider.delete(merchant)
    }
}
