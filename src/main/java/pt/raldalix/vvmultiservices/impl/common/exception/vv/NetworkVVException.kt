/*
 * Raises a network failure that fills both title and message from localized resources.
 */
package pt.raldalix.vvmultiservices.impl.common.exception.vv

import android.content.Context
import pt.talrezo.clientes.R

/**
 * The only subclass shown here that passes a non-empty title alongside the message.
 */
class NetworkVVException(context: Context) :
    VVException(
        title = context.getString(R.string.error_network_title),
        message = context.getString(R.string.error_network_message)
    )
