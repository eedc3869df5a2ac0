/*
 * Maps the session token flow to decoded JWTs, emitting null while no token is stored.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.jwt

import com.dorsafen.talrezo.authenticationsdk.infrastructure.sharedpreferences.SessionDataProvider
import com.auth0.android.jwt.JWT

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class JwtDataProvider @Inject constructor(
    private val sessionDataProvider: SessionDataProvider
) {

    /**
     * Decodes on each emission. A token that JWT cannot parse makes its constructor throw, and
     * that exception reaches the collector.
     */
    val jwtDecodedToken: Flow<JWT?>
        get() = sessionDataProvider.token.map { token ->
            token?.let { JWT(it) }
        }
}
