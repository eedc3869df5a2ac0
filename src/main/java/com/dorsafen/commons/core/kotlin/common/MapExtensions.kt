/*
 * Treats a null map and an empty map alike as empty.
 */
package com.dorsafen.commons.core.kotlin.common

fun Map<*, *>?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}
