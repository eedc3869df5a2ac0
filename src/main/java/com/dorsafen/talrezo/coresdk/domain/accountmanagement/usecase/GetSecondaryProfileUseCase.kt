/*
 * Exposes one secondary profile lookup as a Flow taken from the account management repository,
 * with the repository's upstream work moved onto the injected dispatcher.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.SecondaryProfileModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.repository.IAccountManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetSecondaryProfileUseCase @Inject constructor(
    private val repository: IAccountManagementRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * flowOn only changes the context of the operators above it, so collection itself still runs
     * in the caller's context.
     */
    fun execute(profileId: String) : Flow<SecondaryProfileModel> =
        repository.getSecondaryProfile(profileId).flowOn(dispatcher)
}
