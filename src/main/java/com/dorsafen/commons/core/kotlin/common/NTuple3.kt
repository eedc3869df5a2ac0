/*
 * Immutable holder of three values with data-class equality and destructuring.
 */
package com.dorsafen.commons.core.kotlin.common

data class NTuple3<out T1, out T2, out T3>(val t1: T1, val t2: T2, val t3: T3)
