/*
 * Supported languages, each paired with its lowercase two-letter code.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.model

import java.io.Serializable

enum class LanguageEntity(val value: String): Serializable {
    PT(value = "pt"),
    EN(value = "en")
}
