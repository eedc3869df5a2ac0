/*
 * Reads the user's profile from the claims of a decoded JWT, looking each one up by the fixed keys
 * in the companion object. String claims stay nullable, while the account type and collaborator
 * flag get extra handling.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.user

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserInfoEntity
import com.auth0.android.jwt.JWT
import javax.inject.Inject

class UserInfoMapper @Inject constructor() {
    fun mapToUserSession(jwtToken: JWT): UserInfoEntity {
        val name = jwtToken.getClaim(NAME_KEY).asString()
        val email = jwtToken.getClaim(EMAIL_KEY).asString()
        val clientId = jwtToken.getClaim(CLIENT_ID_KEY).asString()
        val userId = jwtToken.getClaim(USER_ID_KEY).asString()
        val crmClientId = jwtToken.getClaim(CRM_CLIENT_ID_KEY).asString()
        // An empty account_type claim is treated as absent and gives null instead of reaching
        // valueOf, which would throw; a non-empty value that names no AccountType constant still
        // throws.
        val accountType = jwtToken
            .getClaim(ACCOUNT_TYPE)
            .asString()
            ?.takeIf { it.isNotEmpty() }
            ?.let { AccountType.valueOf(it) }
        // When asBoolean gives null, the user is treated as not a collaborator.
        val isCollaborator = jwtToken.getClaim(COLLABORATOR_KEY).asBoolean() ?: false
        return UserInfoEntity(
            name = name,
            email = email,
            clientId = clientId,
            userId = userId,
            crmClientId = crmClientId,
            isCollaborator = isCollaborator,
            accountType = accountType
        )
    }

    companion object {
        private const val EMAIL_KEY = "email"
        private const val NAME_KEY = "name"
        private const val CLIENT_ID_KEY = "client_id"
        private const val USER_ID_KEY = "user_id"
        private const val COLLABORATOR_KEY = "is_collaborator"
        private const val CRM_CLIENT_ID_KEY = "crm_client_id"
        private const val ACCOUNT_TYPE = "account_type"
    }
}
