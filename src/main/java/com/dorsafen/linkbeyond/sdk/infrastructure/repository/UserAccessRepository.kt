/*
 * Fetches user access by suspending until the provider's flow emits, then returning that first
 * value. If the flow ends without emitting, this throws NoSuchElementException.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.repository

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.useraccess.LBUserAccess
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.repository.IUserAccessRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.UserAccessDataProvider

import kotlinx.coroutines.flow.first

internal class UserAccessRepository(private val userAccessDataProvider: UserAccessDataProvider) :
    IUserAccessRepository {

    override suspend fun getUserAccess(): LBUserAccess = userAccessDataProvider.getUserAccess().first()

}
