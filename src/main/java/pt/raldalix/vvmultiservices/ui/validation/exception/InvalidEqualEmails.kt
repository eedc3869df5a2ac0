/*
 * Validation failure carrying the validation_emails_does_not_match string as its message.
 */
package pt.raldalix.vvmultiservices.ui.validation.exception

import android.content.Context
import pt.talrezo.clientes.R

class InvalidEqualEmails(context: Context) :
    ValidationException(context.getString(R.string.validation_emails_does_not_match))
