/*
 * Validation failure whose message is the validation_passwords_does_not_match string, read from
 * the given context.
 */
package pt.raldalix.vvmultiservices.ui.validation.exception

import android.content.Context
import pt.talrezo.clientes.R

class InvalidPasswordDoesNotMatch(context: Context) :
    ValidationException(message = context.getString(R.string.validation_passwords_does_not_match))
