/*
 * Asks the repository for a merchant by id and returns a non-null LBMerchant, unlike
 * GetPersistedMerchantInfoUseCase, whose lookup may return null.
 */
package com.dorsafen.linkbeyond.sdk.domain.entitymanager.usecase.atomic

import com.dorsafen.linkbeyond.sdk.domain.entitymanager.model.LBMerchant
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.repository.IEntityManagerRepository

class FetchMerchantInfoUseCase(
    private val entityManagerRepository: IEntityManagerRepository
) {

    suspend fun execute(merchantId: String) : LBMerchant {
        return entityManagerRepository.fetchMerchantInfo(merchantId = merchantId)
    }
}
