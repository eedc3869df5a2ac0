/*
 * Turns any Throwable into a user-facing message from string resources, logging it first.
 * Connection failures get a fixed message, and network errors are mapped by server error code,
 * falling back to the server's text or a generic message. The injected application context
 * resolves the strings.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.error

import android.content.Context
import com.dorsafen.commons.core.domain.exception.InvalidConnectionException
import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.kotlin.common.toNullIfBlank
import com.dorsafen.talrezo.authenticationsdk.presentation.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class ErrorMessageHandler @Inject constructor(
    @ApplicationContext private val context: Context
) : IErrorMessageHandler {

    override fun handleErrorMessage(throwable: Throwable): String {

        Timber.tag("handleErrorMessage").e(throwable)

        return when (throwable) {
            is InvalidConnectionException -> {
                context.getString(R.string.error_no_connection_message)
            }

            is NetworkException -> {
                getErrorMessage(throwable)
            }

            else -> {
                context.getString(R.string.error_generic_message)
            }
        }
    }

    private fun getErrorMessage(exception: NetworkException): String {
        Timber.tag("handleErrorMessage").d("getErrorMessage: errorCode: ${exception.errorCode}")

        // The two known codes get dedicated messages, and any other code falls through to the else
        // branch.
        return when(exception.errorCode) {
            "invalid_grant" -> {
                context.getString(R.string.error_wrong_credentials)
            }
            "account_blocked" -> {
                context.getString(R.string.error_account_blocked)
            }
            else -> {
                // A null or blank server message such as "  " becomes the generic message, so the
                // user never sees empty text.
                exception.errorMessage?.toNullIfBlank() ?: context.getString(R.string.error_generic_message)
            }
        }
    }
}
