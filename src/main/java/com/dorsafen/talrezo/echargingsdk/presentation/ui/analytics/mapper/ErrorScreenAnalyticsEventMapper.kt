/*
 * Builds the analytics event name shown for an error screen. Each ErrorType picks a title
 * resource. The title's text in the current locale has its diacritics removed and is snake-cased.
 * The result is then inserted into the shared view_error_screen_type template.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper

import android.content.Context
import androidx.annotation.StringRes
import com.dorsafen.commons.core.kotlin.common.removeDiacritics
import com.dorsafen.commons.core.kotlin.common.toSnakeCase
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.state.ErrorType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ErrorScreenAnalyticsEventMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * A when expression with no else branch, so any new ErrorType value must get a branch here or
     * the code does not compile; START_CHARGING reuses the generic error message as its title.
     */
    fun getErrorTypeEvent(type: ErrorType) = when (type) {
        ErrorType.UNAVAILABLE -> getEventName(
            R.string.view_error_screen_type,
            R.string.error_station_unavailable_title
        )

        ErrorType.START_CHARGING -> getEventName(
            R.string.view_error_screen_type,
            R.string.generic_error_message
        )

        ErrorType.PAYMENT_ERROR -> getEventName(
            R.string.view_error_screen_type,
            R.string.error_payment_method_title
        )

        ErrorType.STATION_TIMEOUT -> getEventName(
            R.string.view_error_screen_type,
            R.string.error_communication_issue_title
        )

        ErrorType.CHARGING_TIMEOUT -> getEventName(
            R.string.view_error_screen_type,
            R.string.error_charging_timeout_title
        )
    }

    /**
     * Resolves param first and passes the cleaned text as the single format argument of name, so
     * the event wording changes with the title's translation.
     */
    private fun getEventName(@StringRes name: Int, @StringRes param: Int): String {
        val string = context.getString(param)
        val cleanName = string.removeDiacritics().toSnakeCase()
        return context.getString(name, cleanName)
    }
}
