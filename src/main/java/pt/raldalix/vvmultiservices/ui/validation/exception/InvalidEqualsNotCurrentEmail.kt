/*
 * Validation failure whose message is the new_email_is_the_same_that_current string, read from the
 * given context.
 */
package pt.raldalix.vvmultiservices.ui.validation.exception

import android.content.Context
import pt.talrezo.clientes.R

class InvalidEqualsNotCurrentEmail(context: Context) :
    ValidationException(context.getString(R.string.new_email_is_the_same_that_current))
