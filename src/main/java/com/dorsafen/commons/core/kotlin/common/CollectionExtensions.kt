/*
 * isSingle is true only for exactly one element; a single null element gives false, because
 * singleOrNull then yields null.
 */
package com.dorsafen.commons.core.kotlin.common

fun Collection<*>?.isSingle(): Boolean = this?.singleOrNull()?.let { true } ?: false
fun Collection<*>?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()
