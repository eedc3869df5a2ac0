/*
 * Supplies the default request language and builds the header map shared by the request use cases,
 * with a fixed JSON content type.
 */
package com.dorsafen.talrezo.tipsdk

internal const val LANGUAGE = "pt"

internal fun getLANGUAGE(): String {
    return LANGUAGE
}

internal fun getTipRequestHeaders(authorization: String, language: String): Map<String, String> {
    return mapOf(
        "Authorization" to authorization,
        "Content-Type" to "application/json",
        "Accept-Language" to language
    )
}
