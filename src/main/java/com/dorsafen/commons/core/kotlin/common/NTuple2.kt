/*
 * Immutable holder of two values with data-class equality and destructuring.
 */
package com.dorsafen.commons.core.kotlin.common

data class NTuple2<out T1, out T2>(val t1: T1, val t2: T2)
