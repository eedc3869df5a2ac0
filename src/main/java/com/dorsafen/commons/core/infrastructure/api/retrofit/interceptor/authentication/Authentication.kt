/*
 * Runtime annotation on service methods naming the authentication type the interceptor should
 * apply.
 */
package com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Authentication(val type: AuthenticationType)
