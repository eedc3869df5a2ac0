/*
 * Turns any Throwable into an ErrorData by matching its runtime type against a fixed list of
 * domain exceptions and filling in localized strings from the presentation module's resources.
 * Each recognised exception gets its own title, message and button labels and keeps the default
 * DIALOG type. Anything not listed falls through to a generic SNACK_BAR entry. The mapper keeps no
 * state between calls, so the same throwable type always yields the same strings for a given set
 * of resources. The one exception is TemporaryUnavailabilityException, whose message comes from
 * the throwable itself.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper

import android.content.Context
import com.dorsafen.talrezo.parkingsdk.domain.exception.ExistingRulesNotAllowedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.ExternalErrorException
import com.dorsafen.talrezo.parkingsdk.domain.exception.GenericErrorException
import com.dorsafen.talrezo.parkingsdk.domain.exception.InvalidDataException
import com.dorsafen.talrezo.parkingsdk.domain.exception.LocationNotFoundException
import com.dorsafen.talrezo.parkingsdk.domain.exception.OnStreetParkNotFoundException
import com.dorsafen.talrezo.parkingsdk.domain.exception.PassNotFoundException
import com.dorsafen.talrezo.parkingsdk.domain.exception.PassPurchaseFailedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.PredictSessionFailedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.SessionNotExtendedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.SessionNotFoundException
import com.dorsafen.talrezo.parkingsdk.domain.exception.SessionNotStartedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.SessionNotTerminatedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.SystemErrorException
import com.dorsafen.talrezo.parkingsdk.domain.exception.TemporaryUnavailabilityException
import com.dorsafen.talrezo.parkingsdk.domain.exception.VehicleNotAddedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.VehicleNotAddedForExistingRulesException
import com.dorsafen.talrezo.parkingsdk.domain.exception.VehicleNotDeletedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.VehicleNotFoundException
import com.dorsafen.talrezo.parkingsdk.domain.exception.VehicleNotUpdatedException
import com.dorsafen.talrezo.parkingsdk.presentation.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt builds one instance for the application component. It holds the application context rather
 * than an activity's, so the single shared instance does not keep any screen alive and can be
 * injected anywhere in the UI layer.
 */
@Singleton
class ErrorUiMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Looks up strings through context.getString on every call rather than caching them, so the
     * returned texts come from whatever resources the application context resolves at that moment.
     * Never returns null and never throws for an unknown type, because the else branch catches
     * everything. Only the ExistingRulesNotAllowedException branch fills dismissButton; every
     * other branch leaves it null, so callers must treat a second button as optional.
     */
    fun mapThrowable(
        throwable: Throwable
    ): ErrorData {
        // Branches are tested top to bottom and the first `is` that matches wins. If any listed
        // exception extends another, the subtype has to sit above its parent to get its own text.
        // For example, VehicleNotAddedForExistingRulesException is checked before
        // VehicleNotAddedException, so moving it below would change its text if it is a subclass.
        // TemporaryUnavailabilityException uses the throwable's own message, and a null message
        // becomes an empty string through orEmpty. PassNotFoundException reuses the system error
        // title and message instead of strings of its own.
        return when(throwable) {
            is SystemErrorException ->
                ErrorData(
                    title = context.getString(R.string.system_error_title),
                    message = context.getString(R.string.system_error_message),
                    confirmButton = context.getString(R.string.label_ok)
                )

            is GenericErrorException ->
                ErrorData(
                    title = context.getString(R.string.generic_error_title_error),
                    message = context.getString(R.string.generic_error_message_error),
                    confirmButton = context.getString(R.string.label_ok)
                )

            is ExternalErrorException ->
                ErrorData(
                    title = context.getString(R.string.external_error_title),
                    message = context.getString(R.string.external_error_message),
                    confirmButton = context.getString(R.string.label_ok)
                )

            is LocationNotFoundException ->
                ErrorData(
                    title = context.getString(R.string.generic_dialog_warning_title),
                    message = context.getString(R.string.location_error_message),
                    confirmButton = context.getString(R.string.button_close)
                )

            is TemporaryUnavailabilityException ->
                ErrorData(
                    title = context.getString(R.string.generic_dialog_warning_title),
                    message = throwable.message.orEmpty(),
                    confirmButton = context.getString(R.string.button_go_back)
                )

            is InvalidDataException ->
                ErrorData(
                    title = context.getString(R.string.invalid_data_error_title),
                    message = context.getString(R.string.invalid_data_error_message),
                    confirmButton = context.getString(R.string.label_ok)
                )

            is SessionNotStartedException -> ErrorData(
                title = context.getString(R.string.session_not_started_error_title),
                message = context.getString(R.string.session_not_started_error_message),
                confirmButton = context.getString(R.string.label_ok)
            )

            is SessionNotExtendedException -> ErrorData(
                title = context.getString(R.string.session_not_extended_error_title),
                message = context.getString(R.string.session_not_extended_error_message),
                confirmButton = context.getString(R.string.label_ok)
            )

            is SessionNotTerminatedException -> ErrorData(
                title = context.getString(R.string.session_not_terminated_error_title),
                message = context.getString(R.string.session_not_terminated_error_message),
                confirmButton = context.getString(R.string.label_ok)
            )

            is SessionNotFoundException -> ErrorData(
                title = context.getString(R.string.session_not_found_error_title),
                message = context.getString(R.string.session_not_found_error_message),
                confirmButton = context.getString(R.string.label_ok)
            )
            is ExistingRulesNotAllowedException -> ErrorData(
                title = context.getString(R.string.existing_rules_error_title),
                message = context.getString(R.string.existing_rules_error_message),
                confirmButton = context.getString(R.string.existing_rules_confirm_button),
                dismissButton = context.getString(R.string.button_ok_understood)
            )

            is PredictSessionFailedException -> ErrorData(
                title = context.getString(R.string.session_predict_error_title),
                message = context.getString(R.string.session_predict_error_message),
                confirmButton = context.getString(R.string.label_ok)
            )

            is PassPurchaseFailedException -> ErrorData(
                title = context.getString(R.string.pass_purchase_error_title),
                message = context.getString(R.string.pass_purchase_error_message),
                confirmButton = context.getString(R.string.label_ok)
            )

            is PassNotFoundException -> ErrorData(
                title = context.getString(R.string.system_error_title),
                message = context.getString(R.string.system_error_message),
                confirmButton = context.getString(R.string.label_ok)
            )

            is OnStreetParkNotFoundException  -> ErrorData(
                title = context.getString(R.string.street_park_not_found_error_title),
                message = context.getString(R.string.street_park_not_found_error_message),
                confirmButton = context.getString(R.string.label_ok)
            )
            is VehicleNotAddedForExistingRulesException -> ErrorData(
                title = context.getString(R.string.parking_configuration_rules_not_allowed_dialog_title),
                message = context.getString(R.string.new_vehicle_add_rules_not_allowed_dialog_message),
                confirmButton = context.getString(R.string.button_ok_understood)
            )
            is VehicleNotAddedException -> ErrorData(
                title = context.getString(R.string.vehicle_not_added_error_title),
                message = context.getString(R.string.vehicle_not_added_error_message),
                confirmButton = context.getString(R.string.label_ok)
            )

            is VehicleNotUpdatedException -> ErrorData(
                title = context.getString(R.string.vehicle_not_updated_error_title),
                message = context.getString(R.string.vehicle_not_updated_error_message),
                confirmButton = context.getString(R.string.label_ok)
            )

            is VehicleNotDeletedException -> ErrorData(
                title = context.getString(R.string.vehicle_not_deleted_error_title),
                message = context.getString(R.string.vehicle_not_deleted_error_message),
                confirmButton = context.getString(R.string.label_ok)
            )

            is VehicleNotFoundException  -> ErrorData(
                title = context.getString(R.string.vehicle_not_found_error_title),
                message = context.getString(R.string.vehicle_not_found_error_message),
                confirmButton = context.getString(R.string.label_ok)
            )

            else -> {
                // This is the only branch that sets SNACK_BAR; every recognised exception is shown
                // as a dialog. Any unlisted throwable lands here, including plain runtime errors.
                // It reuses the same generic title and message as GenericErrorException but
                // differs in display type, so a caller cannot tell the two apart by text alone.
                ErrorData(
                    type = ErrorType.SNACK_BAR,
                    title = context.getString(R.string.generic_error_title_error),
                    message = context.getString(R.string.generic_error_message_error),
                    confirmButton = context.getString(R.string.label_ok)
                )
            }
        }
    }

}
