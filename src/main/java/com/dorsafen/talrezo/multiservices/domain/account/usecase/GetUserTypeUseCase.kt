/*
 * Returns the repository's user type flow unchanged and adds no flowOn. A null user type therefore
 * reaches the collector as null, and the work runs in the collector's context.
 */
package com.dorsafen.talrezo.multiservices.domain.account.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.multiservices.domain.account.repository.IAccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetUserTypeUseCase @Inject constructor(
    private val accountRepository: IAccountRepository,
) {
    fun execute(): Flow<UserType?> = accountRepository.getUserType()
}
