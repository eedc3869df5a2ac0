package com.dorsafen.commons.core.kotlin.common

fun String.toNullIfBlank(): String? = ifBlank { null }

fun String.encodeUTF8(): ByteArray = toByteArray(Charsets.UTF_8)

fun ByteArray.decodeUTF8(): String = toString(Charsets.UTF_8)
