package com.dorsafen.commons.core.infrastructure.api.retrofit

/**
 * Marks a Retrofit method whose "204 No Content" answer [interceptor.NoContentInterceptor] turns into an
 * empty "200 OK" JSON body.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Http204ToEmptyHttp200Converter
