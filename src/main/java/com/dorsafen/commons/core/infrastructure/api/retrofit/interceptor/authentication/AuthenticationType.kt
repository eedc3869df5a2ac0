/*
 * Authentication kinds that each interceptor subclass matches against method annotations.
 */
package com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication

enum class AuthenticationType {
    GENERIC,
    BEARER,
    BASIC
}
