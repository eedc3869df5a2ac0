/*
 * Contract for obtaining the current LBUserAccess through a suspending call.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.repository

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.useraccess.LBUserAccess

interface IUserAccessRepository {
    suspend fun getUserAccess(): LBUserAccess
}
