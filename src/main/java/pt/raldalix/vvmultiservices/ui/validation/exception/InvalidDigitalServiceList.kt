/*
 * Validation failure whose message is the validation_invalid_digital_service string, read from the
 * given context.
 */
package pt.raldalix.vvmultiservices.ui.validation.exception

import android.content.Context
import pt.talrezo.clientes.R

class InvalidDigitalServiceList(context: Context) :
    ValidationException(context.getString(R.string.validation_invalid_digital_service))
