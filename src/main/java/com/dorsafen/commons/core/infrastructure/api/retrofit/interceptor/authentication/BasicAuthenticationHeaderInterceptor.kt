/*
 * Supplies a Basic credential built by OkHttp's Credentials.basic and accepts only BASIC-annotated
 * methods, plus unannotated ones unless mustHaveAnnotation is overridden.
 */
package com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication

import okhttp3.Credentials

open class BasicAuthenticationHeaderInterceptor : AbstractAuthenticationHeaderInterceptor() {

    /**
     * Holds the complete header value, Basic prefix included; it is null until setCredentials is
     * called or after clearCredentials, and then requests go out without the header.
     */
    private var basicCredentials: String? = null

    fun setCredentials(username: String, password: String) {
        basicCredentials = Credentials.basic(username, password)
    }

    fun clearCredentials() {
        basicCredentials = null
    }

    override fun getAuthorizationHeaderValue(): String? {
        return basicCredentials
    }

    override fun getAllowedAuthorizationTypes(): List<AuthenticationType> {
        return listOf(AuthenticationType.BASIC)
    }
}
