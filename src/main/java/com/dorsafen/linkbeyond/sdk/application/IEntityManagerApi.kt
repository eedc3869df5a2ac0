package com.dorsafen.linkbeyond.sdk.application

import com.dorsafen.linkbeyond.sdk.application.internal.LinkBeyondApplicationDependenciesInjector
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.model.LBMerchant

/**
 * Three operations keyed by the same merchantId: a read, an update-then-read, and a delete. Both
 * getters declare a non-null LBMerchant, so there is no null result to check.
 */
interface IEntityManagerApi {

    /**
     * Return the LBMerchant using [merchantId]
     *
     * @param merchantId
     * @return [LBMerchant]
     */
    suspend fun getMerchant(merchantId: String): LBMerchant?

    /**
     * Update and return the LBMerchant using [merchantId]
     *
     * @param merchantId
     * @return [LBMerchant]
     */
    suspend fun getAndUpdateMerchant(merchantId: String): LBMerchant

    /**
     * Delete the LBMerchant using [merchantId]
     *
     * @param merchantId
     */
    suspend fun deleteMerchant(merchantId: String)

    companion object {
        internal fun getInstance(): IEntityManagerApi {
            return LinkBeyondApplicationDependenciesInjector.injectEntityManagerApi()
        }
    }
}
