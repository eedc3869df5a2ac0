/*
 * Forwards a patch update for one secondary profile, chosen by profileId, to the account
 * management repository.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PatchUpdateSecondaryProfileRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.repository.IAccountManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UpdateSecondaryProfileByIdUseCase @Inject constructor(
    private val repository: IAccountManagementRepository,
) {
    /**
     * The Flow carries only Unit, so a collector learns that the update completed or threw, not
     * any new profile data.
     */
    fun execute(profileId: String, request: PatchUpdateSecondaryProfileRequest) : Flow<Unit> =
        repository.updateSecondaryProfileById(profileId, request)
}
