/*
 * Raises a failure carrying the localized VVM email-already-exists message, resolved from Context
 * at construction.
 */
package pt.raldalix.vvmultiservices.impl.common.exception.vv

import android.content.Context
import pt.talrezo.clientes.R

class VVMEmailAlreadyExistsVVException(context: Context) :
    VVException(message = context.getString(R.string.error_vvm_email_already_exists))
