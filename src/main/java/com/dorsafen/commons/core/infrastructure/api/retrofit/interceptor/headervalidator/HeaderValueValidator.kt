/*
 * Put on a method to list the HeaderValue entries the interceptor checks; runtime retention lets
 * reflection find it.
 */
package com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.headervalidator

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class HeaderValueValidator(val headerValue: Array<HeaderValue>)
