/*
 * Validation failure whose message is the validation_invalid_portuguese_phone_number string, read
 * from the given context.
 */
package pt.raldalix.vvmultiservices.ui.validation.exception

import android.content.Context
import pt.talrezo.clientes.R

class InvalidPortuguesePhoneNumberException(context: Context) :
    ValidationException(context.getString(R.string.validation_invalid_portuguese_phone_number))
