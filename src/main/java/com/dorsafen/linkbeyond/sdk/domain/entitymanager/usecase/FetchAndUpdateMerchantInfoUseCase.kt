/*
 * Fetches a merchant by id, saves it, and then returns the fetched object, with both steps running
 * one after the other inside one suspend call.
 */
package com.dorsafen.linkbeyond.sdk.domain.entitymanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.entitymanager.model.LBMerchant
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.usecase.atomic.FetchMerchantInfoUseCase
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.usecase.atomic.SaveMerchantInfoUseCase

class FetchAndUpdateMerchantInfoUseCase(
    private val fetchMerchantInfoUseCase: FetchMerchantInfoUseCase,
    private val saveMerchantInfoUseCase: SaveMerchantInfoUseCase
) {
    suspend fun execute(merchantId: String): LBMerchant {
        val merchant = fetchMerchantInfoUseCase.execute(merchantId)
        // If saving throws, the fetched merchant is not returned and the exception reaches the
        // caller.
        saveMerchantInfoUseCase.execute(merchant)
        return merchant
    }
}
