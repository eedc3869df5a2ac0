/*
 * Enum helpers that iterate all constants of a type and test membership against vararg constants.
 */
package com.dorsafen.commons.core.kotlin.common

inline fun <reified T : Enum<T>> iterator(): Iterator<T> = enumValues<T>().iterator()

fun <T : Enum<T>> Enum<T>.equalsAtLeastOne(vararg args: T) = args.contains(this)


fun <T : Enum<T>> Collection<Enum<T>>.containsAtLeastOne(vararg args: T): Boolean {
    return args.any { this.contains(it) }
}
