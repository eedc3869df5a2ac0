/*
 * Raises a failure whose message is the localized business-rules string, resolved at construction.
 */
package pt.raldalix.vvmultiservices.impl.common.exception.vv

import android.content.Context
import pt.talrezo.clientes.R

class BusinessRulesVVException(context: Context) :
    VVException(message = context.getString(R.string.error_business_rules))
