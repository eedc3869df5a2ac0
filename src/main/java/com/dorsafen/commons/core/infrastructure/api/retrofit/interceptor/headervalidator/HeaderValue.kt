/*
 * Marks one header by name for checking, required unless isRequired is false; runtime retention
 * keeps it readable by reflection.
 */
package com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.headervalidator

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class HeaderValue(val name: String, val isRequired: Boolean = true)
