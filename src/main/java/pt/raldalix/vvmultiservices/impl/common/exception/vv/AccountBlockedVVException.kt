/*
 * Raises a failure whose message is the localized account-blocked string, resolved when
 * constructed.
 */
package pt.raldalix.vvmultiservices.impl.common.exception.vv

import android.content.Context
import pt.talrezo.clientes.R

class AccountBlockedVVException(context: Context) :
    VVException(message = context.getString(R.string.error_account_blocked))
