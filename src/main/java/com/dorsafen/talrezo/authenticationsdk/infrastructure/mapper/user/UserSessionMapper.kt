/*
 * Builds the stored session from an OAuth2 token response: the access token and its type are
 * copied, and the session type, which the response does not carry, comes from the caller.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.user

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.SessionType
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserSessionEntity
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.oauth2.Oauth2TokenApiResponse
import javax.inject.Inject

class UserSessionMapper @Inject constructor() {
    fun mapToUserSession(entity: Oauth2TokenApiResponse, sessionType: SessionType) =
        UserSessionEntity(
            token = entity.accessToken,
            tokenType = entity.tokenType,
            type = sessionType
        )
}
