package com.dorsafen.talrezo.multiservices.presentation.common.validators

/**
 * An empty alias reports the mandatory-field message, since the character pattern also accepts
 * empty input.
 */
class AliasValidator(private val value: String) {
    // Returns the empty-check result when it fails, otherwise the special-characters check result
    fun validate() =
        EmptyValidator(value).validate().takeIf { !it.isValid }
            ?: SpecialCharactersValidator(value).validate()
}
