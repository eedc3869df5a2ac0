/*
 * Deletes a stored merchant by id: the persisted record is loaded first, and that record, not the
 * id, is handed to the repository's delete call.
 */
package com.dorsafen.linkbeyond.sdk.domain.entitymanager.usecase.atomic

import com.dorsafen.linkbeyond.sdk.domain.entitymanager.repository.IEntityManagerRepository

internal class DeleteMerchantInfoUseCase(
    private val entityManagerRepository: IEntityManagerRepository
) {

    suspend fun execute(merchantId: String) {
        // reload merchant from db
        val persistedMerchant = entityManagerRepository.getPersistedMerchantInfo(merchantId = merchantId)

        // A missing record makes the call a silent no-op.
        if (persistedMerchant != null) {
            // delete merchant
            entityManagerRepository.deleteMerchantInfo(
                merchant = persistedMerchant
            )
        }
    }
}
