/*
 * Validation failure whose message is the validation_invalid_plate string, read from the given
 * context.
 */
package pt.raldalix.vvmultiservices.ui.validation.exception

import android.content.Context
import pt.talrezo.clientes.R

class InvalidPlateException(context: Context) :
    ValidationException(message = context.getString(R.string.validation_invalid_plate))
