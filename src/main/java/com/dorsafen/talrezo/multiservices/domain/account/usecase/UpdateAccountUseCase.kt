/*
 * Builds an AccountUpdateRequest from an optional phone number and alias, sends it through the
 * repository and runs the repository flow on ioDispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.account.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.AccountUpdateRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PrimaryProfilePatchRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountModel
import com.dorsafen.talrezo.multiservices.domain.account.repository.IAccountRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class UpdateAccountUseCase @Inject constructor(
    private val accountRepository: IAccountRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Both arguments default to null, so execute() with no arguments sends a request with no phone
     * number and no profile patch.
     */
    fun execute(
        phoneNumber: String? = null,
        alias: String? = null
    ): Flow<AccountModel> =
        accountRepository.updateAccount(
            AccountUpdateRequest(
                phoneNumber,
                alias?.let {
                    // Only a non-null alias produces a profile patch: alias "Ann" becomes
                    // PrimaryProfilePatchRequest("Ann", null), and a null alias leaves that field
                    // null. An empty string is still non-null, so it is sent as a patch.
                    PrimaryProfilePatchRequest(
                        it,
                        null
                    )
                }
            )
        ).flowOn(ioDispatcher)
}
