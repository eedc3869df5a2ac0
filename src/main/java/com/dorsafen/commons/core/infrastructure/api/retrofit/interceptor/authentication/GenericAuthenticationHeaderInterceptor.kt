/*
 * Sends a caller-chosen token type and session as the Authorization value, for GENERIC-annotated
 * or, by default, unannotated methods.
 */
package com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication

open class GenericAuthenticationHeaderInterceptor : AbstractAuthenticationHeaderInterceptor() {

    private var session: String? = null
    private var tokenType: String? = null

    /**
     * Each part is interpolated with a single space between them; for example, the type Token and
     * the session abc give "Token abc". The space keeps the result non-blank.
     */
    override fun getAuthorizationHeaderValue(): String? =
        "$tokenType $session"

    override fun getAllowedAuthorizationTypes(): List<AuthenticationType> {
        return listOf(AuthenticationType.GENERIC)
    }

    fun setSession(session: String?) {
        this.session = session
    }

    fun setTokenType(tokenType: String?) {
        this.tokenType = tokenType
    }
}
