/*
 * Declares suspend operations to fetch a merchant by id, persist it, read a persisted copy back
 * and delete it.
 */
package com.dorsafen.linkbeyond.sdk.domain.entitymanager.repository

import com.dorsafen.linkbeyond.sdk.domain.entitymanager.model.LBMerchant

interface IEntityManagerRepository {
    /**
     * Unlike the persisted lookup, this returns a non-null merchant.
     */
    suspend fun fetchMerchantInfo(merchantId: String): LBMerchant

    suspend fun saveMerchantInfo(
        merchant: LBMerchant
    )

    suspend fun getPersistedMerchantInfo(
        merchantId: String
    ): LBMerchant?

    suspend fun deleteMerchantInfo(merchant: LBMerchant)
}
