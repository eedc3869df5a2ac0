/*
 * Validation error whose message is the localized required-field string, read from the context at
 * construction.
 */
package pt.raldalix.vvmultiservices.ui.validation.exception

import android.content.Context

import pt.talrezo.clientes.R

class RequiredFieldException(context: Context) : ValidationException(
        context.getString(R.string.validation_required_field))
