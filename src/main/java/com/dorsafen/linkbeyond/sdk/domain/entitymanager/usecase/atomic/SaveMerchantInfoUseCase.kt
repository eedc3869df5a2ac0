/*
 * Stores the given merchant by handing it to the repository's save call, with no checks of its
 * own.
 */
package com.dorsafen.linkbeyond.sdk.domain.entitymanager.usecase.atomic

import com.dorsafen.linkbeyond.sdk.domain.entitymanager.model.LBMerchant
import com.dorsafen.linkbeyond.sdk.domain.entitymanager.repository.IEntityManagerRepository

class SaveMerchantInfoUseCase(
    private val entityManagerRepository: IEntityManagerRepository
) {

    /**
     * Since execute returns Unit, the returned repository call must also yield Unit.
     */
    suspend fun execute(merchant: LBMerchant) {
        return entityManagerRepository.saveMerchantInfo(merchant = merchant)
    }
}
