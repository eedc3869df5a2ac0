/*
 * Raises a failure whose message is read from the same business-rules string resource as
 * BusinessRulesVVException.
 */
package pt.raldalix.vvmultiservices.impl.common.exception.vv

import android.content.Context
import pt.talrezo.clientes.R

class InternalServerErrorVVException(context: Context) :
    VVException(message = context.getString(R.string.error_business_rules))
