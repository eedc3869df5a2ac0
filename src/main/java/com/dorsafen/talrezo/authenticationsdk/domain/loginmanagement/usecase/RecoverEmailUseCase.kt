/*
 * Looks up the account email for a NIF through the repository. It emits a RecoverEmailEntity that
 * reports whether an account exists, the email and whether the holder is a client.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase

import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.model.RecoverEmailEntity
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.repository.ILoginManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class RecoverEmailUseCase @Inject constructor(
    private val loginManagementRepository: ILoginManagementRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * flowOn moves only the repository flow onto ioDispatcher. Emissions and errors pass through
     * as they are.
     */
    fun execute(nif: String, isForeign: Boolean): Flow<RecoverEmailEntity> =
        loginManagementRepository
            .recoverEmail(
                nif = nif,
                isForeign = isForeign
            )
            .flowOn(ioDispatcher)
}
