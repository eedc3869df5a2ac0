/*
 * Feeds the stored session into a shared header interceptor. Collectors started at construction
 * push each new token and token type to the base class, and refresh requests are delegated to the
 * repository.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.interceptor

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.GenericAuthenticationHeaderInterceptor
import com.dorsafen.talrezo.authenticationsdk.infrastructure.repository.AuthenticationRepository
import com.dorsafen.talrezo.authenticationsdk.infrastructure.sharedpreferences.SessionDataProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@Singleton
class SessionAuthenticationHeaderInterceptor @Inject internal constructor(
    private val sessionDataProvider: SessionDataProvider,
    private val authenticationRepository: AuthenticationRepository,
    coroutineScope: CoroutineScope
) : GenericAuthenticationHeaderInterceptor() {

    init {
        // The collectors live as long as the injected scope, and setSession and setTokenType are
        // not called until each flow's first value arrives.
        coroutineScope.launch {
            sessionDataProvider.token
                .distinctUntilChanged()
                .collect {
                    setSession(it)
                }
        }
        coroutineScope.launch {
            sessionDataProvider.tokenType
                .distinctUntilChanged()
                .collect {
                    setTokenType(it)
                }
        }
    }

    override suspend fun refreshAuthentication() {
        // Suspends until refreshToken emits its first value or completes, then drops the value;
        // firstOrNull cancels any later emissions.
        authenticationRepository
            .refreshToken()
            .firstOrNull()
    }

    override fun mustHaveAnnotation(): Boolean {
        return true
    }
}
