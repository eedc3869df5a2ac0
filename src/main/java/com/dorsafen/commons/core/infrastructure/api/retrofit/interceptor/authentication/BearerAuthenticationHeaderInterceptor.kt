/*
 * Sends "Bearer" plus the session set by setSession, for BEARER-annotated or, by default,
 * unannotated methods.
 */
package com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication

open class BearerAuthenticationHeaderInterceptor : AbstractAuthenticationHeaderInterceptor() {

    private var session: String? = null

    /**
     * The prefix means the result is never blank, so the base class always treats a token as
     * present.
     */
    override fun getAuthorizationHeaderValue(): String {
        return "$BEARER_HEADER $session"
    }

    override fun getAllowedAuthorizationTypes(): List<AuthenticationType> {
        return listOf(AuthenticationType.BEARER)
    }

    fun setSession(session: String?) {
        this.session = session
    }

    companion object {
        const val BEARER_HEADER = "Bearer"
    }
}
