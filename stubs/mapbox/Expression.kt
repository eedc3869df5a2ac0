// Stand-in for the Mapbox style expression builder (com.mapbox.maps:android is not served): an operator and its
// arguments, kept on the layers that the app builds.
package com.mapbox.maps.extension.style.expressions.generated

/**
 * Keeps an operator and its argument list, and prints them as a bracketed array, quoting string
 * literals and key names; nothing evaluates it.
 */
class Expression private constructor(val operator: String, val arguments: List<Any>) {

    override fun toString(): String = "[\"$operator\"" + arguments.joinToString("") { ", $it" } + "]"

    companion object {
        fun literal(value: Any) = Expression("literal", listOf(if (value is String) "\"$value\"" else value))
        fun get(key: String) = Expression("get", listOf("\"$key\""))
        fun has(key: String) = Expression("has", listOf("\"$key\""))
        fun eq(left: Expression, right: Expression) = Expression("==", listOf(left, right))
        fun gt(left: Expression, right: Expression) = Expression(">", listOf(left, right))
        fun all(vararg expressions: Expression) = Expression("all", expressions.toList())
        fun any(vararg expressions: Expression) = Expression("any", expressions.toList())
        fun match(vararg expressions: Expression) = Expression("match", expressions.toList())
        fun switchCase(vararg expressions: Expression) = Expression("case", expressions.toList())
        fun rgb(red: Double, green: Double, blue: Double) = Expression("rgb", listOf(red, green, blue))
        fun toString(input: Expression) = Expression("to-string", listOf(input))
    }
}
