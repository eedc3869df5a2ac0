/*
 * Builds the user access model from the stored server configuration and emits it as a single-value
 * Flow without any network call. The label language becomes lang and the content language becomes
 * alternativeLang.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.useraccess.LBUserAccess
import com.dorsafen.linkbeyond.sdk.infrastructure.sharedpreferences.dataprovider.LinkBeyondServerConfigurationsDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UserAccessDataProvider(private val linkBeyondServerConfigurationsDataProvider: LinkBeyondServerConfigurationsDataProvider) {
    suspend fun getUserAccess(): Flow<LBUserAccess> {
        return flow {
            val lbUserAccess = LBUserAccess(
                lang = linkBeyondServerConfigurationsDataProvider.labelLanguage ?: "",
                alternativeLang = linkBeyondServerConfigurationsDataProvider.contentLanguage ?: "",
                authToken = null
            )
            emit(lbUserAccess)
        }
    }
}
