package com.dorsafen.linkbeyond.sdk.application.internal.entitymanager

import com.dorsafen.linkbeyond.sdk.application.IEntityManagerApi
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.model.LBMerchant
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.usecase.FetchAndUpdateMerchantInfoUseCase
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.usecase.atomic.DeleteMerchantInfoUseCase
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.usecase.atomic.GetPersistedMerchantInfoUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of [IEntityManagerApi].
 *
 * Delegates all calls to the corresponding domain use cases, running each
 * operation on [Dispatchers.IO] to keep the calling thread unblocked.
 *
 * @property getPersistedMerchantInfoUseCase Use case for returning the locally
 *   stored merchant.
 * @property fetchAndUpdateMerchantInfoUseCase Use case for fetching the merchant
 *   and persisting the result locally.
 * @property deleteMerchantInfoUseCase Use case for removing the merchant entry
 *   from persistent storage.
 */
internal class EntityManagerApi constructor(
    private val getPersistedMerchantInfoUseCase: GetPersistedMerchantInfoUseCase,
    private val fetchAndUpdateMerchantInfoUseCase: FetchAndUpdateMerchantInfoUseCase,
    private val deleteMerchantInfoUseCase: DeleteMerchantInfoUseCase,
) : IEntityManagerApi {

    /**
     * Returns the persisted [LBMerchant] for the given id.
     *
     * @param merchantId The identifier of the merchant to retrieve.
     */
    override suspend fun getMerchant(merchantId: String): LBMerchant? =
        withContext(Dispatchers.IO) {
            // merchantId is forwarded unchanged, including null, so the use case decides how null
            // is treated. Callers must handle a null result.
            getPersistedMerchantInfoUseCase.execute(merchantId)
        }

    /**
     * Fetches [merchantId], persists the result to local storage, and returns it.
     *
     * @param merchantId The identifier of the merchant to fetch and cache.
     */
    override suspend fun getAndUpdateMerchant(merchantId: String): LBMerchant =
        withContext(Dispatchers.IO) {
            // The non-null return type means this never yields null; any exception from the use
            // case propagates out of withContext to the caller.
            fetchAndUpdateMerchantInfoUseCase.execute(merchantId)
        }

    /**
     * Deletes the persisted entry for [merchantId] from local storage.
     *
     * @param merchantId The identifier of the merchant to remove.
     */
    override suspend fun deleteMerchant(merchantId: String): Unit =
        withContext(Dispatchers.IO) {
            // Because the declared type is Unit, the block discards whatever execute returns.
            deleteMerchantInfoUseCase.execute(merchantId)
        }
}
