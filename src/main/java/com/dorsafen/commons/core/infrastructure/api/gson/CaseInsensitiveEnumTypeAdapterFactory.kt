/*
 * Gson adapter factory for enum types only: it reads a JSON string by matching its upper-cased
 * form against each constant's upper-cased toString text, and writes that same text.
 */
package com.dorsafen.commons.core.infrastructure.api.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.HashMap
import java.util.Locale

/**
 * Writes enum constants as upper-case names and reads them regardless of case.
 */
internal class CaseInsensitiveEnumTypeAdapterFactory : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        val rawType = type!!.rawType as Class<T>
        // Returning null tells Gson this factory declines the type, so another adapter handles it.
        if (!rawType.isEnum) {
            return null
        }

        // Keys come from toString, not name, so an overridden toString changes the JSON text. If
        // two constants share a key, the later declared one wins.
        val uppercaseToConstant: MutableMap<String?, T> = HashMap()
        for (constant in rawType.enumConstants) {
            uppercaseToConstant.put(constant.toUpperCase(), constant)
        }
        return object : TypeAdapter<T?>() {

            override fun write(out: JsonWriter, value: T?) {
                if (value == null) {
                    out.nullValue()
                } else {
                    out.value(value.toUpperCase())
                }
            }

            override fun read(reader: JsonReader): T? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                // A string that matches no key reads as null instead of throwing.
                return uppercaseToConstant[reader.nextString().toUpperCase()]
            }
        } as TypeAdapter<T>
    }

    private fun Any?.toUpperCase(): String? {
        // Locale.US keeps the mapping the same whatever the device locale is.
        return this?.toString()?.uppercase(Locale.US)
    }
}
