/*
 * Looks up the stored merchant for an id through the repository and passes its result straight
 * back.
 */
package com.dorsafen.linkbeyond.sdk.domain.entitymanager.usecase.atomic

import com.dorsafen.linkbeyond.sdk.domain.entitymanager.model.LBMerchant
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.repository.IEntityManagerRepository

internal class GetPersistedMerchantInfoUseCase(
    private val entityManagerRepository: IEntityManagerRepository
) {

    /**
     * Null means no stored record for that id, the same case DeleteMerchantInfoUseCase checks
     * before deleting.
     */
    suspend fun execute(merchantId: String) : LBMerchant? {
        return entityManagerRepository.getPersistedMerchantInfo(merchantId = merchantId)
    }
}
