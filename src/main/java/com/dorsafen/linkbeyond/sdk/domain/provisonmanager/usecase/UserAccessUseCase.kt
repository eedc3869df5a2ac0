/*
 * Supplies the LBUserAccess that the four other use cases here attach to their requests, by
 * delegating straight to the repository.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.useraccess.LBUserAccess
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.repository.IUserAccessRepository

class UserAccessUseCase(private val userAccessRepository: IUserAccessRepository) {
    suspend fun execute(): LBUserAccess = userAccessRepository.getUserAccess()
}
