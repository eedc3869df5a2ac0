/*
 * Turns a thrown error into ErrorData whose text comes from string resources, resolved against the
 * application context. Two service-management exceptions become dialogs with their own title and
 * message. Every other throwable becomes a generic snack bar.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.mapper

import android.content.Context
import com.dorsafen.talrezo.multiservices.domain.exception.servicemanagement.DirectDebitRequiredException
import com.dorsafen.talrezo.multiservices.domain.exception.servicemanagement.RequestPendingException
import com.dorsafen.talrezo.multiservices.presentation.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holding the application context rather than an activity's lets this singleton outlive any
 * screen.
 */
@Singleton
class ErrorUiMapper @Inject constructor(
    @ApplicationContext
    private val context: Context
) {

    /**
     * The first matching branch wins, so a subclass of either exception gets that exception's
     * dialog. All three results use the same OK label and leave dismissButton null.
     */
    fun mapThrowable(throwable: Throwable): ErrorData {
        return when (throwable) {
            is RequestPendingException -> {
                ErrorData(
                    title = context.getString(R.string.request_pending_error_title),
                    message = context.getString(R.string.request_pending_error_message),
                    confirmButton = context.getString(R.string.label_ok)
                )
            }

            is DirectDebitRequiredException -> {
                ErrorData(
                    title = context.getString(R.string.direct_debit_required_error_title),
                    message = context.getString(R.string.direct_debit_required_error_message),
                    confirmButton = context.getString(R.string.label_ok)
                )
            }

            else -> {
                // Only this branch overrides type; the two branches above keep the DIALOG default.
                ErrorData(
                    type = ErrorType.SNACK_BAR,
                    title = context.getString(R.string.generic_error_message),
                    message = context.getString(R.string.generic_error_description),
                    confirmButton = context.getString(R.string.label_ok)
                )
            }
        }
    }
}
