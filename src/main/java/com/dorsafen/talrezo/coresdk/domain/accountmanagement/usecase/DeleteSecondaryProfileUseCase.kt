/*
 * Deletes a secondary profile by calling inactivateSecondaryProfileById. Because there is no
 * flowOn, the work runs in the collector's context.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.repository.IAccountManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DeleteSecondaryProfileUseCase @Inject constructor(
    private val accountManagementRepository: IAccountManagementRepository
) {
    fun execute(profileId: String): Flow<Unit> = accountManagementRepository.inactivateSecondaryProfileById(profileId)
}
