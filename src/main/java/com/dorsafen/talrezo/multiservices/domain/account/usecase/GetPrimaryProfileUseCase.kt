/*
 * Fetches the primary profile, which needs no arguments, and runs the repository flow on
 * ioDispatcher through flowOn, so the collector's own dispatcher does none of the repository work.
 */
package com.dorsafen.talrezo.multiservices.domain.account.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryProfileModel
import com.dorsafen.talrezo.multiservices.domain.account.repository.IAccountRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetPrimaryProfileUseCase @Inject constructor(
    private val accountRepository: IAccountRepository,
    private val ioDispatcher: CoroutineDispatcher
) {

    fun execute(): Flow<PrimaryProfileModel> =
        accountRepository.getPrimaryProfile().flowOn(ioDispatcher)
}
