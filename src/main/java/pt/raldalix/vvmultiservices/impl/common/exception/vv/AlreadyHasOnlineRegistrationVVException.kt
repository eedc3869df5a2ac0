/*
 * Raises a failure carrying the localized already-has-online-registration message, read from the
 * given Context's resources.
 */
package pt.raldalix.vvmultiservices.impl.common.exception.vv

import android.content.Context
import pt.talrezo.clientes.R

class AlreadyHasOnlineRegistrationVVException(context: Context) :
    VVException(message = context.getString(R.string.error_already_has_online_registration_1))
