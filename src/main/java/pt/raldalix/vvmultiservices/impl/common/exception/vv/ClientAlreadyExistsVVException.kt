/*
 * Raises a failure carrying the localized client-already-exists message, resolved from Context at
 * construction.
 */
package pt.raldalix.vvmultiservices.impl.common.exception.vv

import android.content.Context
import pt.talrezo.clientes.R

class ClientAlreadyExistsVVException(context: Context) :
    VVException(message = context.getString(R.string.error_client_already_exists))
