/*
 * Validation error whose message is the localized phone-number-already-in-use string, resolved
 * from the given context.
 */
package pt.raldalix.vvmultiservices.ui.validation.exception

import android.content.Context

import pt.talrezo.clientes.R

class PhoneNumberAlreadyInUseException(context: Context) : ValidationException(
        context.getString(R.string.validation_phone_number_already_in_use))
