/*
 * Checks only for emptiness, so whitespace-only input such as " " passes; a failure carries the
 * mandatory-field message.
 */
package com.dorsafen.talrezo.multiservices.presentation.common.validators

import com.dorsafen.talrezo.multiservices.presentation.R

class EmptyValidator(private val value: String) {
    fun validate() = Validator(
        value,
        value.isNotEmpty(),
        R.string.generic_error_mandatory_field
    )
}
