/*
 * Serializes any object to JSON, and parses JSON into a reified type, with a fresh Gson built on
 * each call. Callers configure the GsonBuilder through a lambda; a TypeAdapterFactory, when given,
 * is registered before that lambda runs.
 */
package com.dorsafen.commons.core.kotlin.gson

import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

fun Any.toJson(
    block: (GsonBuilder) -> Unit
): String {
    val builder = GsonBuilder()
    block(builder)
    return builder.create().toJson(this)
}

fun Any.toJson(
    factory: TypeAdapterFactory,
    block: (GsonBuilder) -> Unit = { GsonBuilder() }
): String {
    // Delegates to the lambda overload, so the factory is registered first and the caller's block
    // can still add settings.
    return this.toJson { builder ->
        builder.registerTypeAdapterFactory(factory)
        block(builder)
    }
}

inline fun <reified T> String?.fromJson(
    block: (GsonBuilder) -> Unit
): T {
    val builder = GsonBuilder()
    block(builder)
    // The anonymous TypeToken subclass keeps the full reified type, including generic arguments
    // such as List<Foo>, which a plain class literal would lose.
    return builder.create().fromJson(this, object : TypeToken<T>() {}.type)
}

inline fun <reified T> String?.fromJson(
    factory: TypeAdapterFactory,
    block: (GsonBuilder) -> Unit = { GsonBuilder() }
): T {
    val builder = GsonBuilder()
    builder.registerTypeAdapterFactory(factory)
    block(builder)
    return builder.create().fromJson(this, object : TypeToken<T>() {}.type)
}
