/*
 * Raises a data-policy failure: a non-null caller message wins, and only null falls back to the
 * localized default.
 */
package pt.raldalix.vvmultiservices.impl.common.exception.vv

import android.content.Context
import pt.talrezo.clientes.R

class DataPolicyVVException(context: Context, message: String?) :
    VVException(message = message ?: context.getString(R.string.error_data_policy_violation))
