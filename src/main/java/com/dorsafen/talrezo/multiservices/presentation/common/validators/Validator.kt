/*
 * Holds a validation result: value, pass flag and error string resource, defaulting to passing;
 * validatorValue reads a null value as empty.
 */
package com.dorsafen.talrezo.multiservices.presentation.common.validators

import androidx.annotation.StringRes
import com.dorsafen.talrezo.multiservices.presentation.R

data class Validator(
    val value: String? = null,
    val isValid: Boolean = true,
    @StringRes val errorMessageId: Int = R.string.generic_error_mandatory_field
) {
    val validatorValue: String
        get() = value.orEmpty()
}
