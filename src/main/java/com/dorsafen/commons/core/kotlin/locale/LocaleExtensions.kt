/*
 * Shared Portuguese-language, Portugal-region locale, the default for number formatting.
 */
package com.dorsafen.commons.core.kotlin.locale

import java.util.Locale

val localePortugal: Locale = Locale.Builder()
    .setLanguage("pt")
    .setRegion("PT")
    .build()
