/*
 * Allows only ASCII letters, digits, spaces and À–ÿ characters; empty input matches too, so
 * AliasValidator checks emptiness first.
 */
package com.dorsafen.talrezo.multiservices.presentation.common.validators

import com.dorsafen.talrezo.multiservices.presentation.R

class SpecialCharactersValidator(private val value: String) {
    fun validate() = Validator(
        value,
        value.matches("^[a-zA-ZÀ-ÿ0-9 ]*\$".toRegex()),
        R.string.digital_services_alias_special_characters_error_message
    )
}
