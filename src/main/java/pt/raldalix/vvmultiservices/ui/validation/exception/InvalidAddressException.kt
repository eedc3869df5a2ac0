/*
 * Validation failure whose message is the address_chars_limit string, read from the given context.
 */
package pt.raldalix.vvmultiservices.ui.validation.exception

import android.content.Context
import pt.talrezo.clientes.R

class InvalidAddressException(context: Context) :
    ValidationException(message = context.getString(R.string.address_chars_limit))
