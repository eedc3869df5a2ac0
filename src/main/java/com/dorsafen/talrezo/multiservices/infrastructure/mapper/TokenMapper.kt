/*
 * Builds a TokenEntity from the token and token type of a user session that may be null.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserSessionEntity
import com.dorsafen.talrezo.multiservices.domain.authentication.model.TokenEntity
import javax.inject.Inject

class TokenMapper @Inject constructor() {

    /**
     * A null session or null fields give empty strings, so callers receive an empty token rather
     * than null.
     */
    fun mapToTokenEntity(entity: UserSessionEntity?): TokenEntity {
        return TokenEntity(
            entity?.token.orEmpty(),
            entity?.tokenType.orEmpty()
        )
    }
}
